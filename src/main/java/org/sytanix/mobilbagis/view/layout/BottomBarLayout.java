/*
 * Builds one equal-width cell per MainTab value, each a centred TextView titled from TITLES; the
 * CART cell also gets a red count badge in its top end corner. A tap first marks the tab through
 * selectBar and then tells the listener. selectBar recolours every bar, so exactly one is marked
 * at a time. The bars array and TITLES are both indexed by tab ordinal.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.MainTab;
import org.sytanix.mobilbagis.R;

/**
 * The main screen's bottom bar: one button a tab, the chosen one marked, and the number of basket
 * lines on the basket tab.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnBarSelectedListener {
        void onBarSelected(MainTab tab);
    }

    /**
     * Indexed by MainTab.ordinal(), so the order must follow MainTab's declaration order. The
     * array needs at least one entry per tab, or the constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] TITLES = {R.string.bottom_bar_home, R.string.bottom_bar_donations,
            R.string.bottom_bar_share_your_table, R.string.bottom_bar_basket, R.string.bottom_bar_account};

    /**
     * Sized from MainTab.values() and filled by ordinal in the constructor, so bars[tab.ordinal()]
     * is that tab's button.
     */
    private final TextView[] bars = new TextView[MainTab.values().length];
    private final TextView tvBasketCount;
    private MainTab selectedBar = MainTab.HOME;
    private OnBarSelectedListener listener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.bottom_bar_bg));
        // Holds the badge until the loop ends, because the final field tvBasketCount can be
        // assigned only once, after every cell is built.
        TextView basketCount = null;
        for (MainTab tab : MainTab.values()) {
            FrameLayout cell = new FrameLayout(context);
            TextView bar = new TextView(context);
            bar.setText(TITLES[tab.ordinal()]);
            bar.setGravity(Gravity.CENTER);
            bar.setPadding(0, 24, 0, 24);
            // Selecting before notifying means the listener already sees the tapped tab from
            // getCurrentlySelectedBar().
            bar.setOnClickListener(v -> {
                selectBar(tab);
                if (listener != null) {
                    listener.onBarSelected(tab);
                }
            });
            cell.addView(bar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (tab == MainTab.CART) {
                basketCount = new TextView(context);
                basketCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                basketCount.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                basketCount.setVisibility(View.GONE);
                cell.addView(basketCount, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            bars[tab.ordinal()] = bar;
            // A width of 0 with weight 1 makes every cell share the bar's width equally.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        tvBasketCount = basketCount;
        // Applies the starting colours, with HOME marked.
        selectBar(selectedBar);
    }

    public void setOnBarSelectedListener(OnBarSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the tab as chosen without telling the listener. */
    public void selectBar(MainTab tab) {
        selectedBar = tab;
        for (MainTab each : MainTab.values()) {
            // Visits every tab, so the previously chosen bar loses its selected state and colour.
            bars[each.ordinal()].setSelected(each == tab);
            bars[each.ordinal()].setTextColor(ContextCompat.getColor(getContext(),
                    each == tab ? R.color.primary : R.color.label_secondary));
        }
    }

    public MainTab getCurrentlySelectedBar() {
        return selectedBar;
    }

    /** Shows the number of basket lines on the basket tab; none shows nothing. */
    public void setBasketCount(int count) {
        tvBasketCount.setText(String.valueOf(count));
        // The text is always updated, but only a positive count shows the badge. For example, 3
        // shows "3", while 0 hides it.
        tvBasketCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
