/*
 * A search result row for one Donation. bind shows its content name and icon and, when asked, a
 * group title naming the parent tab in that tab's colour. A tap on the container passes the bound
 * donation and the icon view to OnDonationClickListener. The constructor inflates
 * layout_donation_search_list_item and binds the fields before it sets the click listener.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.donate.Donation;

public class DonationSearchListItemLayout extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private OnDonationClickListener listener;
    private Donation donation;

    public DonationSearchListItemLayout(Context context, OnDonationClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_donation_search_list_item, this);
        ButterKnife.bind(this);

        this.listener = listener;
        this.llContainer.setOnClickListener(this);
    }

    public void bind(Donation donation, boolean withGroupTitle) {
        this.donation = donation;

        this.tvName.setText(donation.getContentName());

        // The icon address is IMAGE_BASE_URL followed by the donation's mobile image link. The
        // transparent placeholder leaves the slot empty while the image loads.
        String fullIconPicUrl = ProjectSettings.IMAGE_BASE_URL + donation.getContentMobileImageLink();

        Picasso.get().load(fullIconPicUrl).placeholder(R.color.transparent)
                .into(ivIcon);

        // Visibility is set on every bind, so a reused row hides a title left over from an earlier
        // donation.
        tvTitle.setVisibility(withGroupTitle ? VISIBLE : GONE);
        if (withGroupTitle) {
            String colorString = TabInfoHelper.getTabColor(donation.getTabID());
            // Color.parseColor throws IllegalArgumentException if the tab colour string is not a
            // colour it can parse.
            int tabColor = Color.parseColor(colorString);

            tvTitle.setTextColor(tabColor);

            tvTitle.setText(donation.getParentTabName());
        }
    }

    @Override
    public void onClick(View v) {
        if (this.llContainer == v) {
            // The icon ImageView itself goes to the listener along with the donation.
            this.listener.onDonationClick(this.donation, this.ivIcon);
        }
    }

    public interface OnDonationClickListener {

        void onDonationClick(Donation donation, ImageView sharedIv);
    }
}
