/*
 * Shows a block of text with an OK button that closes the screen. The caller hands the text to
 * start, which stores it as an intent extra; initPresenters reads it back and puts it in the
 * TextView.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;

public class ShareYourTableHelperActivity extends ResponseActivity implements View.OnClickListener {
    private static final String EXTRA_TEXT = BaseActivity2.nextExtraKey();

    @BindView(R.id.btnOkay)
    Button btnOkay;

    @BindView(R.id.tvText)
    TextView tvText;

    private String text;

    public static void start(Activity activity, String text) {
        Intent intent = new Intent(activity, ShareYourTableHelperActivity.class);

        // A null text falls back to a string resource. Each carriage return becomes a newline
        // first, then each newline becomes the platform separator, so "a\r\nb" turns into a, two
        // separators, b.
        if(text == null) {
            text = activity.getString(R.string.share_your_table_helper_activity_desc);
            text = text.replace("\r", "\n").replace("\n", System.lineSeparator());
        }

        intent.putExtra(EXTRA_TEXT, text);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        btnOkay.setOnClickListener(this);
    }

    @Override
    public void initPresenters() {
        text = getIntent().getStringExtra(EXTRA_TEXT);
        tvText.setText(text);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_your_table_helper;
    }

    @Override
    public void onClick(View view) {
        if(btnOkay == view) {
            finish();
        }
    }
}
