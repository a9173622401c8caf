/*
 * Clickable row that shows one AddSupportSubTypeActivity.SubTypeItem by name. The constructor
 * inflates the row, binds its views and registers this layout as the click handler of llRow. bind
 * stores the item, and a click on llRow passes that stored item to the ItemClickListener.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ItemClickListener;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.AddSupportSubTypeActivity;

public class SupportSubTypeListItemLayout extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.llRow)
    LinearLayout llRow;

    private AddSupportSubTypeActivity.SubTypeItem subType;
    private ItemClickListener listener;

    public SupportSubTypeListItemLayout(Context context, ItemClickListener listener) {
        super(context);
        //noinspection ConstantConditions
        LayoutInflater.from(context).inflate(R.layout.layout_support_type_item, this);
        ButterKnife.bind(this);
        this.listener = listener;

        // Because the listener is on llRow and not on this layout, only taps on that row reach
        // onClick.
        llRow.setOnClickListener(this);
    }

    public void bind(AddSupportSubTypeActivity.SubTypeItem subType){
        this.subType = subType;
        tvTitle.setText(subType.getName());
    }

    @Override
    public void onClick(View view) {
        // The listener receives whatever bind last stored, or null if bind has not run yet.
        if(llRow == view)
            listener.onItemClick(subType);
    }
}
