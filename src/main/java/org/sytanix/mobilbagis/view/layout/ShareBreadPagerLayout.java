/*
 * Pager page that shows one donation price: a square image box loaded from the server, a title,
 * and an amount with its currency label. The constructor inflates and binds the views, tints the
 * shape backgrounds of the price label and the box with the given colours, and sizes the box from
 * the screen width. bindPrice then fills the text and starts an asynchronous Picasso load of the
 * icon into the box.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import util.DimenUtils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.response.GetDonateSpecialResponse;

public class ShareBreadPagerLayout extends RelativeLayout {
    public ShareBreadPagerLayout(Context context, int priceColor, int boxColor) {
        super(context);
        // attachToRoot true adds the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_share_bread_pager_item, this, true);
        ButterKnife.bind(this);

        this.priceColor = priceColor;
        this.boxColor = boxColor;


        // Fills the parent in both directions, so the page takes the full pager area.
        this.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));


        // Tinting reads priceColor and boxColor, so it must follow their assignment above.
        tintPrice();
        tintBox();

        final int screenWidth = DimenUtils.getScreenWidth(context);
        // Screen width minus an 80dp margin on each side; e.g. a 1080px screen at density 3 gives
        // 1080 - 240*2 = 600px.
        final int contentWidth = screenWidth - DimenUtils.dpToPx(context, 80) * 2;
        final int contentHeight = contentWidth;

        // Only the height is changed, and it is set equal to contentWidth; the width keeps
        // whatever the layout gives it.
        ivBox.getLayoutParams().height = contentHeight;

    }

    @BindView(R.id.ivBox)
    ImageView ivBox;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private int priceColor;
    private int boxColor;

    /**
     * Recolours the background only when it is a GradientDrawable; any other background is left as
     * is.
     */
    private void tintBox(){
        Drawable drawable = ivBox.getBackground();
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(boxColor);
        }
    }
    private void tintPrice(){
        Drawable drawable = tvPrice.getBackground();
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(priceColor);
        }
    }

    public void bindPrice(GetDonateSpecialResponse.Price price){
        this.tvTitle.setText(price.getName());
        // Text is the exchange label, a space, then the formatted amount.
        this.tvPrice.setText(price.getExchange() + " " + PriceFormatter.formatPrice(price.getAmount()));
        // The icon path is appended directly to the base URL.
        final String imageUrl = ProjectSettings.imageBaseUrl + price.getIcon();

        // Picasso loads asynchronously and sets the image when it arrives; until then the box
        // keeps its earlier content.
        Picasso.get()
                .load(imageUrl)
                .into(this.ivBox);
    }
}
