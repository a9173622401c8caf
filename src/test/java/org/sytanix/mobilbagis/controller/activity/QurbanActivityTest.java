/*
 * This test walks a signed-in user's qurban list and checks how its rows are grouped by date. It
 * opens one row's detail and shares its receipt, then uses the add button, which closes the list
 * with RESULT_OK. The share is followed through to the file: the chooser wraps an ACTION_SEND of
 * application/pdf whose stream is a Uri from the app's provider. The cache file that Uri names is
 * read back and must be a PDF with the owner's name in it.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sytanix.mobilbagis.controller.activity.DonateCategoriesActivityTest.tapRow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;

public class QurbanActivityTest extends AppTestBase {

    @Test
    public void aQurbanOpensItsReceiptWhichIsSharedAsAPdf() throws IOException {
        signIn();
        QurbanActivity qurbans = Robolectric.buildActivity(QurbanActivity.class).setup().get();
        RecyclerView list = qurbans.findViewById(R.id.rvQurban);
        // Waits until the adapter holds all three qurbans.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // A row shows its date only where the day changes, the first row too.
        List<String> rows = visibleTexts(list);
        // The first four texts are type, date header, owner and status; the first row carries its
        // date.
        assertEquals(List.of("Cattle share", "16 June 2024", "Ayse Demir", "Cut"), rows.subList(0, 4));
        // The last seven cover two rows: a second cattle share on the same day with no date, then
        // a sheep row with a new date of 14 June.
        assertEquals(List.of("Cattle share", "Mehmet Demir", "Cut", "Sheep", "14 June 2024", "Ayse Demir", "Waiting"),
                rows.subList(rows.size() - 7, rows.size()));

        // tapRow taps the list row that shows this text.
        tapRow(list, "Mehmet Demir");
        QurbanDetailActivity detail = next(qurbans, QurbanDetailActivity.class);
        ViewGroup summary = detail.findViewById(R.id.llContainer);
        idleUntil(() -> summary.getChildCount() > 0);
        assertTrue(visibleTexts(summary).containsAll(List.of("Chad", "Mehmet Demir", "16 June 2024 - 08:00")));

        detail.findViewById(R.id.ibShare).performClick();
        Intent[] chooser = new Intent[1];
        // The lambda cannot assign a local, so it stores the started intent in a one-element
        // array.
        idleUntil(() -> (chooser[0] = shadowOf(detail).getNextStartedActivity()) != null);
        // The started intent is a chooser, and EXTRA_INTENT holds the share intent it wraps.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("org.sytanix.mobilbagis.provider", uri.getAuthority());
        // The file name is "Donafund", the receipt name and the owner, then five two-digit groups
        // joined by underscores, such as "01_02_03_04_05", and ".pdf".
        assertTrue(uri.getLastPathSegment(), uri.getLastPathSegment().matches(
                "Donafund " + detail.getString(R.string.donation_receipt_name) + " Mehmet Demir\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.pdf"));
        // The provider path /cache/<name> points to the file in the cache dir that is read next.
        assertEquals("/cache/" + uri.getLastPathSegment(), uri.getPath());
        // ISO-8859-1 maps each byte to one char, so the PDF's ASCII text operators can be searched
        // as a string.
        String pdf = new String(Files.readAllBytes(new File(detail.getCacheDir(), uri.getLastPathSegment()).toPath()),
                StandardCharsets.ISO_8859_1);
        // A literal string followed by "Tj" is PDF's show-text operator, so both the owner and the
        // brand are written as page text.
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("(Mehmet Demir) Tj") && pdf.contains("(Donafund) Tj"));

        qurbans.findViewById(R.id.btnAddQurban).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(qurbans).getResultCode());
        assertTrue(qurbans.isFinishing());
    }
}
