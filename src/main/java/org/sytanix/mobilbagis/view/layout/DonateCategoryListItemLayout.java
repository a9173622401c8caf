/*
 * A card row that summarises one donation category. bind takes the DonationType of the
 * DonateTypeItem for the icon, colour and title, and shows the item's count and its total amount
 * priced in TL through PriceFormatter. A tap on the card gives the bound item to
 * OnCategoryClickListener. The context passed in must be a ResponseActivity, because it is cast
 * and kept as host for price formatting.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.DonateTypeItem;

import app.base.ResponseActivity;
import app.model.Currency;
import app.model.DonationType;

public class DonateCategoryListItemLayout extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.llRow)
    LinearLayout llRow;
    @BindView(R.id.cvRow)
    CardView cvRow;
    @BindView(R.id.cvIconBg)
    CardView cvIconBg;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    private ResponseActivity host;
    private OnCategoryClickListener listener;
    private DonateTypeItem category;

    public DonateCategoryListItemLayout(Context context, OnCategoryClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_donate_category_list, this);
        ButterKnife.bind(this);

        this.host = (ResponseActivity) context;
        this.listener = listener;
        this.cvRow.setOnClickListener(this);
    }

    public void bind(DonateTypeItem category) {
        this.category = category;

        // All the visuals below come from the type enum, so one colour drives both the icon tint
        // and the badge behind the icon.
        DonationType donationType = category.getTypeEnum();

        this.ivIcon.setImageResource(donationType.getIcon());
        this.ivIcon.setImageTintList(ColorStateList.valueOf(getContext().getColor(donationType.getColor())));
        // withAlpha(12) keeps the type colour but sets alpha to 12 out of 255, which gives the
        // badge a light tint of the icon colour.
        this.cvIconBg.setCardBackgroundColor(ColorStateList.valueOf(getContext().getColor(donationType.getColor())).withAlpha(12));
        this.tvTitle.setText(donationType.getTitle());
        // Concatenating with an empty string turns the count into text, so 3 becomes "3", before
        // it fills the donation_amount format.
        this.tvDesc.setText(getContext().getString(R.string.donation_amount, "" + category.getCount()));
        this.tvPrice.setText(PriceFormatter.formatWithCurrency(this.host, category.getTotalAmount(), Currency.TL));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        if (this.cvRow == v) {
            // A tap before bind passes a null category.
            this.listener.onCategoryClick(this.category);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Implemented by whoever creates the row, to learn which category was tapped.
     */
    public interface OnCategoryClickListener {

        void onCategoryClick(DonateTypeItem category);
    }
}
