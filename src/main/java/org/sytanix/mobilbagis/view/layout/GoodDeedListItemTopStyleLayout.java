/*
 * Renders one good deed as a tappable card. bind stores the deed and fills the texts. updateStyle
 * then hides every optional view and re-shows the ones called for by the deed's HomeViewStyle, its
 * special flags and its project support, and the donate button is tinted last. onAttachedToWindow
 * reads the stored deed to load the background image with Glide, so bind has to run before the
 * view is attached. A tap on the card goes to the GoodDeedListener, while a tap on the donate
 * button logs an analytics event and opens the matching donation screen or popup sheet.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

import util.DimenUtils;

import app.listener.GoodDeedListener;

import app.base.ResponseActivity;
import app.model.HomeViewStyle;

import app.screen.AnalyticsTracker;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.MyNameIsAhmetActivity;
import org.sytanix.mobilbagis.controller.activity.ShareYourTableActivity;
import org.sytanix.mobilbagis.controller.activity.SpecialPagerActivity;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.controller.fragment.popup.QurbanPopupSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;
import org.sytanix.mobilbagis.model.entity.data.ProjectSupport;
import org.sytanix.mobilbagis.model.entity.donate.Donation;

/**
 * The layout is its own OnClickListener and is registered on both flContainer and btnDonate, so
 * onClick tells the two apart by reference.
 */
public class GoodDeedListItemTopStyleLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.llProgress)
    LinearLayout llProgress;
    @BindView(R.id.tvPeopleCount)
    TextView tvPeopleCount;
    @BindView(R.id.llInfoContainer)
    LinearLayout llInfoContainer;
    @BindView(R.id.llInfoContainerTop)
    LinearLayout llInfoContainerTop;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.tvCategoryTitle)
    TextView tvCategoryTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.btnDonate)
    Button btnDonate;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvProgress)
    TextView tvProgress;

    /**
     * Set by casting the constructor's context, so that context must be a ResponseActivity or
     * construction fails with ClassCastException; it is used for strings, navigation and Glide.
     */
    private ResponseActivity activity;

    /**
     * Null until bind is called, and every method below reads it, so bind must come first.
     */
    private GoodDeed deed;

    /**
     * Receives card taps in onClick; taps on the donate button do not go through it.
     */
    private GoodDeedListener listener;

    public GoodDeedListItemTopStyleLayout(Context context, GoodDeedListener listener, boolean isHomePage) {
        super(context);

        // Inflates into this layout as the parent. ButterKnife.bind must follow the inflate
        // because it looks up the @BindView ids among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_good_deed_list_top_style_item, this);
        ButterKnife.bind(this);

        this.activity = (ResponseActivity) context;
        this.listener = listener;

        this.flContainer.setOnClickListener(this);
        this.btnDonate.setOnClickListener(this);

        // Clips the background image to its view outline, so drawing follows the outline of its
        // background rather than the plain rectangular bounds.
        ivBg.setClipToOutline(true);

        // With child and padding clipping turned off, content drawn beyond this layout's bounds
        // stays visible.
        this.setClipChildren(false);
        this.setClipToPadding(false);

        // Gives press feedback: on down the card shrinks to 97% in 100 ms, and on up or cancel it
        // returns to full size. Cancelling first stops a half-run restore animation from competing
        // with the shrink.
        flContainer.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                cardView.animate().cancel();
                cardView.animate().scaleX(0.97f).scaleY(0.97f).setDuration(100).start();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {

                cardView.animate().scaleX(1f).scaleY(1f).setDuration(100).start();

            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                cardView.animate().scaleX(1f).scaleY(1f).setDuration(100).start();

            }
            // Returning false leaves the event unconsumed, so flContainer still handles it and
            // fires onClick.
            return false;
        });

        // Outside the home page the card is 65% of the screen height, e.g. a 2000 px screen gives
        // 1300 px; on the home page it fills its parent in both directions.
        if (!isHomePage) {
            this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) (DimenUtils.getScreenHeight(context) * 0.65)));
        } else {
            this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Runs last in updateStyle, so its visibility settings override the style's. With project
     * support it shows the info container with the gradient background, even for styles that
     * cleared it such as VIEW_14. The bar gets the percentage truncated to int (62.8 becomes 62),
     * while the label keeps the decimal through PriceFormatter.formatOneDecimal behind a percent
     * sign. Without support only the bar and its row are hidden, and llInfoContainer keeps
     * whatever the style chose.
     */
    private void updateProgress() {
        ProjectSupport projectSupport = deed.getProjectsupport();
        if (projectSupport != null) {
            tvProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvPeopleCount.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            llInfoContainer.setVisibility(VISIBLE);
            llProgress.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);

            llInfoContainer.setBackgroundResource(R.drawable.shape_card_gradient_bg);
            int progress = (int) projectSupport.getPercentage();
            progressBar.setProgress(progress);

            tvProgress.setText("%" + PriceFormatter.formatOneDecimal(projectSupport.getPercentage()));
            tvPeopleCount.setText(activity.getString(R.string.donation_progress_text, PriceFormatter.formatPrice(projectSupport.getDonorCount())));
        } else {
            progressBar.setVisibility(GONE);
            llProgress.setVisibility(GONE);
        }
    }

    /**
     * Tints the category label and the donate button with the tab's colour string, which
     * Color.parseColor must accept or it throws IllegalArgumentException. For VIEW_16 the button
     * is tinted again with the deed's own colour, replacing the tab colour. HomeViewStyle.valueOf
     * throws if the deed's style name is not one of its constants.
     */
    private void applyCategoryColor(int tabID) {
        int color = Color.parseColor(TabInfoHelper.getTabColor(tabID));

        ViewCompat.setBackgroundTintList(tvCategoryTitle, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(btnDonate, ColorStateList.valueOf(color));

        if (HomeViewStyle.valueOf(deed.getStyle()).equals(HomeViewStyle.VIEW_16)) {
            color = Color.parseColor(deed.getColor());
            ViewCompat.setBackgroundTintList(btnDonate, ColorStateList.valueOf(color));
        }
    }

    /**
     * Tints only the donate button; used for the two special deeds, whose colour does not come
     * from their tab.
     */
    private void applyButtonColor(String color) {
        int colorInt = Color.parseColor(color);
        ViewCompat.setBackgroundTintList(btnDonate, ColorStateList.valueOf(colorInt));
    }

    /**
     * Chooses where the donate button leads, in this order. The two special deeds open their own
     * activities. A Qurban tab opens SpecialPagerActivity with REQUEST_BASKET_ADD when the deed
     * has prices, and the Qurban popup otherwise. Everything else gets the generic donate popup,
     * so extractDonation is reached only for deeds without a special flag.
     */
    private void openDonation() {

        if (deed.isShareYourTable()) {
            ShareYourTableActivity.start(activity);
            return;
        } else if (deed.isMyNameIsAhmet()) {
            MyNameIsAhmetActivity.startMyNameIsAhmet(activity);
            return;
        }

        Donation donation = deed.extractDonation();
        if (TabInfoHelper.isQurbanTab(donation.getTabID())) {
            if (!deed.getPrices().isEmpty()) {
                SpecialPagerActivity.launch(activity, deed, MainActivity.REQUEST_BASKET_ADD);
            } else {
                QurbanPopupSheetFragment.showSheet(activity, donation);
            }
            return;
        }

        DonatePopupSheetFragment.showSheet(activity, donation);
    }

    /**
     * Resets the optional views to hidden and the button to its default label first, so nothing
     * from an earlier bind on the same view carries over; the switch then re-shows views per
     * style.
     */
    private void updateStyle() {
        tvTitle.setVisibility(GONE);
        tvDescription.setVisibility(GONE);
        btnDonate.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        llProgress.setVisibility(GONE);
        llInfoContainer.setVisibility(GONE);
        llInfoContainerTop.setVisibility(GONE);
        btnDonate.setText(R.string.donate_button);

        // A style with no case below keeps every reset view hidden, apart from what the checks
        // after the switch turn back on.
        HomeViewStyle style = HomeViewStyle.valueOf(deed.getStyle());
        switch (style) {
            case VIEW_04:
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                llInfoContainerTop.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(VISIBLE);
                llInfoContainerTop.setBackgroundResource(R.drawable.shape_card_gradient_top_bg);
                break;
            case VIEW_05:
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvPeopleCount.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitle.setVisibility(VISIBLE);
                llInfoContainerTop.setVisibility(VISIBLE);
                llInfoContainer.setVisibility(View.VISIBLE);
                btnDonate.setVisibility(VISIBLE);
                llInfoContainerTop.setBackgroundResource(R.drawable.shape_card_gradient_top_bg);
                llInfoContainer.setBackgroundResource(R.drawable.shape_card_gradient_bg);
                break;
            case VIEW_06:
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitle.setVisibility(VISIBLE);
                tvDescription.setVisibility(VISIBLE);
                llInfoContainerTop.setVisibility(View.VISIBLE);
                llInfoContainerTop.setBackgroundResource(R.drawable.shape_card_gradient_top_bg);
                break;
            case VIEW_08:
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark_text));
                tvTitle.setVisibility(VISIBLE);
                llInfoContainerTop.setVisibility(View.VISIBLE);
                llInfoContainerTop.setBackgroundResource(R.drawable.shape_white_bg);
                break;
            // VIEW_18 uses a literal title colour and, like VIEW_14, VIEW_16 and VIEW_17, removes
            // both container backgrounds.
            case VIEW_18:
                tvTitle.setTextColor(Color.parseColor("#361E0E"));
                tvTitle.setVisibility(VISIBLE);
                btnDonate.setVisibility(VISIBLE);
                llInfoContainer.setVisibility(View.VISIBLE);
                llInfoContainerTop.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(0);
                llInfoContainerTop.setBackgroundResource(0);
                break;
            case VIEW_17:
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitle.setVisibility(VISIBLE);
                btnDonate.setVisibility(VISIBLE);
                llInfoContainer.setVisibility(View.VISIBLE);
                llInfoContainerTop.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(0);
                llInfoContainerTop.setBackgroundResource(0);
                break;
            // VIEW_16 swaps the texts that bind set: the title shows the spot and the button shows
            // the deed's name.
            case VIEW_16:
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitle.setVisibility(VISIBLE);
                btnDonate.setVisibility(VISIBLE);
                llInfoContainer.setVisibility(View.VISIBLE);
                llInfoContainerTop.setVisibility(VISIBLE);
                tvTitle.setText(deed.getSpot());
                btnDonate.setText(deed.getName(getContext()));
                llInfoContainer.setBackgroundResource(0);
                llInfoContainerTop.setBackgroundResource(0);
                break;
            case VIEW_14:
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitle.setVisibility(VISIBLE);
                btnDonate.setVisibility(VISIBLE);
                llInfoContainer.setVisibility(View.VISIBLE);
                llInfoContainerTop.setVisibility(VISIBLE);
                llInfoContainer.setBackgroundResource(0);
                llInfoContainerTop.setBackgroundResource(0);
                break;
            case VIEW_15:
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                llInfoContainerTop.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(VISIBLE);
                llInfoContainerTop.setBackgroundResource(0);
                break;
        }

        // Deed flags can force the button visible whatever the style: a story with a donation link
        // shows it, relabelled for sponsorships.
        boolean isStory = deed.isStory();
        boolean donationLink = deed.hasDonationLink();
        if (isStory && donationLink) {
            btnDonate.setVisibility(VISIBLE);
            if (deed.isSponsorship()) {
                btnDonate.setText(R.string.donation_card_sponsor_button);
            }
        }

        if (deed.isMyNameIsAhmet()) {
            btnDonate.setVisibility(VISIBLE);
            btnDonate.setText(R.string.my_name_is_ahmet_card_button_title);
        }

        // Runs after the MyNameIsAhmet check, so a deed with both flags ends up with this label.
        if (deed.isShareYourTable()) {
            btnDonate.setVisibility(VISIBLE);
            btnDonate.setText(R.string.share_your_table_card_button_title);
        }


        updateProgress();
    }

    /**
     * Sets the title to the name and the description to the spot before styling, because VIEW_16
     * in updateStyle overwrites them. The category title is always hidden here, though it still
     * receives text and a tint. The two special deeds return early with fixed button colours, so
     * applyCategoryColor does not replace them.
     */
    public void bind(GoodDeed deed) {
        this.deed = deed;

        tvTitle.setText(deed.getName(getContext()));
        tvDescription.setText(deed.getSpot());

        tvCategoryTitle.setVisibility(View.GONE);
        tvCategoryTitle.setText(deed.getTabInfo().getName());

        updateStyle();

        if (this.deed.isMyNameIsAhmet()) {
            applyButtonColor("#0C8ADF");
            return;
        } else if (this.deed.isShareYourTable()) {
            applyButtonColor("#F04040");
            return;
        }

        applyCategoryColor(this.deed.getTabid());
    }

    /**
     * Loads the background on every attach and reads deed, so an attach before bind throws
     * NullPointerException. The two special deeds use bundled drawables. Other deeds load from
     * ProjectSettings.IMAGE_BASE_URL joined to the deed's image path by plain concatenation, so
     * any separator must come from one of the two parts. Every load cross-fades in and is cached
     * with DiskCacheStrategy.ALL.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (deed.isMyNameIsAhmet()) {
            DrawableCrossFadeFactory config = new DrawableCrossFadeFactory
                    .Builder()
                    .setCrossFadeEnabled(true)
                    .build();

            Glide.with(activity)
                    .load(R.drawable.my_name_is_ahmet_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade(config))
                    .into(ivBg);
            return;
        }

        if (deed.isShareYourTable()) {
            DrawableCrossFadeFactory config = new DrawableCrossFadeFactory
                    .Builder()
                    .setCrossFadeEnabled(true)
                    .build();

            Glide.with(activity)
                    .load(R.drawable.share_your_table_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade(config))
                    .into(ivBg);
            return;
        }

        DrawableCrossFadeFactory config = new DrawableCrossFadeFactory
                .Builder()
                .setCrossFadeEnabled(true)
                .build();

        String imgRoot = ProjectSettings.IMAGE_BASE_URL;
        String path = imgRoot + deed.getImage();

        Glide.with(activity)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade(config))
                .into(ivBg);
    }

    /**
     * A card tap hands the deed and the card's views to the listener, with true as the last
     * argument. A donate tap logs the deed to AnalyticsTracker first and then routes through
     * openDonation.
     */
    @Override
    public void onClick(View v) {
        if (flContainer == v) {

            listener.onDeedClick(deed, cardView, flContainer, ivBg, llInfoContainerTop, tvTitle, true);
        } else if (btnDonate == v) {
            AnalyticsTracker.getInstance(getContext()).logHomeButtonClick(deed);

            openDonation();
        }
    }
}
