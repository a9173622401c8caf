/*
 * Clickable row for one SupportType; it inflates the same item layout as the sub-type row. The
 * constructor binds the views and sets this layout as the click handler of llRow. bind keeps the
 * SupportType and shows its name, and a click on llRow hands that same object to the
 * ItemClickListener.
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
import org.sytanix.mobilbagis.model.entity.SupportType;

public class SupportTypeListItemLayout extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.llRow)
    LinearLayout llRow;

    private SupportType supportType;
    private ItemClickListener listener;

    public SupportTypeListItemLayout(Context context, ItemClickListener listener) {
        super(context);
        //noinspection ConstantConditions
        LayoutInflater.from(context).inflate(R.layout.layout_support_type_item, this);
        ButterKnife.bind(this);
        this.listener = listener;

        llRow.setOnClickListener(this);
    }

    public void bind(SupportType item){
        supportType = item;
        tvTitle.setText(item.getName());
    }

    @Override
    public void onClick(View view) {
        // onItemClick gets the object from the latest bind call, or null before any bind.
        if(llRow == view)
            listener.onItemClick(supportType);
    }
}
