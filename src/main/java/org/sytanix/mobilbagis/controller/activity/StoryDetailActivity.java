/*
 * Shows a good-deed story screen: a background image loaded with Glide, the story page in a
 * WebView, the title placed at the top or bottom, and up to three action buttons (top, bottom and
 * sticky). Extras are read in readExtras, then initViews lays out the title, image and buttons,
 * and loadData loads the web page and logs the open. Scrolling re-checks whether the top button or
 * bottom container is visible and slides the sticky button between translation 0 and stickyOffset;
 * stickyVisible records which of the two it is at. Any action button opens either the sponsorship
 * explore screen or the donate sheet, and a basket-add event closes this screen with RESULT_OK.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import util.DebugLog;
import util.DimenUtils;
import util.ShareHelper;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;

import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.model.Language;
import app.screen.AnalyticsTracker;

public class StoryDetailActivity extends ResponseActivity implements View.OnClickListener,
        NestedScrollView.OnScrollChangeListener {

    /**
     * Keys are generated once per class load. start and readIntentExtras must use these same
     * fields.
     */
    private final static String extraDeed = BaseActivity2.nextExtraKey();
    /**
     * When this extra is absent, readExtras falls back to false and the title goes to the bottom
     * container.
     */
    private final static String extraFromTop = BaseActivity2.nextExtraKey();
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.ibClose)
    ImageButton ibClose;
    @BindView(R.id.tvTitleTop)
    TextView tvTitleTop;
    @BindView(R.id.tvTitleBottom)
    TextView tvTitleBottom;
    @BindView(R.id.llInfoContainerTop)
    LinearLayout llInfoContainerTop;
    @BindView(R.id.llInfoContainerBottom)
    LinearLayout llInfoContainerBottom;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.btnActionTop)
    Button btnActionTop;
    @BindView(R.id.btnActionBottom)
    Button btnActionBottom;
    @BindView(R.id.btnActionSticky)
    Button btnActionSticky;
    @BindView(R.id.flBottomBtnContainer)
    FrameLayout flBottomBtnContainer;
    /**
     * True while the sticky button sits at the stickyOffset translation and false while it is at
     * 0. The show and hide methods check it so repeated scroll callbacks do not restart the
     * animation.
     */
    private boolean stickyVisible;
    private GoodDeed deed;
    private boolean titleAtTop;
    /**
     * Scratch rectangle shared by both visibility checks. getLocalVisibleRect overwrites it, so
     * each check first refills it from the scroll view's hit rect.
     */
    private Rect hitRect = new Rect();
    /**
     * Set to 82dp in pixels in readExtras; it is the Y translation the sticky button takes when
     * either inline button is on screen.
     */
    private int stickyOffset;
    /**
     * Hides the web view for the duration of the shared-element enter transition and shows it at
     * the end. It then removes itself, so the toggle happens only for the entry animation.
     */
    private Transition.TransitionListener transitionListener = new Transition.TransitionListener() {
        @Override
        public void onTransitionStart(Transition transition) {
            webView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            webView.setVisibility(View.VISIBLE);
            getWindow().getSharedElementEnterTransition().removeListener(transitionListener);
        }

        @Override
        public void onTransitionCancel(Transition transition) {
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }
    };

    /**
     * Extras use the per-class generated keys that readExtras reads. The caller's request code and
     * animation bundle are passed straight through, so the shared-element transition comes from
     * the caller's options.
     */
    public static void start(ResponseActivity activity, GoodDeed deed, int requestCode, Bundle animationOptions , boolean isTopAction){
        DebugLog.log("hop","storyDetailActivirty");
        Intent i = new Intent(activity, StoryDetailActivity.class);
        i.putExtra(extraDeed, deed);
        i.putExtra(extraFromTop, isTopAction );
        activity.startActivityForResult(i, requestCode, animationOptions);

    }

    private void openDonation() {
        // Sponsorship deeds go to the explore screen with their education flag; every other deed
        // opens the donate sheet with the donation extracted from the deed.
        if (deed.isSponsorship()) {
            SponsorshipExploreActivity.startForResult(activity, deed.isEducationSponsorship());
        } else {
            DonatePopupSheetFragment.showSheet((ResponseActivity) activity, deed.extractDonation());
        }
    }

    private void updateStickyButton() {
        // If either inline button is even partly visible, the sticky button moves to its offset
        // position; only when both are off screen does it return to translation 0.
        if (isTopButtonVisible() || isBottomButtonVisible()) {
            showStickyButton(true);
        } else {
            hideStickyButton();
        }
    }

    private void updateActionButtons() {
        // Without a donation link, all three buttons are GONE and keep their layout colours. With
        // one, sponsorship deeds get the sponsor label, and other deeds keep the text set in the
        // layout.
        if (deed.hasDonationLink()) {
            btnActionTop.setVisibility(View.VISIBLE);
            btnActionSticky.setVisibility(View.VISIBLE);
            btnActionBottom.setVisibility(View.VISIBLE);
            if (deed.isSponsorship()) {
                btnActionTop.setText(R.string.donation_card_sponsor_button);
                btnActionSticky.setText(R.string.donation_card_sponsor_button);
                btnActionBottom.setText(R.string.donation_card_sponsor_button);
            }
            applyTabColor(deed.getTabid());
        } else {
            btnActionTop.setVisibility(View.GONE);
            btnActionSticky.setVisibility(View.GONE);
            btnActionBottom.setVisibility(View.GONE);
        }
    }

    private void applyTabColor(int tab) {
        // Color.parseColor throws IllegalArgumentException if the tab colour string is not a
        // parseable colour, so the tab id must map to a valid value.
        int color = Color.parseColor(TabInfoHelper.getTabColor(tab));
        ViewCompat.setBackgroundTintList(btnActionBottom, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(btnActionSticky, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(btnActionTop, ColorStateList.valueOf(color));
    }

    private void showStickyButton(boolean animate) {
        if (stickyVisible) return;
        stickyVisible = true;
        // A duration of 0 makes the move immediate; initViews uses this to place the button
        // without animating on first display.
        int duration = animate ? 750 : 0;
        btnActionSticky.animate().setDuration(duration).translationY(stickyOffset).start();
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings()
               .setLoadsImagesAutomatically(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    private boolean isBottomButtonVisible() {
        scrollView.getHitRect(hitRect);
        // Returns true when any part of the bottom container lies within the rectangle; hitRect is
        // overwritten by the call.
        return flBottomBtnContainer.getLocalVisibleRect(hitRect);
    }

    private boolean isTopButtonVisible() {
        scrollView.getHitRect(hitRect);
        return btnActionTop.getLocalVisibleRect(hitRect);
    }

    private void loadBackgroundImage() {
        // The stored image path is appended directly to the base URL, so it is expected without a
        // leading host.
        String image = ProjectSettings.IMAGE_BASE_URL + deed.getImage();
        DrawableCrossFadeFactory options = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestBuilder builder = (RequestBuilder) Glide.with(this)
                                                       .load(image)
                                                       .transition(DrawableTransitionOptions.withCrossFade(options))
                                                       .diskCacheStrategy(DiskCacheStrategy.ALL);

        builder.listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                return handleReady((Drawable) resource, model, target, dataSource, isFirstResource);
            }

            public boolean handleReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                // The handler posts to the current thread's looper, so the restart runs after this
                // callback returns and Glide has applied the drawable to ivBg. The true restart
                // flag starts the animation from its first frame.
                if (resource instanceof GifDrawable) {
                    // start the animated drawable from a posted runnable
                    new Handler().post(() -> resource.setVisible(true, true));
                }

                // Returning false lets Glide set the resource on ivBg itself.
                return false;
            }
        }).into(ivBg);
    }

    private void adjustBackgroundHeight() {
        // The height is set on the existing layout params before the image request is built, so
        // the image is sized for the height from DimenUtils.
        ivBg.getLayoutParams().height = DimenUtils.getImageHeight(context);
    }

    private void hideStickyButton() {
        if (!stickyVisible) return;
        stickyVisible = false;
        // The return to translation 0 uses an overshoot interpolator with tension 2, unlike the
        // plain move to the offset.
        btnActionSticky.animate().setDuration(750).translationY(0).setInterpolator(new OvershootInterpolator(2)).start();
    }

    @Override
    public void initListeners() {
        ibClose.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnActionSticky.setOnClickListener(this);
        btnActionTop.setOnClickListener(this);
        btnActionBottom.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(this);
        // This listener is removed again in its own onTransitionEnd.
        getWindow().getSharedElementEnterTransition().addListener(transitionListener);
    }

    @Override
    public void readExtras() {
        deed = (GoodDeed) getIntent().getSerializableExtra(extraDeed);
        titleAtTop = getIntent().getBooleanExtra(extraFromTop, false);
        // The offset is computed here, before initViews calls showStickyButton, so the first
        // placement uses the right distance.
        stickyOffset = DimenUtils.dpToPx(context, 82);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Every scroll event re-runs the visibility checks; the stickyVisible guards keep this
        // from restarting animations when nothing changed.
        updateStickyButton();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_story_detail;
    }

    @Override
    public void onEvent(int id, Object... extras) {
        // A successful basket add from the donate sheet finishes this screen with RESULT_OK, so
        // the caller can react through its onActivityResult.
        if (id == DonatePopupSheetFragment.BASKET_ADD_REQUEST_CODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (btnShare == v) {
            // Only EN and TR produce a story link; for any other language the share text goes out
            // without a link.
            Language language = Language.getByShortName(getApp().getShortName());
            String url = "";
            if (language == Language.EN) {
                url = "https://www.charity.example/en/story/"+deed.getURL();
            } else if (language == Language.TR) {
                url = "https://www.charity.example/anlati/"+deed.getURL();
            }
            ShareHelper.share(context, deed.getName(context), url);
        } else if (ibClose == v) {
            onBackPressed();
        } else if (btnActionBottom == v || btnActionSticky == v) {
            AnalyticsTracker.getInstance(context).logDetailBottomButtonClick(deed.extractDonation());
            openDonation();
        } else if (btnActionTop == v) {
            AnalyticsTracker.getInstance(context).logDetailTopButtonClick(deed.extractDonation());
            openDonation();
        }

    }

    @Override
    public void finishActivity() {
        // The web view is hidden before the return transition, matching the enter listener that
        // hides it while the entry animation runs.
        webView.setVisibility(View.INVISIBLE);
        finishAfterTransition();
        super.finishActivity();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The page URL comes straight from the deed.
        webView.loadUrl(deed.getWebView());
        setupWebView();
        AnalyticsTracker.getInstance(context).logGoodDeedOpened(deed);
    }

    @Override
    public void initViews() {
        // The extra picks which of the two info containers holds the title; the other one is
        // hidden.
        if(titleAtTop) {
            llInfoContainerBottom.setVisibility(View.GONE);
            llInfoContainerTop.setVisibility(View.VISIBLE);
            tvTitleTop.setText(deed.getName(context));
        } else {
            llInfoContainerBottom.setVisibility(View.VISIBLE);
            llInfoContainerTop.setVisibility(View.GONE);
            tvTitleBottom.setText(deed.getName(context));
        }
        adjustBackgroundHeight();
        loadBackgroundImage();
        updateActionButtons();
        // Starts with the sticky button already moved by stickyOffset, without animation; later
        // scroll events decide whether it moves back.
        showStickyButton(false);
    }
}
