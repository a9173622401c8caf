/*
 * Row for a sponsor showing the real name, a "#"-prefixed reference id and an orphan-count line
 * built from a format string. Row clicks are forwarded to an ItemClickListener with the bound
 * sponsor. The context must be a ResponseActivity, which is used here only to resolve that string.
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
import org.sytanix.mobilbagis.model.entity.SponsorItem;

import app.base.ResponseActivity;

public class SponsorListItemLayout extends RelativeLayout implements View.OnClickListener {

    public SponsorListItemLayout(Context context, ItemClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_sponsorship_item, this);
        ButterKnife.bind(this);

        // Any other context type makes this cast throw ClassCastException.
        this.host =(ResponseActivity) context;
        this.listener = listener;
        llRow.setOnClickListener(this);
    }

    private ResponseActivity host;

    public void bindSponsor(SponsorItem sponsor){
            this.sponsor = sponsor;
            tvTitle.setText(sponsor.getRealName());
            // E.g. reference id 42 is shown as "#42".
            tvDesc.setText("#"+ sponsor.getReferanceID());
            // The orphan count is passed as the format argument of sponsor_title_format.
            tvValue.setText(this.host.getString(R.string.sponsor_title_format, sponsor.getOrphanCount()));
    }

    @BindView(R.id.llRow)
    LinearLayout llRow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvValue)
    TextView tvValue;

    private SponsorItem sponsor;
    private ItemClickListener listener;

    @Override
    public void onClick(View v) {
        // Only the row view triggers the listener; the sponsor is null if nothing was bound.
        if(llRow == v){
            listener.onItemClick(sponsor);
        }
    }

}
