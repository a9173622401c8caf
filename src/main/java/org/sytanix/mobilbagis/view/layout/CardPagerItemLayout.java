package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.data.ProjectSupport;
import org.sytanix.mobilbagis.model.entity.donate.Donation;

/**
 * One page of the category detail's donation pager: the donation's image, its name and, when it
 * has project support, its donor count. Tapping the card hands the donation and the card's views
 * (for the shared-element transition) to the listener.
 */
public class CardPagerItemLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.llTitleContainer)
    LinearLayout llTitleContainer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCount)
    TextView tvCount;

    private CardPagerListener listener;
    private Donation donation;
    private int position;

    public CardPagerItemLayout(Context context, CardPagerListener listener) {
        super(context);
        // The layout is inflated into this view, and only after that can ButterKnife find the
        // bound views.
        LayoutInflater.from(context).inflate(R.layout.layout_card_pager_item, this);
        ButterKnife.bind(this);

        this.listener = listener;
        // Only the container takes taps. A tap elsewhere on the card reaches no listener.
        llContainer.setOnClickListener(this);

        // ViewPager2 pages must fill the pager.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The position is the pager's adapter position, passed back to the listener on a tap.
     */
    public void bindDonation(Donation donation, int position) {
        this.donation = donation;
        this.position = position;

        tvTitle.setText(donation.getContentName());

        ProjectSupport projectSupport = donation.getProjectSupport();
        // Both branches set the visibility, so a card that is bound again shows the state of its
        // new donation.
        if (projectSupport == null) {
            tvCount.setVisibility(GONE);
        } else {
            tvCount.setVisibility(VISIBLE);
            // The donor count goes through PriceFormatter before it fills donation_progress_text.
            tvCount.setText(getContext().getString(R.string.donation_progress_text, PriceFormatter.formatPrice(projectSupport.getDonorCount())));
        }

        // A null image link is added to the address as the text "null".
        Glide.with(getContext())
                .load(ProjectSettings.IMAGE_BASE_URL + donation.getContentMobileImageLink())
                .into(ivImage);
    }

    @Override
    public void onClick(View v) {
        // A tap before bindDonation passes a null donation and position 0.
        if (llContainer == v && listener != null) {
            listener.onDonationClick(donation, ivImage, llContainer, tvTitle, llTitleContainer, tvCount, position);
        }
    }

    public interface CardPagerListener {

        void onDonationClick(Donation donation, ImageView ivImage, LinearLayout llContainer, TextView tvTitle,
                             LinearLayout llTitleContainer, TextView tvCount, int position);
    }
}
