/*
 * Takes an HTML string through an intent extra, keeps it in form, and loads it into the WebView
 * after JavaScript has been turned on. The close button ends the screen through finishActivity().
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;

/**
 * Shows a form handed over as HTML text in a WebView; the close button leaves the screen.
 */
public class FormActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * Key comes from nextExtraKey(), and start() and readExtras() share it.
     */
    private static final String EXTRA_FORM = BaseActivity2.nextExtraKey();

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btnClose)
    Button btnClose;

    private String form;

    public static void start(Activity activity, String form) {
        Intent intent = new Intent(activity, FormActivity.class);
        intent.putExtra(EXTRA_FORM, form);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_form;
    }

    @Override
    public void readExtras() {
        form = getIntent().getStringExtra(EXTRA_FORM);
    }

    @Override
    public void initViews() {
        // Turned on before initData() loads the page, so any scripts inside the form run when it
        // loads.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initListeners() {
        btnClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A missing extra leaves form null, and it is shown as an empty page. A null base URL
        // gives the page about:blank as its base, so relative links inside the form do not
        // resolve.
        webView.loadDataWithBaseURL(null, form == null ? "" : form, "text/html", "UTF-8", null);
    }

    @Override
    public void onClick(View v) {
        if (btnClose == v) {
            finishActivity();
        }
    }
}
