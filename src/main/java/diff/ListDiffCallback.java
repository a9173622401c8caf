/*
 * Gives DiffUtil the sizes of two lists and matches items by equals, using that one test for both
 * identity and contents.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/** Compares two lists of items by equality. */
public class ListDiffCallback extends DiffUtil.Callback {
    private final List<?> oldItems;
    private final List<?> newItems;

    public ListDiffCallback(List<?> oldItems, List<?> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Because equals decides both tests, an item whose change alters equals comes out as a
        // removal plus an insertion, never as an update. A null old item throws.
        return oldItems.get(oldPosition).equals(newItems.get(newPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return areItemsTheSame(oldPosition, newPosition);
    }
}
