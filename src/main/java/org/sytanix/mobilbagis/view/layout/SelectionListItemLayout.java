/*
 * Row for a SelectionItem showing its title, its description, and a checkmark that is visible only
 * when the item is selected. Clicks on the row go to a SelectionClickListener with the row and the
 * bound item. The checkmark reflects the item only at bind time, so bindItem must run again to
 * redraw it after the selection changes.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.SelectionItem;

public class SelectionListItemLayout extends RelativeLayout implements View.OnClickListener{

    /**
     * Receives the row that was clicked and the item it shows.
     */
    public interface SelectionClickListener {
        void onItemClick(SelectionListItemLayout sender, SelectionItem item);
    }


    public SelectionListItemLayout(Context context, SelectionClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_selection_list_item, this);
        ButterKnife.bind(this);
        this.listener = listener;
        llRow.setOnClickListener(this);
    }
    private SelectionClickListener listener;

    public void bindItem(SelectionItem it){
        this.item = it;
        tvTitle.setText(it.getTitle());
        tvDesc.setText(it.getDesc());
        // GONE rather than INVISIBLE also frees the checkmark's space when unselected.
        ivSelected.setVisibility(it.isSelected()? VISIBLE: GONE);
    }
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivSelected)
    ImageView ivSelected;
    @BindView(R.id.llRow)
    LinearLayout llRow;
    private SelectionItem item;
    @Override
    public void onClick(View v) {
        // Only the row view triggers the listener; the item is null if nothing was bound yet.
        if(llRow == v){
            listener.onItemClick(this, item);
        }
    }
}
