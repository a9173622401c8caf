/*
 * Tracks the current page and total page count for paged loading, and says which page to load next
 * and whether more remain.
 */
package org.sytanix.mobilbagis.model.entity;

import lombok.Getter;
import lombok.Setter;

public class Page extends BaseEntity {
    @Getter
    @Setter
    private int current;
    @Getter
    private int total;

    public Page() {
    }

    /**
     * Rounds the page count up, e.g. 45 items with size 10 gives 4.5, so 5 pages; a size of 0 or
     * less yields 0 pages.
     */
    public Page(int page, int totalCount, int pageSize) {
        this.current = page;
        if (pageSize > 0) {
            double pages = (double) totalCount / (double) pageSize;
            this.total = (int) Math.ceil(pages);
        } else {
            this.total = 0;
        }
    }

    public Page(int current, int total) {
        this.current = current;
        this.total = total;
    }

    /**
     * With no known pages it asks for page 1. At or past the last page it stays on the last, else
     * it advances, e.g. current 2 of 5 gives 3.
     */
    public int getNextPage() {
        if (total == 0) return 1;
        if (current >= total) return total;
        else return current + 1;
    }

    /**
     * Also true when both values are 0.
     */
    public boolean isLast() {
        return current == total;
    }

    public boolean isLoadMoreEnabled() {
        return current < total;
    }
}
