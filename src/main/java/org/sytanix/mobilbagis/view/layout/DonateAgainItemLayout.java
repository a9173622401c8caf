/*
 * A fixed-size card for one DonateAgain entry. bind shows the activity name, a fixed glyph in the
 * count badge, neutral badge colours and the item's image loaded by Picasso. A tap on the card
 * passes this view and the bound item to OnItemClickListener. The constructor inflates
 * layout_donate_again_item, binds the fields, then sets the card's own layout params.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import util.DimenUtils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.model.entity.DonateAgain;

public class DonateAgainItemLayout extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.cvRoot)
    CardView cvRoot;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.cvCount)
    CardView cvCount;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private DonateAgain item;
    /**
     * May be null; onClick checks it before calling.
     */
    private OnItemClickListener listener;

    public DonateAgainItemLayout(Context context, OnItemClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_donate_again_item, this);
        ButterKnife.bind(this);

        this.listener = listener;

        this.cvRoot.setOnClickListener(this);
        // Width 152 and height 134 are passed through DimenUtils.dpToPx before being set as this
        // view's own layout params.
        this.setLayoutParams(new LayoutParams(DimenUtils.dpToPx(context, 152), DimenUtils.dpToPx(context, 134)));
    }

    public void bind(DonateAgain item) {
        this.item = item;
        this.tvTitle.setText(item.getActivityName());
        this.tvCount.setText("\udbc0\udd7c");

        int countBackgroundColor = Color.parseColor("#1A7F7F7F");
        int countBackgroundSelectedColor = getContext().getColor(R.color.green);

        int countTextColor = Color.parseColor("#3D3D3D");
        int countTextSelectedColor = getContext().getColor(R.color.white);

        // Every bind sets the badge to the same background and text colours, so a reused view
        // keeps none from an earlier item.
        this.cvCount.setCardBackgroundColor(ColorStateList.valueOf(countBackgroundColor));
        this.tvCount.setTextColor(ColorStateList.valueOf(countTextColor));

        // The image address is the ProjectSettings.IMAGE_BASE_URL prefix followed by the item's image
        // path.
        String imageUrl = ProjectSettings.IMAGE_BASE_URL + item.getImage();
        // The white placeholder shows until the download finishes. A new Picasso load into the
        // same ImageView replaces any earlier request for it, so a reused card does not end up
        // showing an older item's image.
        Picasso.get().load(imageUrl).placeholder(R.color.white)
                .into(this.ivImage);
    }

    @Override
    public void onClick(View v) {
        if (this.cvRoot == v) {
            if (this.listener != null) {
                this.listener.onItemClick(this, this.item);
            }
        }
    }

    /**
     * Receives both the tapped layout and its item, so a handler can act on the view as well as on
     * the data.
     */
    public interface OnItemClickListener {

        void onItemClick(DonateAgainItemLayout itemLayout, DonateAgain item);
    }
}
