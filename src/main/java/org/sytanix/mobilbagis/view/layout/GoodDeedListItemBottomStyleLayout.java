/*
 * Shows one good deed as a card with a background image, title, description, donate button and
 * optional progress row, sized from the screen width. The constructor inflates and binds the views
 * and adds a press-scale animation. `bind` stores the deed, applies the style, then sets texts and
 * colors. `onAttachedToWindow` loads the image with Glide and reads the stored deed, so `bind`
 * must run before the view is attached or clicked. A tap on the card goes to the
 * `GoodDeedListener` with the views involved. A tap on the button logs an analytics event and
 * opens the donation path chosen by the deed's type.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import util.DimenUtils;

import app.listener.GoodDeedListener;

import app.base.ResponseActivity;
import app.model.HomeViewStyle;
import app.screen.AnalyticsTracker;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.MyNameIsAhmetActivity;
import org.sytanix.mobilbagis.controller.activity.ShareYourTableActivity;
import org.sytanix.mobilbagis.controller.activity.SpecialHelperActivity;
import org.sytanix.mobilbagis.controller.activity.SponsorshipExploreActivity;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.controller.fragment.popup.QurbanPopupSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;
import org.sytanix.mobilbagis.model.entity.data.ProjectSupport;
import org.sytanix.mobilbagis.model.entity.donate.Donation;

/**
 * Alt bar stil sadeleştirilmiş good deed item layout'u.
 *
 * - Kart foto + gradient overlay üzerine;
 *   - Başlık, açıklama
 *   - Bağış butonu
 */
public class GoodDeedListItemBottomStyleLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.ivBg)
    ImageView ivBg;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.btnDonate)
    Button btnDonate;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvPeopleCount)
    TextView tvPeopleCount;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.llProgress)
    LinearLayout llProgress;
    @BindView(R.id.llInfoContainer)
    LinearLayout llInfoContainer;

    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tvCategoryTitle)
    TextView tvCategoryTitle;

    /**
     * Set by `bind` and read by every helper, `onAttachedToWindow` and `onClick`. It is null until
     * the first `bind`.
     */
    private GoodDeed deed;
    /**
     * The constructor context cast to `ResponseActivity`. Any other context makes the constructor
     * throw `ClassCastException`. It is used to start activities, show sheets, load strings and
     * scope Glide requests.
     */
    private ResponseActivity host;
    private GoodDeedListener transitionHelper;

    public GoodDeedListItemBottomStyleLayout(Context context, GoodDeedListener transitionHelper) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_good_deed_list_bottom_style_item, this);
        ButterKnife.bind(this);
        host = (ResponseActivity) context;
        this.transitionHelper = transitionHelper;

        flContainer.setOnClickListener(this);
        btnDonate.setOnClickListener(this);

        // Clips the image to the outline of its background, so it follows that shape instead of
        // drawing a plain rectangle.
        ivBg.setClipToOutline(true);

        // Lets children draw beyond this layout's bounds and into its padding instead of being cut
        // off.
        setClipChildren(false);
        setClipToPadding(false);

        // Shrinks the card on touch down and restores it on lift or cancel. The old animation is cancelled
        // first so a new press starts from its current scale.
        flContainer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Cancelling first lets a quick second press start from the current scale instead
                // of waiting for the running animation.
                cardView.animate().cancel();
                // Shrinks the card to 95 percent over 100 ms. The scale returns to 1 only on up or
                // cancel events.
                cardView.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                cardView.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
            // The event is not consumed, so `flContainer` still handles it and `onClick` fires on
            // release.
            return false; // click zincirini bozma
        });

        // Kart yüksekliği ekran genişliğine göre
        int height = (int) (DimenUtils.getScreenWidth(context) * 0.65);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));

    }

    /**
     * Hides the progress row when the deed has no support data. Otherwise it shows the row with
     * white text on the gradient background. It runs last in `applyStyle`, so when data exists its
     * colors and background take precedence over those chosen by the style switch.
     */
    private void bindProgress() {
        ProjectSupport projectSupport = deed.getProjectsupport();
        if (projectSupport == null) {
            progressBar.setVisibility(GONE);
            llProgress.setVisibility(GONE);
        } else {
            this.tvProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            this.tvPeopleCount.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            llInfoContainer.setVisibility(VISIBLE);
            llProgress.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            llInfoContainer.setBackgroundResource(R.drawable.shape_card_gradient_bg);
            // The bar gets the truncated integer while the label uses the full value. For example,
            // 67.8 gives progress 67 and a label built from 67.8.
            int percentage = (int) projectSupport.getPercentage();
            progressBar.setProgress(percentage);
            tvProgress.setText("%" + PriceFormatter.formatOneDecimal(projectSupport.getPercentage()));
            tvPeopleCount.setText(host.getString(R.string.donation_progress_text, PriceFormatter.formatPrice(projectSupport.getDonorCount())));
        }
    }

    /**
     * Tints the donate button and the category title with the color `TabInfoHelper` gives for this
     * tab id. `parseColor` throws `IllegalArgumentException` on a string it cannot read.
     */
    private void applyTabColor(int tabID) {
        String colorStr = TabInfoHelper.getTabColor(tabID);
        int color = Color.parseColor(colorStr);
        ViewCompat.setBackgroundTintList(btnDonate, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(tvCategoryTitle, ColorStateList.valueOf(color));
    }

    /**
     * Tints only the button. The category title keeps whatever tint it already had.
     */
    private void applyButtonColor(String colorStr) {
        int color = Color.parseColor(colorStr);
        ViewCompat.setBackgroundTintList(btnDonate, ColorStateList.valueOf(color));
    }

    /**
     * Checks run in a fixed order: the two special card types first, then the qurban tab, then
     * sponsorship, then the generic donate sheet. A sponsorship deed on a qurban tab therefore
     * takes the qurban path.
     */
    private void openDonateFlow() {
        if (deed.isShareYourTable()) {
            ShareYourTableActivity.start(host);
        } else if (deed.isMyNameIsAhmet()) {
            MyNameIsAhmetActivity.startMyNameIsAhmet(host);
        } else {
            Donation donation = deed.extractDonation();

            if (TabInfoHelper.isQurbanTab(donation.getTabID())) {
                // With a non-empty price list the deed opens `SpecialHelperActivity` with the
                // basket request code. Otherwise the qurban sheet opens for the extracted
                // donation. `getPrices()` must not return null here.
                if (!deed.getPrices().isEmpty()) {
                    SpecialHelperActivity.start(host, deed, MainActivity.REQUEST_BASKET_ADD, new Bundle());
                } else {
                    QurbanPopupSheetFragment.showSheet(host, donation);
                }

            } else if (deed.isSponsorship()) {
                SponsorshipExploreActivity.startForResult(host, deed.isEducationSponsorship());
            } else {
                DonatePopupSheetFragment.showSheet(host, donation);
            }

        }
    }

    private void applyStyle() {
        // Varsayılanlar
        tvTitle.setVisibility(GONE);
        tvDescription.setVisibility(GONE);
        btnDonate.setVisibility(GONE);
        btnDonate.setText(R.string.donate_button);
        progressBar.setVisibility(GONE);
        llProgress.setVisibility(GONE);

        // `valueOf` throws `IllegalArgumentException` when the style string is not an enum
        // constant name, and `NullPointerException` when it is null. Constants without a case fall
        // to `default` and leave everything hidden.
        HomeViewStyle viewStyle = HomeViewStyle.valueOf(deed.getStyle());

        switch (viewStyle) {
            case VIEW_01: // başlık + progress
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitle.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(R.drawable.shape_card_gradient_bg);
                break;

            case VIEW_02: // başlık + açıklama + progress
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitle.setVisibility(VISIBLE);
                tvDescription.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(R.drawable.shape_card_gradient_bg);

                break;

            case VIEW_03: // başlık + buton (+progress)
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitle.setVisibility(VISIBLE);
                btnDonate.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(R.drawable.shape_card_gradient_bg);
                break;

            case VIEW_07: // başlık
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark_text));
                tvTitle.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(R.drawable.shape_white_bg);

                break;

            case VIEW_09: // başlık + açıklama
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark_text));
                tvDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark_text));
                tvTitle.setVisibility(VISIBLE);
                tvDescription.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(R.drawable.shape_white_bg);

                break;

            case VIEW_10: // başlık + buton
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark_text));
                tvTitle.setVisibility(VISIBLE);
                btnDonate.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(R.drawable.shape_white_bg);

                break;

            case VIEW_11: // başlık + progress
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark_text));
                tvProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark_text));
                tvPeopleCount.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark_text));
                tvTitle.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(R.drawable.shape_white_bg);

                break;

            case VIEW_12: // arka plansız + başlık
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitle.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(0);

                break;

            case VIEW_13: // arka plansız + başlık + buton
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitle.setVisibility(VISIBLE);
                btnDonate.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(0);

                break;

            default:
                break;
        }

        // Hikaye kartları: bağış linki varsa buton gösterilir
        boolean story = deed.isStory();
        boolean canDonate = deed.hasDonationLink();

        if (story && canDonate) {
            btnDonate.setVisibility(VISIBLE);
        }

        // Özel kartlar
        if (deed.isMyNameIsAhmet()) {
            btnDonate.setVisibility(VISIBLE);
            btnDonate.setText(R.string.my_name_is_ahmet_card_button_title);
        }
        if (deed.isShareYourTable()) {
            btnDonate.setVisibility(VISIBLE);
            btnDonate.setText(R.string.share_your_table_card_button_title);
        }

        // Only changes the label; the button's visibility stays as the style or the checks above
        // set it.
        if (deed.isSponsorship()) {
            btnDonate.setText(R.string.donation_card_sponsor_button);
        }

        bindProgress();
    }

    /**
     * `applyStyle` runs before the texts are set, but all of it depends only on the deed, so the
     * order of these calls does not change what is shown.
     */
    public void bind(GoodDeed deed) {
        this.deed = deed;
        applyStyle();

        tvTitle.setText(deed.getName(getContext()));
        tvDescription.setText(deed.getSpot());
        // The category title is always hidden here, yet its text and tint are still set by `bind`
        // and `applyTabColor`.
        tvCategoryTitle.setVisibility(GONE);
        tvCategoryTitle.setText(deed.getTabInfo().getName());
        if (this.deed.isMyNameIsAhmet()) {
            // Fixed colors replace the tab color for these two card types. `applyTabColor` is used
            // for all other deeds.
            applyButtonColor("#0C8ADF");
        } else if (this.deed.isShareYourTable()) {
            applyButtonColor("#F04040");
        } else {
            applyTabColor(this.deed.getTabid());
        }
    }

    /**
     * Starts a new image load on every attach and reads `deed` without a null check, so attaching
     * before `bind` throws. The three branches differ only in the image source: a bundled drawable
     * for each special card, or the deed's image path under `IMAGE_BASE_URL`.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DrawableCrossFadeFactory options = null;
        RequestBuilder glideRequest = null;

        if (deed.isMyNameIsAhmet()) {
            options = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            glideRequest = Glide.with(host).load(R.drawable.my_name_is_ahmet_image).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        } else if (deed.isShareYourTable()) {
            options = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            glideRequest = Glide.with(host).load(R.drawable.share_your_table_image).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        } else {
            options = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            glideRequest = Glide.with(host).load(ProjectSettings.IMAGE_BASE_URL + deed.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }

        // `Glide.with(host)` ties the request to the host activity's lifecycle, and the image
        // cross-fades into `ivBg` when it arrives.
        glideRequest.transition(DrawableTransitionOptions.withCrossFade(options)).into(ivBg);
    }

    @Override
    public void onClick(View v) {
        if (flContainer == v) {
            // Passes the card and its inner views to the listener, which uses them for the
            // deed-detail transition. The final argument is always false from this layout.
            transitionHelper.onDeedClick(deed, cardView, flContainer, ivBg, llInfoContainer, tvTitle, false);
        } else if (btnDonate == v) {
            // The analytics event is logged before the donate flow opens, so it is recorded even
            // if that flow fails.
            AnalyticsTracker.getInstance(getContext()).logHomeButtonClick(deed);
            openDonateFlow();
        }
    }
}
