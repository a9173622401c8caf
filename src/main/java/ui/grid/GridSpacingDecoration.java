/*
 * Adds equal gaps between the cells of a grid with spanCount columns, working out each cell's
 * offsets from its adapter position. Example with spanCount 3, spacing 30 and includeEdge set: the
 * columns get left/right 30/10, 20/20 and 10/30, so each inner gap is 30 and each outer edge is
 * 30. Without includeEdge the columns get 0/20, 10/10 and 20/0, which keeps the inner gaps at 30
 * and leaves the edges at 0.
 */
package ui.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes that every item fills exactly one span, so the column follows directly from the
        // position.
        int columnIndex = position % spanCount;

        if (includeEdge) {
            // Integer division; each column's left and right offsets add up to
            // spacing*(spanCount+1)/spanCount, rounded down per side.
            outRect.left = spacing - columnIndex * spacing / spanCount;
            outRect.right = (columnIndex + 1) * spacing / spanCount;
            // Only the first row gets top spacing; every row gets bottom spacing, so rows are
            // spacing apart and the grid has outer margins.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = columnIndex * spacing / spanCount;
            outRect.right = spacing - (columnIndex + 1) *spacing / spanCount;
            // Every row except the first gets top spacing, and there is no bottom spacing, so only
            // the gaps between rows are filled.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
