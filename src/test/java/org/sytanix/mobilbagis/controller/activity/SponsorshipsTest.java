/*
 * Tests, under Robolectric and with a signed-in user, the sponsorship flow from OrphanActivity.
 * The flow runs from the filtered list, to a sponsorship's detail with its payment plan and donate
 * sheet, to an orphan's photos, messages and printed forms. openDetail, pickFilter, shared and
 * read are shared steps: openDetail opens the first row and waits for its orphans, and pickFilter
 * taps a filter entry in the popup by its title. shared takes the share intent that a screen
 * started, and read loads the file behind its URI from the external cache. Many steps idle until
 * the expected texts appear, because the lists and images load asynchronously.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;

/** The user's sponsorships (from the account menu), their detail, orphans and printed forms. */
public class SponsorshipsTest extends AppTestBase {

    @Test
    public void theListFiltersAndTheDetailShowsPlansByYearAndPays() {
        signIn();
        OrphanActivity screen = Robolectric.buildActivity(OrphanActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvSponsorship);
        idleUntil(() -> visibleTexts(list).contains("#5001"));
        // The default filter hides the ended sponsorship #5002.
        assertFalse(visibleTexts(list).contains("#5002"));
        pickFilter(screen, R.string.menu_sponsors_show_ended);
        // With the ended filter the list holds exactly one row, and that row shows the payer, the
        // id #5002 and the orphan count.
        idleUntil(() -> visibleTexts(list).equals(List.of("Ayse Demir", "#5002", "1 orphans")));
        pickFilter(screen, R.string.menu_sponsors_show_all);
        idleUntil(() -> visibleTexts(list).containsAll(List.of("#5001", "#5002")));
        assertTrue(clickText(screen.findViewById(R.id.segmentedButtonGroup), "Education"));
        // Index 1 is the second text of the first row, the sponsorship id, so this checks which
        // sponsorship the category puts first.
        idleUntil(() -> "#5003".equals(visibleTexts(list).get(1)));
        assertTrue(clickText(screen.findViewById(R.id.segmentedButtonGroup), "Orphan"));
        idleUntil(() -> "#5001".equals(visibleTexts(list).get(1)));

        SponsorshipDetailActivity detail = openDetail(screen, list);
        // 20 of 36 months of 2 x 100 paid, started 23 months ago: 4 months are missed.
        assertEquals(List.of("₺800 payment pending"), visibleTexts(detail.findViewById(R.id.tvStatus)));
        List<String> info = visibleTexts(detail.findViewById(R.id.llDetailContainer));
        // The two texts right after the payer heading must be the payer's name and then the phone
        // heading.
        int payer = info.indexOf(detail.getString(R.string.sponsorship_detail_activity_info_payer_title));
        assertEquals(List.of("Ayse Demir", detail.getString(R.string.sponsorship_detail_activity_info_payer_gsm_title)),
                info.subList(payer + 1, payer + 3));
        assertTrue(clickText(detail.findViewById(R.id.segmentedButtonGroup), "Payment plan"));
        Spinner years = detail.findViewById(R.id.spYear);
        idleUntil(() -> !visibleTexts(detail.findViewById(R.id.rvPaymentPlans)).isEmpty());
        // The default year of the plan does not include the first installment "1/36".
        assertFalse(visibleTexts(detail.findViewById(R.id.rvPaymentPlans)).contains("1/36"));
        // Picking the spinner's last year shows "1/36", so the last entry is the year the plan
        // started; that installment is shown as paid.
        years.setSelection(years.getAdapter().getCount() - 1);
        idleUntil(() -> visibleTexts(detail.findViewById(R.id.rvPaymentPlans)).contains("1/36"));
        assertTrue(visibleTexts(detail.findViewById(R.id.rvPaymentPlans)).contains(detail.getString(
                R.string.sponsorship_detail_activity_payment_calendar_status_paid)));

        detail.findViewById(R.id.btnPayment).performClick();
        // The donate sheet is looked up on each poll, because it is added asynchronously after the
        // click.
        idleUntil(() -> sheet(detail) != null && sheet(detail).getView() != null
                && visibleTexts(sheet(detail).getView()).contains("#5001 - 2"));
    }

