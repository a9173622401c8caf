/*
 * Adds space only to the top and left of each list item after the first.
 */
package utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts space between a list's items: vertical above each but the first, horizontal before. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpace;
    private final int horizontalSpace;

    public SpaceItemDecoration(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset, and neither does a view whose adapter position is NO_POSITION
        // (-1), such as one being removed. Bottom and right stay as passed in.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
        }
    }
}
