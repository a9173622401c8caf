/*
 * Shows one piece of text and an okay button that closes the screen. startHelper puts the text in
 * an extra, falling back to a string resource when it is null, and initPresenters reads that extra
 * back into the text view.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;

public class MyNameIsAhmetHelperActivity extends ResponseActivity implements View.OnClickListener {

    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.btnOkay)
    Button btnOkay;

    private String text;

    private static final String EXTRA_TEXT = BaseActivity2.nextExtraKey();

    public static void startHelper(final Activity activity, final String text) {
        Intent intent = new Intent(activity, MyNameIsAhmetHelperActivity.class);
        String exText = text;
        // A null text is replaced by the default description, so the extra always holds a string.
        if (exText == null) {
            exText = activity.getString(R.string.my_name_is_ahmet_helper_activity_desc);
        }
        intent.putExtra(EXTRA_TEXT, exText);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        btnOkay.setOnClickListener(this);
    }

    @Override
    public void initPresenters() {
        // The text comes from the extra that startHelper sets; a start without that extra leaves
        // the view with null text.
        text = getIntent().getStringExtra(EXTRA_TEXT);

        tvText.setText(text);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_name_is_ahmet_helper;
    }

    @Override
    public void onClick(final View v) {
        if (btnOkay == v) {
            finish();
        }
    }

}