    @Test
    public void anOrphanShowsPhotosAndMessagesAndPrintsAForm() throws Exception {
        signIn();
        OrphanActivity screen = Robolectric.buildActivity(OrphanActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvSponsorship);
        idleUntil(() -> visibleTexts(list).contains("#5001"));
        SponsorshipDetailActivity detail = openDetail(screen, list);
        RecyclerView orphans = detail.findViewById(R.id.rvSponsorship);
        // Waits until the first orphan's photo has loaded into its row.
        idleUntil(() -> ((ImageView) orphans.getChildAt(0).findViewById(R.id.ivImage)).getDrawable() != null);
        // A row bound again to an orphan whose photo came earlier shows it at once.
        RecyclerView.ViewHolder again = orphans.getAdapter().createViewHolder(orphans, 0);
        // Binding a freshly created holder must show the drawable at once, with no further
        // loading, which shows the earlier photo is reused.
        orphans.getAdapter().bindViewHolder(again, 0);
        assertNotNull(((ImageView) again.itemView.findViewById(R.id.ivImage)).getDrawable());
        orphans.getChildAt(0).findViewById(R.id.cvRow).performClick();

        OrphanDetailActivity orphan = next(detail, OrphanDetailActivity.class);
        idleUntil(() -> visibleTexts(orphan.findViewById(R.id.tvInfo)).contains("Yusuf is in the fourth grade and likes football."));
        // The first child of ViewPager2 is its inner RecyclerView, which holds the photo pages.
        RecyclerView pages = (RecyclerView) ((ViewPager2) orphan.findViewById(R.id.viewPager2)).getChildAt(0);
        idleUntil(() -> pages.getChildCount() > 0
                && ((ImageView) pages.getChildAt(0).findViewById(R.id.ivPhoto)).getDrawable() != null);
        assertEquals(2, pages.getAdapter().getItemCount());
        pages.getChildAt(0).findViewById(R.id.ibShare).performClick();
        assertTrue(read(orphan, shared(orphan)).startsWith("\u0089PNG"));

        orphan.findViewById(R.id.llMessages).performClick();
        next(orphan, OrphanPostListActivity.class);
        orphan.findViewById(R.id.btnDownloadForm).performClick();
        OrphanFormCreationActivity forms = next(orphan, OrphanFormCreationActivity.class);
        RecyclerView templates = forms.findViewById(R.id.rvTemplates);
        idleUntil(() -> visibleTexts(templates).equals(List.of("Birthday card", "Eid greeting")));
        templates.getChildAt(0).findViewById(R.id.llRow).performClick();

        // The PDF view cannot draw here (its renderer is native): the bytes it got are shared.
        OrphanPdfFormActivity pdf = next(forms, OrphanPdfFormActivity.class);
        // The storage permission is granted before export so that the export can write its file.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Export is clicked on each poll until a share activity is started; peek does not consume
        // it, so shared can still take it.
        idleUntil(() -> {
            pdf.findViewById(R.id.llExport).performClick();
            return shadowOf(pdf).peekNextStartedActivity() != null;
        });
        String form = read(pdf, shared(pdf));
        assertTrue(form.startsWith("%PDF-1.4"));
        // The template title and the orphan's name appear as a literal string in the PDF's text.
        assertTrue(form.contains("(Birthday card for Yusuf Ali)"));
    }

    /**
     * Clicks the first list row, takes the detail screen it started and waits until the orphan
     * Amina Hassan is listed.
     */
    static SponsorshipDetailActivity openDetail(OrphanActivity screen, RecyclerView list) {
        list.getChildAt(0).findViewById(R.id.llRow).performClick();
        SponsorshipDetailActivity detail = next(screen, SponsorshipDetailActivity.class);
        idleUntil(() -> visibleTexts(detail.findViewById(R.id.rvSponsorship)).contains("Amina Hassan"));
        return detail;
    }

    private static DialogFragment sheet(SponsorshipDetailActivity detail) {
        // Returns null while no donate sheet is attached, so callers can poll it.
        return (DialogFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DonatePopupSheetFragment).findFirst().orElse(null);
    }

    /** Opens the filter popup and picks the entry with the title. */
    private static void pickFilter(OrphanActivity screen, int title) {
        screen.findViewById(R.id.ibFilter).performClick();
        // The filter popup's content view is cast to a ListView.
        ListView menu = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        String text = screen.getString(title);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Entries are matched through String.valueOf of the adapter item against the resolved
            // title string.
            if (text.equals(String.valueOf(menu.getAdapter().getItem(i)))) {
                // Position and id are both passed as the index; no view is needed for the click.
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no filter " + text);
    }

    /** The stream of the share sheet the screen opened. */
    private static Uri shared(android.app.Activity activity) {
        // Consumes the next started activity; it is a chooser that wraps the real share intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        return stream;
    }

    /** The file behind a FileProvider address (all of them in the external cache). */
    private static String read(android.content.Context context, Uri uri) throws java.io.IOException {
        // Only the last path segment of the URI is used, so the file must sit directly in the
        // external cache directory.
        File file = new File(context.getExternalCacheDir(), uri.getLastPathSegment());
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }
}
