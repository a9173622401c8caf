/*
 * Row that shows a SummaryItem's title and value, with a divider under it. bind sets both texts,
 * and when the row sits in a LinearLayout it shows the divider on every row except the last.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.SummaryItem;

public class SummaryListItemLayout extends RelativeLayout {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.vDivider)
    View vDivider;

    public SummaryListItemLayout(Context context) {
        super(context);
        //noinspection ConstantConditions
        LayoutInflater.from(context).inflate(R.layout.layout_summary_item, this);
        ButterKnife.bind(this);
    }

    public void bind(SummaryItem item){
        tvTitle.setText(item.getTitle());
        tvValue.setText(item.getValue());

        ViewParent parent = getParent();
        if(parent instanceof LinearLayout){
            LinearLayout list = (LinearLayout) parent;
            int size = list.getChildCount();
            // Example: with 3 children, indices 0 and 1 show the divider and index 2 hides it. The
            // row must already be added to its parent before bind; otherwise the divider keeps its
            // previous state.
            setDividerVisible(list.indexOfChild(this) < size - 1);
        }
    }

    public void setDividerVisible(boolean visible){
        // INVISIBLE rather than GONE keeps the divider's space, so the last row has the same
        // height as the others.
        vDivider.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
