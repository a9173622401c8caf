/*
 * Shows a horizontally paged carousel of good deeds with a dots indicator and advances it
 * automatically. replaceItems swaps the contents of the list the adapter was built with. A
 * main-looper Handler reposts autoScrollTask every 5000 ms while the view is attached. Page
 * selections, whether automatic or by swipe, update currentPage and restart that delay.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import util.DimenUtils;

import app.adapter.GoodDeedAdapter2;

import app.listener.GoodDeedListener;

import app.base.ResponseActivity;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;

public class GoodDeedListSpecialDonatesLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.dotsIndicator)
    DotsIndicator dotsIndicator;

    private ResponseActivity activity;

    private GoodDeedListener listener;

    private GoodDeedAdapter2 adapter;
    /**
     * The same list instance is given to the adapter, so replaceItems changes it in place instead
     * of assigning a new list.
     */
    private List items;

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable autoScrollTask;
    /**
     * Mirrors the selected page through pageChangeListener, so the next automatic step continues
     * from wherever the user swiped.
     */
    private int currentPage;

    public GoodDeedListSpecialDonatesLayout(Context context, GoodDeedListener listener) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.layout_home_special_donates_item, this);
        ButterKnife.bind(this);

        this.activity = (ResponseActivity) context;
        this.listener = listener;

        this.items = new ArrayList<>();
        this.adapter = new GoodDeedAdapter2(context, items, this.listener);

        setClipChildren(false);
        setClipToPadding(false);

        viewPager2.setAdapter(adapter);
        // Keeps up to ten pages on each side of the current one created.
        viewPager2.setOffscreenPageLimit(10);

        dotsIndicator.attachTo(viewPager2);

        // The height is the screen width times 1.0099503, truncated, e.g. a 1080 px wide screen
        // gives 1090 px.
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (DimenUtils.getScreenWidth(context) * 1.0099503f)));

        // Moves to the next page every five seconds, wrapping around to the first one.
        autoScrollTask = () -> {
            if (viewPager2 == null || viewPager2.getAdapter() == null) {
                if (handler != null) {
                    handler.removeCallbacks(autoScrollTask);
                }
                return;
            }

            // With three items, page 2 wraps to 0; with no items the bound is -1, so currentPage
            // becomes 0.
            if (currentPage < viewPager2.getAdapter().getItemCount() - 1) {
                currentPage++;
            } else {
                currentPage = 0;
            }
            viewPager2.setCurrentItem(currentPage, true);

            // setCurrentItem may also repost through onPageSelected, and removing first keeps a
            // single pending run.
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 5000);
        };

        // The loop runs while the view is attached: it starts in onAttachedToWindow and stops in
        // onDetachedFromWindow.

        viewPager2.unregisterOnPageChangeCallback(pageChangeListener);
        // Unregistering first keeps the callback from being added twice.
        viewPager2.registerOnPageChangeCallback(pageChangeListener);
    }

    ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // A manual page change restarts the auto-scroll delay.
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 5000);
        }
    };

    /**
     * currentPage is not reset, so the next tick steps from the old index against the new item
     * count.
     */
    public void replaceItems(List newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a single pending run even if the view is attached again.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, 5000);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {

    }
}
