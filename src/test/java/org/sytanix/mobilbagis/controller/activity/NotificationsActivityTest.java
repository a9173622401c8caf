/*
 * Tests the notification inbox opened from the main screen's bell. The first page holds ten rows,
 * and scrolling to the last row loads one more. Scrolling to the new end loads nothing further and
 * keeps the empty view hidden. The eleventh row opens the main screen with the donation address
 * among its extras.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;

public class NotificationsActivityTest extends AppTestBase {

        @Test
    public void theBellOpensTheInboxWhichPagesToTheEndAndOpensALink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ibNotifications).performClick();
        NotificationsActivity inbox = next(main, NotificationsActivity.class);
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // The extra idle lets the rows lay out, because findViewByPosition returns only views that
        // are already attached.
        idleFor(300);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertTrue(visibleTexts(first).containsAll(java.util.List.of("Water well 12", "The water well campaign has started.")));

        list.scrollToPosition(9);
        // Reaching the last row of the first page triggers the next page, which adds exactly one
        // row.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        idleFor(300);
        // Scrolling to the new end must not load more, so the count stays at 11.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(View.GONE, inbox.findViewById(R.id.tvEmpty).getVisibility());

        View last = list.getLayoutManager().findViewByPosition(10);
        assertTrue(visibleTexts(last).contains("Orphans 1"));
        last.findViewById(R.id.llRow).performClick();
        Intent link = shadowOf(inbox).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        // The extra's key is not fixed here, so any extra whose value is the donation address
        // counts.
        assertTrue(link.getExtras().keySet().stream().anyMatch(key -> "yetimodeme".equals(link.getStringExtra(key))));
    }
}
