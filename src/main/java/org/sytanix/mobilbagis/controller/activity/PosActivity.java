/*
 * Shows a payment page in a WebView and passes payment links on to another activity. The caller
 * supplies the page URL and basket ID as extras, and the page is loaded from initBindings.
 * Progress is shown once for each run of navigation: each page start cancels any pending hide and
 * shows progress only if it is not already up, and each page finish schedules the hide 1.5 seconds
 * later. A redirect chain therefore keeps one indicator up. Links containing the payment link text
 * are opened with ACTION_VIEW for a result, and a result code of 1000 reloads the original URL.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;

import app.base.BaseActivity2;
import app.base.ResponseActivity;
import util.DebugLog;

public class PosActivity extends ResponseActivity {
    /**
     * Request code for the payment link activity; onActivityResult checks it before reloading.
     */
    public static final int POS_REQUEST_CODE = BaseActivity2.nextId();

    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private String basketId;

    /**
     * True while progress is showing; it is set by startPaymentOnce and cleared by the delayed
     * handler message.
     */
    private boolean paymentInProgress;

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cancels a hide scheduled by an earlier onPageFinished, so a redirect that starts
            // within 1500 ms keeps the indicator up.
            handler.removeMessages(0);
            startPaymentOnce();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The hide runs only if no new page starts within 1500 ms.
            handler.sendEmptyMessageDelayed(0, 1500);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            final String url = request.getUrl().toString();
            // Matches the text anywhere in the URL, not only as its start.
            if (url.contains("mobilbagis://payment")) {
                DebugLog.log("hop", "deeplink : " + url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The basket ID travels with the link so the receiving activity gets it too.
                intent.putExtra("EXTRA_BASKET_ID", basketId);
                intent.setData(Uri.parse(url));
                startActivityForResult(intent, POS_REQUEST_CODE);
                // Returning true stops the WebView from loading this URL itself.
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    };

    /**
     * Runs on the main thread, and its only message (what 0) hides progress and clears the flag.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            resetPaymentInProgress();
        }
    };

    private void resetPaymentInProgress() {
        dismissProgress();
        paymentInProgress = false;
    }

    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * The flag keeps showProgress to one call until resetPaymentInProgress runs.
     */
    private void startPaymentOnce(){
        if(!paymentInProgress){
            paymentInProgress =true;
            showProgress();
        }
    }

    public static void start(Activity activity, String url, String basketId){
        Intent intent = new Intent(activity, PosActivity.class);
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_BASKET_ID", basketId);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void initPresenters() {
        url = getIntent().getStringExtra("EXTRA_URL");
        basketId = getIntent().getStringExtra("EXTRA_BASKET_ID");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result of 1000 from the payment link activity reloads the page; other results
        // leave the WebView as it is.
        if (requestCode == POS_REQUEST_CODE && resultCode == 1000) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initBindings() {
        webView.loadUrl(url);
        configureWebView();
    }
}
