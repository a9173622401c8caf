/*
 * Moves the coordinator's child view during vertical nested scrolls. The child follows the top of
 * an anchor view, but it never drops below a point that leaves bottomMargin between its bottom
 * edge and the coordinator's bottom.
 */
package org.sytanix.mobilbagis.custom;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class StockBottomBehavior extends CoordinatorLayout.Behavior {
    private int anchorViewId;
    private int bottomMargin;

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // Uses exact equality, so a scroll that reports both axes together is not tracked.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // The anchor is looked up again on every pre-scroll; if it is not found, the child is left
        // where it is.
        View anchor = coordinatorLayout.findViewById(anchorViewId);
        if (anchor == null) {
            return;
        }
        int[] coords = new int[2];
        anchor.getLocationInWindow(coords);
        int coordinatorLayoutY = coordinatorLayout.getBottom();
        // Example: coordinator bottom 1000, child height 100 and bottomMargin 20 cap Y at 880. An
        // anchor at window Y 600 puts the child at 600, and one at 950 clamps it to 880.
        child.setY(Math.min(coords[1], coordinatorLayoutY - child.getHeight() - bottomMargin));
    }
}
