/*
 * Detail screen for a GoodDeed passed in the intent: it shows the deed's image, title and a web
 * page, offers three action buttons that all open SpecialPagerActivity, and shares the deed as
 * text. A sticky action button is moved between two translations as the user scrolls, depending on
 * whether the top button or the bottom container is visible. When the pager returns for
 * REQUEST_BASKET_ADD, this screen closes and forwards an OK result. initPresenters fills the
 * fields that initBindings, onLayoutReady and the click handler then use.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;

import util.DimenUtils;
import util.ShareHelper;

public class SpecialHelperActivity extends ResponseActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    private static final String EXTRA_GOOD_DEED = BaseActivity2.nextExtraKey();

    @BindView(R.id.ivBg)
    ImageView ivBg;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.llInfoContainer)
    LinearLayout llInfoContainer;

    @BindView(R.id.btnActionTop)
    Button btnActionTop;

    @BindView(R.id.btnActionSticky)
    Button btnActionSticky;

    @BindView(R.id.btnActionBottom)
    Button btnActionBottom;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.btnShare)
    Button btnShare;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.ibClose)
    ImageButton ibClose;

    @BindView(R.id.clRoot)
    CoordinatorLayout clRoot;

    // Bottom bar
    @BindView(R.id.flBottomBtnContainer)
    FrameLayout flBottomBtnContainer;

    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    @BindView(R.id.cardView)
    CardView cardView;

    private GoodDeed deed;

    /**
     * stickyOffset is the translation in pixels from 82 dp; stickyShown records which of the two
     * translations was last applied, so repeated scroll events don't restart the animation.
     */
    private int stickyOffset;
    private boolean stickyShown;

    private Rect hitRect = new Rect();

    /* The web view stays hidden while the shared element enter transition runs */
    private Transition.TransitionListener transitionListener = new Transition.TransitionListener() {
        @Override
        public void onTransitionStart(Transition transition) {
            webView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            webView.setVisibility(View.VISIBLE);
            // Removing itself after the first end means later transitions on this window no longer
            // toggle the web view.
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
     * If the top button or the bottom container is at least partly visible, the button goes to
     * stickyOffset; if neither is, e.g. scrolled midway, it goes back to 0.
     */
    private void updateStickyButton() {
        if(!(isTopButtonVisible() || isBottomContainerVisible())) {
            hideStickyButton();
        }
        else {
            showStickyButton(true);
        }
    }

    private void showStickyButton(boolean doAnim) {
        // The early return keeps frequent scroll callbacks from restarting the animation; doAnim
        // false gives a zero-length move for the initial state.
        if (stickyShown) {
            return;
        }
        stickyShown = true;

        btnActionSticky.animate()
                .setDuration(doAnim ? 750L : 0L)
                .translationY(stickyOffset).start();
    }

    /**
     * The plain WebViewClient keeps link navigation inside this WebView rather than handing it to
     * an external browser.
     */
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new WebViewClient());
    }

    private boolean isBottomContainerVisible() {
        // getLocalVisibleRect overwrites the rect with the container's visible part; only its
        // boolean, true when any part is visible, is used.
        scrollView.getHitRect(hitRect);
        return flBottomBtnContainer.getLocalVisibleRect(hitRect);
    }

    private boolean isTopButtonVisible() {
        scrollView.getHitRect(hitRect);
        return btnActionTop.getLocalVisibleRect(hitRect);
    }

    private void loadBackground() {
        String bgUrl = ProjectSettings.imageBaseUrl + deed.getImage();
        Glide.with(this)
                .load(bgUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // GIFs are restarted from their first frame on a later pass of the current
                        // looper; returning false still lets Glide put the drawable into ivBg.
                        if(resource instanceof GifDrawable) {
                            new Handler().post(() -> resource.setVisible(true, true));
                        }

                        return false;
                    }
                })
                .into(ivBg);
    }

    private void hideStickyButton() {
        // No-op unless the button was moved; it then animates back to 0 over 750 ms with overshoot
        // tension 2, passing zero briefly before settling.
        if (!stickyShown) {
            return;
        }
        stickyShown = false;

        btnActionSticky.animate()
                .setDuration(750L)
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(2f))
                .start();
    }

    /**
     * The deed travels as a Serializable extra; options can carry the shared-element transition
     * whose listener initBindings registers.
     */
    public static void start(Activity activity, GoodDeed deed, int requestCode, Bundle options) {
        Intent intent = new Intent(activity, SpecialHelperActivity.class);
        intent.putExtra(EXTRA_GOOD_DEED, deed);

        activity.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void initViews() {
        ibClose.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        btnActionTop.setOnClickListener(this);
        btnActionSticky.setOnClickListener(this);
        btnActionBottom.setOnClickListener(this);

        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void initPresenters() {
        // deed stays null if the extra is missing, and initBindings, onLayoutReady and the click
        // handler all dereference it unchecked.
        deed = (GoodDeed)getIntent().getSerializableExtra(EXTRA_GOOD_DEED);
        stickyOffset = DimenUtils.dpToPx(context, 82);
    }

    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateStickyButton();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_special_helper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code closes this screen, but only RESULT_OK is forwarded; otherwise the
        // result stays as set before, by default canceled.
        if(requestCode == MainActivity.REQUEST_BASKET_ADD) {
            if(resultCode == RESULT_OK) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The pager is started under REQUEST_BASKET_ADD so its outcome reaches onActivityResult.
        if(btnActionTop == view || btnActionSticky == view || btnActionBottom == view) {
            SpecialPagerActivity.launch(activity, deed, MainActivity.REQUEST_BASKET_ADD);
        }
        else if(ibClose == view) {
            onBackPressed();
        }
        else if(btnShare == view) {
            String description = Html.fromHtml(deed.getContent()).toString();
            String playStoreLink = "Google Play Store: https://play.google.com/store/apps/details?id="+getPackageName();
            String appStoreLink = "iOS App Store: itms-apps://itunes.apple.com/app/idYOUR_APP_STORE_ID";
            String share = getString(R.string.mobile_apps);

            // The message is a newline, the HTML content as plain text, the mobile-apps string,
            // then the two store lines, each after a blank line.
            ShareHelper.share(activity, deed.getName(context), "\n" + description + "\n" + share + "\n\n" + playStoreLink + "\n\n" + appStoreLink);
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();

        webView.loadUrl(deed.getWebView());
        setupWebView();
    }

    @Override
    public void initBindings() {
        tvTitle.setText(deed.getSpot());

        btnActionTop.setText(deed.getName(context));
        btnActionSticky.setText(deed.getName(context));
        btnActionBottom.setText(deed.getName(context));

        // This assumes the window has a shared element enter transition; the listener removes
        // itself in onTransitionEnd.
        getWindow().getSharedElementEnterTransition()
                .addListener(transitionListener);

        ivBg.getLayoutParams().height = DimenUtils.getImageHeight(context);
        loadBackground();
        // getColor must return a string Color.parseColor accepts, such as "#RRGGBB"; anything else
        // throws IllegalArgumentException.
        int bgColor = Color.parseColor(deed.getColor());

        webView.setBackgroundColor(0); /* Transparent background */

        ViewCompat.setBackgroundTintList(btnActionTop, ColorStateList.valueOf(bgColor));
        ViewCompat.setBackgroundTintList(btnActionSticky, ColorStateList.valueOf(bgColor));
        ViewCompat.setBackgroundTintList(btnActionBottom, ColorStateList.valueOf(bgColor));

        // stickyShown starts false, so this always moves the button to stickyOffset once without
        // animation; later scrolls decide where it stays.
        showStickyButton(false);
    }
}
