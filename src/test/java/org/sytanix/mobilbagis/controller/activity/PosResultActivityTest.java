/*
 * These tests check the result screen reached through the POS return link. In the first, a
 * signed-in user's basket is marked paid before the link is followed. The screen must then show
 * the success texts with the 50.0 amount from openPos and load its animation, and the home button
 * must lead to an empty basket tab. In the second, the screen is built from a link whose basketId
 * query differs from the basket id extra, and it shows the not-found title and description.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;

public class PosResultActivityTest extends AppTestBase {

    /** A signed-in user's paid basket, back from the POS page's return link. */
    @Test
    public void aPaidBasketShowsTheSuccessState() {
        signIn();
        int[] id = new int[1];
        PosActivity pos = PosActivityTest.openPos(id);
        // The basket is marked paid before the link is followed, so the result lookup finds it
        // paid.
        backend.markPaid(id[0]);
        PosResultActivity result = PosActivityTest.open(PosActivityTest.followReturnLink(pos));
        View screen = result.getWindow().getDecorView();
        idleUntil(() -> visibleTexts(screen).contains("Payment completed"));
        // The amount 50.0 comes from the amount=50 basket that openPos creates.
        assertEquals(Arrays.asList("Payment completed", "Thank you, your donation of 50.0 has been received.",
                result.getString(R.string.payment_result_button_text_home), result.getString(R.string.show_my_donations)),
                visibleTexts(screen));
        com.airbnb.lottie.LottieAnimationView lottie = result.findViewById(R.id.lottie);
        idleUntil(() -> lottie.getComposition() != null); // the heart asset loads

        assertTrue(clickText(screen, result.getString(R.string.payment_result_button_text_home)));
        // The paid basket is closed: the basket tab shows the empty basket.
        MainActivity main = next(result, MainActivity.class);
        assertTrue(clickText(main.findViewById(R.id.bottomBarLayout), main.getString(R.string.bottom_bar_basket)));
        // The basket tab counts as empty when its llBasket view is GONE; the test waits for that.
        idleUntil(() -> main.findViewById(R.id.frCart).findViewById(R.id.llBasket).getVisibility() == View.GONE);
    }

    /** A link naming another basket asks for no result: the screen says none was found. */
    @Test
    public void aLinkForAnotherBasketShowsThatNoResultWasFound() {
        // The link names basket 88888 while the extra holds "1", so the two ids differ.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobilbagis://payment?basketId=88888"))
                .setClass(app(), PosResultActivity.class).putExtra("EXTRA_BASKET_ID", "1");
        PosResultActivity result = Robolectric.buildActivity(PosResultActivity.class, link).setup().get();
        // No loading state is awaited here; the test just lets 500 ms pass before reading the
        // texts.
        idleFor(500);
        assertEquals(List.of(result.getString(R.string.payment_result_not_found_title)), visibleTexts(result.findViewById(R.id.tvTitle)));
        assertEquals(List.of(result.getString(R.string.payment_result_not_found_desc)), visibleTexts(result.findViewById(R.id.tvDesc)));
    }
}
