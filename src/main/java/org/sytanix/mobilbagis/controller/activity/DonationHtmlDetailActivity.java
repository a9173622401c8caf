/*
 * Shows one donation's detail screen: a header with image, title and tab chip, a WebView with the
 * donation's page, progress figures, and three action buttons that open a donate, Qurban or
 * sponsorship flow. The donation comes from the Intent, and onLayoutReady either binds a detail
 * response carried in the Intent or requests one, which bindDetailResponse applies. The
 * htmlPreloaded flag decides when the header and WebView are filled: in initBindings and
 * onLayoutReady when false, or only once the detail response arrives when true. Scrolling drives
 * the toolbar background, the collapsed title row and the sticky button. A completed action
 * reported by a popup sheet finishes the screen with RESULT_OK.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import app.screen.AnalyticsTracker;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.model.ApiAction;
import app.model.Language;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.controller.fragment.popup.QurbanPopupSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.data.ProjectSupport;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.request.donate.GetDonateHtmlDetailRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;
import org.sytanix.mobilbagis.model.response.donate.GetDonateHtmlDetailResponse;

import util.DebugLog;
import util.DimenUtils;
import util.ShareHelper;

public class DonationHtmlDetailActivity extends ResponseActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.flToolbar)
    FrameLayout flToolbar;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvScreenCategoryTitle)
    TextView tvScreenCategoryTitle;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.btnActionTop)
    Button btnActionTop;
    @BindView(R.id.btnActionSticky)
    Button btnActionSticky;

    @BindView(R.id.btnActionBottom)
    Button btnActionBottom;
    @BindView(R.id.ibClose)
    ImageButton ibClose;
    @BindView(R.id.ibShare)
    ImageButton ibShare;
    @BindView(R.id.tvCategoryTitle)
    TextView tvCategoryTitle;
    @BindView(R.id.tvTitleTop)
    TextView tvTitleTop;
    @BindView(R.id.llInfoContainerTop)
    LinearLayout llInfoContainerTop;
    @BindView(R.id.tvPeopleCount)
    TextView tvPeopleCount;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.llProgress)
    LinearLayout llProgress;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.tvPeopleCount2)
    TextView tvPeopleCount2;
    @BindView(R.id.tvProgress2)
    TextView tvProgress2;
    @BindView(R.id.llProgress2)
    LinearLayout llProgress2;
    @BindView(R.id.flBottomBtnContainer)
    FrameLayout flBottomBtnContainer;


    /**
     * Intent extra keys shared by the static starters and initPresenters, which reads each one
     * back.
     */
    private static final String EXTRA_DONATION = BaseActivity2.nextExtraKey();
    private static final String EXTRA_DETAIL_RESPONSE = BaseActivity2.nextExtraKey();
    private static final String EXTRA_FLAG=BaseActivity2.nextExtraKey();
    private static final String EXTRA_HOP_START=BaseActivity2.nextExtraKey();
    private static final String EXTRA_PRELOADED=BaseActivity2.nextExtraKey();

    /**
     * Pixel distance, from dpToPx with 200, by which showStickyButton translates the sticky button
     * down; hideStickyButton brings it back to translation 0.
     */
    private int stickyButtonOffset;

    private Donation donation;
    private GetDonateHtmlDetailResponse detailResponse;

    private boolean extraFlag;
    /**
     * True after showStickyButton moved the button by the offset, false after hideStickyButton
     * returned it; both return early when the state already matches, so repeated scroll events
     * don't restart the animation.
     */
    private boolean stickyShown;
    /**
     * Read from EXTRA_HOP_START; in the non-preloaded path it decides whether the WebView starts
     * visible or invisible.
     */
    private boolean webViewVisibleOnEnter;
    /**
     * Read from EXTRA_PRELOADED; when true, the header, tab info and WebView loading wait for
     * bindDetailResponse instead of running in initBindings and onLayoutReady.
     */
    private boolean htmlPreloaded;
 
    /**
     * One Rect reused by both visibility checks on every scroll event; each check fills it before
     * use, so no value carries over between calls.
     */
    private Rect hitRect = new Rect();

    /**
     * Set only by loadTabInfo; updateActionButtonText and applyButtonColor read it, so they must
     * not run before it is set.
     */
    private GetTabInfoResponse.TabInfo tabInfo;


    /**
     * Keeps the WebView hidden during the shared-element enter transition and shows it when the
     * transition ends; initBindings adds it only in the non-preloaded path.
     */
    private Transition.TransitionListener transitionListener = new Transition.TransitionListener() {

        @Override
        public void onTransitionStart(Transition p0) {
            webView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTransitionEnd(Transition p0) {
            webView.setVisibility(View.VISIBLE);
            // The listener removes itself, so it fires for this one enter transition only.
            getWindow().getSharedElementEnterTransition().removeListener(transitionListener);
        }

        @Override
        public void onTransitionCancel(Transition p0) {

        }

        @Override
        public void onTransitionPause(Transition p0) {

        }

        @Override
        public void onTransitionResume(Transition p0) {

        }
    };

    /**
     * Starts the screen for a result; EXTRA_PRELOADED is always true here, so the header and page
     * fill only after the detail response, and EXTRA_HOP_START is absent, so it reads false.
     */
    public static void startDonationDetail(ResponseActivity context, Donation donation, int requestCode, Bundle transitionBundle, boolean flag) {
        Intent intent = new Intent(context, DonationHtmlDetailActivity.class);
        intent.putExtra(EXTRA_DONATION, donation);
        intent.putExtra(EXTRA_FLAG, flag);
        intent.putExtra(EXTRA_PRELOADED, true);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Here flag goes into EXTRA_PRELOADED, not EXTRA_FLAG, and EXTRA_HOP_START is true, so in the
     * non-preloaded path the WebView starts visible.
     */
    public static void startDonationDetailForResult(ResponseActivity context, Donation donation, boolean flag,int requestCode) {
        Intent intent = new Intent(context, DonationHtmlDetailActivity.class);
        DebugLog.log("hop","start inda : "+flag);

        intent.putExtra(EXTRA_DONATION, donation);
        intent.putExtra(EXTRA_HOP_START, true);
        intent.putExtra(EXTRA_PRELOADED, flag);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    public void initViews() {
        ibClose.setOnClickListener(this);
        ibShare.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnActionTop.setOnClickListener(this);
        btnActionSticky.setOnClickListener(this);
        btnActionBottom.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void initPresenters() {
      
        DebugLog.log("hop","donateHtmlActivity");

        donation = (Donation) getIntent().getSerializableExtra(EXTRA_DONATION);
        detailResponse = (GetDonateHtmlDetailResponse) getIntent().getSerializableExtra(EXTRA_DETAIL_RESPONSE);

        // A detail response passed in the Intent wins: its detail replaces the donation read just
        // above.
        if (detailResponse != null)
            donation = detailResponse.getDetail();

        htmlPreloaded=getIntent().getBooleanExtra(EXTRA_PRELOADED,false);
        DebugLog.log("hop","assignObects  :"+htmlPreloaded);

        extraFlag=getIntent().getBooleanExtra(EXTRA_FLAG,false);

        stickyButtonOffset = DimenUtils.dpToPx(context, 200);
        webViewVisibleOnEnter = getIntent().getBooleanExtra(EXTRA_HOP_START,false);


    }

    @Override
    public void initBindings() {

        // The non-preloaded path fills the header from the Intent's donation right away; the
        // preloaded path runs the same steps later in bindDetailResponse.
        if(!htmlPreloaded) {

            webView.setVisibility(webViewVisibleOnEnter ? View.VISIBLE : View.INVISIBLE);
            getWindow().getSharedElementEnterTransition().addListener(transitionListener);

            loadBackgroundImage();

            llInfoContainerTop.setVisibility(View.VISIBLE);

            tvTitleTop.setText(donation.getContentName());
            tvTitle.setText(donation.getContentName());

            GetTabInfoResponse.TabInfo tabInfo = donation.getTabInfo();
            tvScreenCategoryTitle.setText(tabInfo.getName());
            // Color.parseColor throws IllegalArgumentException if the tab color is not a valid
            // color string such as #RRGGBB.
            tvScreenCategoryTitle.setTextColor(Color.parseColor(tabInfo.getColor()));

            tvCategoryTitle.setText(tabInfo.getName());
            tvCategoryTitle.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tabInfo.getColor())));

            // Sets the tabInfo field, then updates progress, button text and button color from it.
            loadTabInfo(donation.getTabID());
        }
        // animate false gives a zero duration, so the sticky button starts at the offset with no
        // visible motion and stickyShown becomes true.
        showStickyButton(false);

        // No scroll event has fired yet, so the toolbar is matched to the current position: at
        // scrollY 0 the title row is gone and the toolbar transparent.
        llTitle.setVisibility(scrollView.getScrollY() > 0 ? View.VISIBLE : View.GONE);
        flToolbar.setBackgroundColor(context.getColor(scrollView.getScrollY() <= 0 ?
                R.color.transparent : R.color.bg_primary));

        // RenderEffect exists only from API 31 (Android 12), so older devices get no blur on the
        // two image buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffect blurEffect = RenderEffect.createBlurEffect(1f, 1f, Shader.TileMode.CLAMP);
            ibClose.setRenderEffect(blurEffect);
            ibShare.setRenderEffect(blurEffect);
        }

    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // The non-preloaded path configures and loads the WebView here; the preloaded path does it
        // in bindDetailResponse.
        if(!htmlPreloaded) {
            setupWebView();
            webView.loadUrl(donation.getWebView());
        }

        requestDetail();

        AnalyticsTracker.getInstance(context).logDonationOpened(donation);

        // Repeats the toolbar sync from initBindings once layout is done.
        llTitle.setVisibility(scrollView.getScrollY() <= 0 ? View.GONE : View.VISIBLE);
        flToolbar.setBackgroundColor(context.getColor(scrollView.getScrollY() <= 0 ?
                R.color.transparent : R.color.bg_primary));
    }

    /**
     * Applies a detail response: swaps a fake donation for the real detail, fills header and
     * WebView in the preloaded path, and always updates progress. The cast relies on onResponse
     * passing only DONATE_HTML_DETAIL replies.
     */
    private void bindDetailResponse(BaseResponse response) {
        GetDonateHtmlDetailResponse detailResponse = (GetDonateHtmlDetailResponse) response;

        // Replacing a fake donation makes later shares, clicks and analytics use the detail from
        // the response.
        if (donation.isFake()) {
            donation = detailResponse.getDetail();
            tvTitleTop.setText(donation.getContentName());
        }

        if(htmlPreloaded ) {

            String imageUrl = ProjectSettings.IMAGE_BASE_URL + donation.getContentMobileImageLink();
            Glide.with(this).load(imageUrl).into(ivBg);

            llInfoContainerTop.setVisibility(View.VISIBLE);

            tvTitleTop.setText(donation.getContentName());
            tvTitle.setText(donation.getContentName());

            GetTabInfoResponse.TabInfo tabInfo = donation.getTabInfo();
            tvScreenCategoryTitle.setText(tabInfo.getName());
            tvScreenCategoryTitle.setTextColor(Color.parseColor(tabInfo.getColor()));

            tvCategoryTitle.setText(tabInfo.getName());
            tvCategoryTitle.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tabInfo.getColor())));

            // Shown directly, since this path never adds the transition listener that would reveal
            // it.
            webView.setVisibility(View.VISIBLE);
            loadTabInfo(donation.getTabID());
            String webViewUrl = donation.getWebView();
            setupWebView();
            webView.loadUrl(webViewUrl);


        }

        // Uses the response's project support, so in the preloaded path it overrides what
        // loadTabInfo just drew from the donation.
        updateProgress(detailResponse.getProjectsupport());
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean parsed) {
        // Only parsed replies for the detail action are bound; any other action or an unparsed
        // reply is ignored.
        if (action == ApiAction.DONATE_HTML_DETAIL && parsed) {
            bindDetailResponse(response);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_donation_html_detail;
    }

    @Override
    public void onEvent(int resultCode, Object... data) {
        if (resultCode == QurbanPopupSheetFragment.resultCode) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        if (resultCode == DonatePopupSheetFragment.BASKET_ADD_REQUEST_CODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (btnActionTop == view) {
            AnalyticsTracker.getInstance(context).logDetailTopButtonClick(donation);
            openDonateSheet();
        } else if (btnActionSticky == view || btnActionBottom == view) {
            AnalyticsTracker.getInstance(context).logDetailBottomButtonClick(donation);
            openDonateSheet();
        } else if (btnShare == view || ibShare == view) {
            shareDonation();
        } else if (ibClose == view) {
            onBackPressed();
        }
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateStickyButton();
        llTitle.setVisibility(scrollY <= 0 ? View.GONE : View.VISIBLE);
        flToolbar.setBackgroundColor(context.getColor(scrollY <= 0 ?
                R.color.transparent : R.color.bg_primary));
    }

    private void requestDetail() {
        // A response from the Intent is bound at once, with no network request.
        if (detailResponse != null) {
            bindDetailResponse(detailResponse);
            return;
        }

        // The request is keyed by the donation's local URL; with this activity as sender, the
        // reply arrives through onResponse.
        GetDonateHtmlDetailRequest getDonateHtmlDetailRequest = new GetDonateHtmlDetailRequest(donation.getLocalURL());
        getDonateHtmlDetailRequest.setSender(this);
        sendRequest(getDonateHtmlDetailRequest, false);
    }

    // The sticky button is moved out by the offset while the top or bottom action button is on screen
    private void updateStickyButton() {
        // Example: top button scrolled away and bottom container not yet in view gives false and
        // false, so hideStickyButton returns the button to translation 0.
        if (isTopButtonVisible() || isBottomButtonVisible()) {
            showStickyButton(true);
        } else {
            hideStickyButton();
        }
    }

    private void shareDonation() {
        // The app's short language name picks the share URL; for any language other than EN or TR
        // it stays an empty string.
        String locale = getApp().getShortName();

        Language language = Language.getByShortName(locale);
        String shareUrl = "";
        if (language == Language.EN) {
            shareUrl = "https://www.charity.example/en/donate/" + donation.getLocalURL();
        } else if (language == Language.TR) {
            shareUrl = "https://www.charity.example/bagis/" + donation.getLocalURL();
        }

        ShareHelper.share(context, donation.getContentName(), shareUrl);
    }

    private void updateActionButtonText() {
        int resId;

        // Priority is sponsorship first, then a Qurban tab, else the plain donate text; all three
        // buttons get the same string.
        if (donation.isSponsorship())
            resId = R.string.donation_card_sponsor_button;
        else if (tabInfo.isQurban())
            resId = R.string.donation_card_qurban_button;
        else
            resId = R.string.donation_card_donate_button;

        btnActionSticky.setText(resId);
        btnActionTop.setText(resId);
        btnActionBottom.setText(resId);
    }

    private void applyButtonColor() {
        // Same parseColor rule as the header: the tab color must be a valid color string or this
        // throws.
        int color = Color.parseColor(tabInfo.getColor());

        ViewCompat.setBackgroundTintList(btnActionTop, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(btnActionSticky, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(btnActionBottom, ColorStateList.valueOf(color));
    }

    private void updateProgress(ProjectSupport projectSupport) {
        // A null projectSupport hides both progress blocks; otherwise both blocks show identical
        // values.
        boolean visible = projectSupport != null;

        llProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);

        llProgress2.setVisibility(visible ? View.VISIBLE : View.GONE);
        progressBar2.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            // The int cast drops any fraction, e.g. 67.9 becomes 67 and the label reads %67.
            int percentage = (int) projectSupport.getPercentage();

            progressBar.setProgress(percentage);
            tvProgress.setText("%" + percentage);
            tvPeopleCount.setText(getString(R.string.donation_progress_text, PriceFormatter.formatPrice(projectSupport.getDonorCount())));

            progressBar2.setProgress(percentage);
            tvProgress2.setText("%" + percentage);
            tvPeopleCount2.setText(getString(R.string.donation_progress_text, PriceFormatter.formatPrice(projectSupport.getDonorCount())));
        }
    }

    /**
     * With animate false the duration is 0, so the button jumps straight to the offset.
     */
    private void showStickyButton(boolean animate) {
        if (stickyShown)
            return;

        stickyShown = true;

        btnActionSticky.animate()
                .setDuration(animate ? 750 : 0)
                .translationY(stickyButtonOffset)
                .start();
    }

    private void hideStickyButton() {
        if (!stickyShown)
            return;

        stickyShown = false;

        // OvershootInterpolator with tension 2 carries the button slightly past 0 before it
        // settles back.
        btnActionSticky.animate()
                .setDuration(750)
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(2f))
                .start();
    }

    private void setupWebView() {
        // JavaScript and DOM storage are enabled for the page; wide viewport with overview mode
        // scales the page to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                DebugLog.log("webView.onReceivedError");

                // Only a main-frame failure with non-empty inline HTML swaps the page for that
                // HTML; failed images or scripts inside the page leave it as is.
                if (request.isForMainFrame() && !TextUtils.isEmpty(donation.getHTMLContent()))
                    view.loadDataWithBaseURL(null, donation.getHTMLContent(), "text/html", "UTF-8", null);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                DebugLog.log("webView.onReceivedHttpError");

                // Same fallback for HTTP error statuses such as 404 or 500 on the main document.
                if (request.isForMainFrame() && !TextUtils.isEmpty(donation.getHTMLContent())) {
                    view.loadDataWithBaseURL(null, donation.getHTMLContent(), "text/html", "UTF-8", null);
                }
            }
        });
    }

    private boolean isBottomButtonVisible() {
        scrollView.getHitRect(hitRect);
        // getLocalVisibleRect returns true when any part of the bottom container is on screen, and
        // writes the visible part into hitRect.
        return flBottomBtnContainer.getLocalVisibleRect(hitRect);
    }

    private boolean isTopButtonVisible() {
        scrollView.getHitRect(hitRect);
        // Same check for the top action button.
        return btnActionTop.getLocalVisibleRect(hitRect);
    }

    private void loadBackgroundImage() {
        String imageUrl = ProjectSettings.IMAGE_BASE_URL + donation.getContentMobileImageLink();
        Glide.with(this)
                .load(imageUrl)
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false from both callbacks lets Glide still put the image, or
                        // its error drawable, into ivBg.
                        return makeDrawableVisible((Drawable) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }


                    public boolean makeDrawableVisible(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            // setVisible(true, true) on a GifDrawable restarts its animation;
                            // posting it runs it after the current message finishes.
                            new Handler().post(() -> resource.setVisible(true, true));
                        }
                        return false;
                    }
                }).into(ivBg);
    }

    private void openDonateSheet() {
        // Sponsorships open a separate screen instead of a popup sheet.
        if (donation.isSponsorship()) {
            SponsorshipExploreActivity.start(this, donation.isEducationSponsorship());
            return;
        }

        // The tab looked up by the donation's tab ID chooses between the Qurban sheet and the
        // regular donate sheet.
        GetTabInfoResponse.TabInfo tabInfo = TabInfoHelper.getTabById(donation.getTabID());
        if (tabInfo.isQurban())
            QurbanPopupSheetFragment.showSheet((ResponseActivity) activity, donation);
        else
            DonatePopupSheetFragment.showSheet((ResponseActivity) activity, donation);
    }

    private void loadTabInfo(int tabID)
    {
        // Order matters: the field must be set before updateActionButtonText and applyButtonColor,
        // which both read it.
        tabInfo = TabInfoHelper.getTabById(tabID);
        updateProgress(donation.getProjectSupport());
        updateActionButtonText();
        applyButtonColor();

    }




    @Override
    public void finishActivity() {
        // The WebView is hidden before the return transition, as it was during the enter
        // transition; finishAfterTransition runs that transition before the screen closes.
        webView.setVisibility(View.INVISIBLE);
        finishAfterTransition();

        super.finishActivity();
    }



}
