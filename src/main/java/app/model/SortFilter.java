/*
 * Ties each of the three list filters, all, continuing and ended, to the id of the menu item that
 * stands for it.
 */
package app.model;

import org.sytanix.mobilbagis.R;

public enum SortFilter {
    ALL(R.id.menuItemShowAll),
    CONTINUOUS(R.id.menuItemShowContinuous),
    ENDED(R.id.menuItemShowEnded);

    private int mMenuItemId;

    SortFilter(int menuItemId) {
        this.mMenuItemId = menuItemId;
    }

    public int getMenuItemId() {
        return mMenuItemId;
    }
}
