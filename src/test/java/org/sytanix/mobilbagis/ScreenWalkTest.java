/*
 * Walks the app from its launcher start through onboarding, the home feed, notifications, the
 * donate sheet, each bottom-bar tab and sign-in, moving only by synthetic finger taps. After each
 * step, assertUsable visits the view tree of the activity window and of every open dialog. It
 * collects a fault for each clickable view that has no size, lies outside the window while not
 * inside a scrolling container, or cannot be hit by a touch on its visible part. The hit test
 * mimics touch dispatch, and within accepts a hit on any descendant of the view. tap, tapText and
 * the checks share one rule: the nearest clickable view, walking upward, takes the touch.
 */
package org.sytanix.mobilbagis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.find;
import static org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragmentTest.sheet;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.NotificationsActivity;
import org.sytanix.mobilbagis.controller.activity.OnboardingActivity;
import org.sytanix.mobilbagis.controller.activity.ShareYourTableHelperActivity;
import org.sytanix.mobilbagis.controller.activity.SplashActivity;
import org.sytanix.mobilbagis.controller.activity.WelcomeActivity;

/**
 * The ways in from the start, by touch, on a phone of 360 by 740 dp with real text measuring:
 * every control on each screen reached has a size, lies on the screen (or in a scrolling list)
 * and takes a touch on it; each step is taken by a touch.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void eachScreenFromTheStartIsUsableByTouch() {
        // The package's launch intent is used so the start matches a launch from the home screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup().get();
        OnboardingActivity onboarding = next(splash, OnboardingActivity.class);
        assertUsable(onboarding);
        tap(onboarding.findViewById(R.id.btnNext));
        // One tap on the next button must move the pager from page 0 to page 1.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) onboarding.findViewById(R.id.vpOnboarding)).getCurrentItem());
        assertUsable(onboarding);
        tap(onboarding.findViewById(R.id.btnSkip));
        MainActivity main = next(onboarding, MainActivity.class);
        idleUntil(() -> ((RecyclerView) main.findViewById(R.id.rvCards)).getAdapter().getItemCount() > 1);
        assertUsable(main);

        tap(main.findViewById(R.id.ibNotifications));
        NotificationsActivity inbox = next(main, NotificationsActivity.class);
        idleUntil(() -> ((RecyclerView) inbox.findViewById(R.id.recyclerView)).getChildCount() > 0);
        assertUsable(inbox);

        // getChildAt picks the second laid-out child, not adapter position 1, so this relies on
        // the list being at its top.
        RecyclerView cards = main.findViewById(R.id.rvCards);
        tap(cards.getChildAt(1).findViewById(R.id.btnDonate));
        idleUntil(() -> visibleTexts(sheet(main).getDialog().getWindow().getDecorView()).contains("Build a water well"));
        assertUsable(main);
        // The sheet is dismissed so its dialog window is not checked again with the later tabs.
        sheet(main).dismiss();

        tapText(main.findViewById(R.id.bottomBarLayout), main.getString(R.string.bottom_bar_donations));
        idleUntil(() -> visibleTexts(main.findViewById(R.id.frDonationCategory)).contains("Food"));
        assertUsable(main);
        tapText(main.findViewById(R.id.frDonationCategory), "Food");
        idleUntil(() -> visibleTexts(main.findViewById(R.id.vpItems)).contains("Food parcel"));
        assertUsable(main);

        tapText(main.findViewById(R.id.bottomBarLayout), main.getString(R.string.bottom_bar_share_your_table));
        ShareYourTableHelperActivity helper = next(main, ShareYourTableHelperActivity.class);
        assertUsable(helper);
        // The wait reads tvPrice from the main activity, not from the helper activity checked just
        // before.
        idleUntil(() -> visibleTexts(main.findViewById(R.id.tvPrice)).contains("₺ 5"));
        assertUsable(main);

        tapText(main.findViewById(R.id.bottomBarLayout), main.getString(R.string.bottom_bar_basket));
        assertEquals(View.VISIBLE, main.findViewById(R.id.frCart).getVisibility());
        assertUsable(main);

        tapText(main.findViewById(R.id.bottomBarLayout), main.getString(R.string.bottom_bar_account));
        assertUsable(main);
        tapText(main.findViewById(R.id.frGuestAccount), main.getString(R.string.account_guest_fragment_sign_in_up));
        WelcomeActivity welcome = next(main, WelcomeActivity.class);
        assertUsable(welcome);
        tapText(welcome.findViewById(android.R.id.content), "Login");
        // After the Login tap, the welcome content must show the "Log in" text.
        assertTrue(visibleTexts(welcome.findViewById(android.R.id.content)).contains("Log in"));
        assertUsable(welcome);
    }

    /** A tap on the screen at the middle of the view's visible part, as a finger gives it. */
    private static void tap(View view) {
        Rect visible = new Rect();
        // getGlobalVisibleRect returns false when no part of the view shows, so the step fails
        // with the view's name instead of tapping empty space.
        assertTrue("not on the screen: " + name(view), view.getGlobalVisibleRect(visible));
        View root = view.getRootView();
        int[] origin = new int[2];
        root.getLocationOnScreen(origin);
        // The root's screen offset is taken off the centre so the point is in the root's own
        // frame. For a visible part 100 px wide starting at 20, with the root at 0, x is 70.
        float x = visible.exactCenterX() - origin[0];
        float y = visible.exactCenterY() - origin[1];
        // Down and up share one down time and are 50 ms apart, so the pair reads as a short tap.
        // Both go to the root, so every parent can intercept as with a real finger.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(300);
    }

    /** Taps the control that shows the text, or holds the text view that shows it. */
    private static void tapText(View root, String text) {
        View view = find(root, text);
        // The walk ends with null once a parent is not a View, as at the window root, and then
        // fails.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("no control shows " + text);
        }
        tap(view);
    }

    /** Checks the activity's window and any dialog open on it. */
    private static void assertUsable(Activity activity) {
        // The idle lets pending layout settle so sizes and positions are final before they are
        // read.
        idleFor(500);
        List<String> faults = new ArrayList<>();
        View decor = activity.getWindow().getDecorView();
        visit(decor, decor, false, faults);
        // A dialog has its own decor view outside the activity's tree, so each DialogFragment that
        // holds a dialog is visited separately.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View window = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                visit(window, window, false, faults);
            }
        }
        // Faults are gathered rather than thrown one by one, so a failure lists them all under the
        // activity's name; no faults prints as "[]".
        assertEquals(activity.getClass().getSimpleName(), "[]", faults.toString());
    }

    /**
     * Depth first under view, with root the window's decor view. A view that is not VISIBLE is
     * skipped with its whole subtree, and inList is true below any scrolling container.
     */
    private static void visit(View root, View view, boolean inList, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect visible = new Rect();
            // A view gets at most one fault, tested in this order: zero size, then bounds, then
            // touch.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " is 0 px");
            } else if (!inList && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth()
                    || at[1] + view.getHeight() > root.getHeight())) {
                // With a root 360 px wide, a 48-px button at x 330 ends at 378 and is reported.
                // Views inside lists skip this test, since rows may be scrolled away.
                faults.add(name(view) + " is off the screen");
            } else if (view.getGlobalVisibleRect(visible) && !reachable(root, view, visible)) {
                faults.add(name(view) + " is not reached by a touch");
            }
        }
        if (view instanceof ViewGroup) {
            // Once set, the flag stays for every descendant. The container itself is judged by its
            // parent's flag.
            boolean list = inList || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof RecyclerView || view instanceof AbsListView;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visit(root, group.getChildAt(i), list, faults);
            }
        }
    }

    /** Whether a touch at some point of the visible part (a 5 by 5 grid, middle first) goes to the view. */
    private static boolean reachable(View root, View view, Rect visible) {
        // The centre is tried first. If something covers it, the cell centres of a 5 by 5 grid are
        // tried.
        int[] origin = new int[2];
        root.getLocationOnScreen(origin);
        if (within(hit(root, visible.centerX() - origin[0], visible.centerY() - origin[1]), view)) {
            return true;
        }
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                // For a visible part 100 px wide from 20, i from 0 to 4 gives x 30, 50, 70, 90 and
                // 110 before the origin is taken off.
                int x = visible.left + (2 * i + 1) * visible.width() / 10 - origin[0];
                int y = visible.top + (2 * j + 1) * visible.height() / 10 - origin[1];
                if (within(hit(root, x, y), view)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view a touch at the point (window coordinates) goes to: the topmost one there that takes it. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The right and bottom edges are outside the view.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last to first because later children draw above earlier ones, so
            // the first hit found is the topmost.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View reached = hit(group.getChildAt(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        // A null here lets the parent go on to its earlier children.
        return view.isClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        // Also true when view is ancestor itself; a null view gives false.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Views without an id get the class name alone.
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }
}
