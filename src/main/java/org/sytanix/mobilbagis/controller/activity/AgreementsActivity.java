/*
 * Shows a fixed string resource in tvContent and closes on the close button. It sends no request,
 * so none of its text comes from the server.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;

/**
 * Shows the distance donation agreement; the close button leaves the screen.
 */
public class AgreementsActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * Kotlin-style companion, so callers write AgreementsActivity.Companion.start(activity).
     */
    public static final Companion Companion = new Companion();

    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnClose)
    Button btnClose;

    /**
     * The private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {

        private Companion() {
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, AgreementsActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_agreements;
    }

    @Override
    public void initListeners() {
        btnClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Set once, when data is initialised; the text never changes while the screen is open.
        tvContent.setText(R.string.agreements_text);
    }

    @Override
    public void onClick(View v) {
        if (btnClose == v) {
            // No result is set before the screen closes.
            finishActivity();
        }
    }
}
