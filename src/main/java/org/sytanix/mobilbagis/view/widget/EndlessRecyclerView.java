/*
 * Adds endless paging to a RecyclerView: setLayoutManager installs a scroll listener that, once
 * the last visible item comes within a threshold of the item count, bumps a page counter and hands
 * the new page to the OnLoadMoreListener given through setCallback. The listener owns all paging
 * state and treats a rise in item count as the end of a pending load. setLayoutManager must run
 * before resetPaging, setPagingEnabled or setVisibleThreshold, which forward to the listener it
 * creates.
 */
package org.sytanix.mobilbagis.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class EndlessRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    /**
     * Read through getCallback at request time, so it may be set before or after the layout
     * manager; while it is null, requests are dropped.
     */
    private OnLoadMoreListener callback;
    private EndlessScrollListener scrollListener;

    public EndlessRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void resetPaging() {
        scrollListener.reset();
    }

    public void setCallback(OnLoadMoreListener callback) {
        this.callback = callback;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Each call replaces the listener with a fresh one, with page and threshold state reset.
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
        }
        // A threshold given earlier through setVisibleThreshold does not carry over to the new
        // listener, so set it after this call.
        scrollListener = new LoadMoreScrollListener(this);
        scrollListener.attachLayoutManager(layout);
        addOnScrollListener(scrollListener);
    }

    public void setPagingEnabled(boolean enabled) {
        scrollListener.setPagingEnabled(enabled);
    }

    public void setVisibleThreshold(int threshold) {
        scrollListener.setVisibleThreshold(threshold);
    }

    public abstract class EndlessScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {

        /**
         * Counted in items; for grids it is scaled by span count, e.g. the default 3 with 2 spans
         * becomes 6.
         */
        private int visibleThreshold = 3;
        private int startingPage = 1;
        private int currentPage = this.startingPage;
        private int previousTotal = 0;

        /**
         * Starts true so the first item count seen is taken as the loaded first page instead of
         * starting a request.
         */
        private boolean loading = true;
        private boolean pagingEnabled = true;

        LayoutManager layoutManager;

        /**
         * Returns the largest entry, or 0 for an empty array; staggered grids report one last
         * position per span, e.g. {7, 9} gives 9.
         */
        public int findMax(int[] lastPositions) {
            int max = 0;
            for (int i = 0; i < lastPositions.length; i++) {
                if (i == 0) {
                    max = lastPositions[i];
                } else if (lastPositions[i] > max) {
                    max = lastPositions[i];
                }
            }
            return max;
        }

        public abstract void loadMore(int i, int i2, androidx.recyclerview.widget.RecyclerView recyclerView);

        public void reset() {
            this.currentPage = this.startingPage;
            this.previousTotal = 0;
            this.loading = true;
        }

        public void setPagingEnabled(boolean enabled) {
            this.pagingEnabled = enabled;
        }

        /**
         * Multiplies rather than replaces the threshold, so it depends on running once per fresh
         * listener, as setLayoutManager does.
         */
        public void attachLayoutManager(LayoutManager layout) {
            this.layoutManager = layout;
            if (layout instanceof GridLayoutManager) {
                this.visibleThreshold *= ((GridLayoutManager) layout).getSpanCount();
            } else if (layout instanceof StaggeredGridLayoutManager) {
                this.visibleThreshold *= ((StaggeredGridLayoutManager) layout).getSpanCount();
            }
        }

        /**
         * Taken as rows for grids, e.g. 4 with 3 spans gives 12 items; with no grid manager
         * attached it is used as is.
         */
        public void setVisibleThreshold(int threshold) {
            if (this.layoutManager instanceof GridLayoutManager) {
                this.visibleThreshold = ((GridLayoutManager) this.layoutManager).getSpanCount() * threshold;
            } else if (this.layoutManager instanceof StaggeredGridLayoutManager) {
                this.visibleThreshold = ((StaggeredGridLayoutManager) this.layoutManager).getSpanCount() * threshold;
            } else {
                this.visibleThreshold = threshold;
            }
        }

        // Requests the next page once the last visible item comes within the threshold of the end.
        @Override
        public void onScrolled(RecyclerView view, int i, int i2) {
            if (this.pagingEnabled) {
                int totalItemCount = this.layoutManager.getItemCount();
                int lastVisibleItem = 0;
                if (this.layoutManager instanceof StaggeredGridLayoutManager) {
                    lastVisibleItem = findMax(((StaggeredGridLayoutManager) this.layoutManager).findLastVisibleItemPositions(null));
                } else if (this.layoutManager instanceof GridLayoutManager) {
                    lastVisibleItem = ((GridLayoutManager) this.layoutManager).findLastVisibleItemPosition();
                } else if (this.layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItem = ((LinearLayoutManager) this.layoutManager).findLastVisibleItemPosition();
                }
                // A shrink, such as a cleared list, restarts from the first page; at zero items
                // loading is set again so the next fill is taken as a finished load, not a reason
                // to request.
                if (totalItemCount < this.previousTotal) {
                    this.currentPage = this.startingPage;
                    this.previousTotal = totalItemCount;
                    if (totalItemCount == 0) {
                        this.loading = true;
                    }
                }
                // Growth while a request is pending ends it, e.g. after asking at 20 items a count
                // of 40 sets previousTotal to 40 and allows the next request.
                if (this.loading && totalItemCount > this.previousTotal) {
                    this.loading = false;
                    this.previousTotal = totalItemCount;
                }
                // With 20 items and threshold 3, position 18 triggers (21 > 20) but 17 does not;
                // the first request asks for page 2, and loading then blocks repeats until the
                // count grows.
                if (!this.loading && lastVisibleItem + this.visibleThreshold > totalItemCount) {
                    this.currentPage++;
                    loadMore(this.currentPage, totalItemCount, view);
                    this.loading = true;
                }
            }
        }
    }

    class LoadMoreScrollListener extends EndlessScrollListener {

        final EndlessRecyclerView recyclerView;

        LoadMoreScrollListener(EndlessRecyclerView view) {
            this.recyclerView = view;
        }

        @Override
        public void loadMore(int i, int i2, RecyclerView recyclerView) {
            if (getCallback(this.recyclerView) != null) {
                getCallback(this.recyclerView).onLoadMore(i);
            }
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int i);
    }

    static OnLoadMoreListener getCallback(EndlessRecyclerView recyclerView) {
        return recyclerView.callback;
    }
}
