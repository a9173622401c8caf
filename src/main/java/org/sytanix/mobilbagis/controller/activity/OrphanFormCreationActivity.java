package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.FormDesignListFragment2;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

/**
 * Lists the form templates of one orphan's sponsorship (FormDesignListFragment2) under the
 * orphan's name; a template opens as a PDF. Opened through Companion.start, as a Kotlin screen is.
 */
public class OrphanFormCreationActivity extends ResponseActivity implements View.OnClickListener {
    /**
     * All three keys are read back only in readExtras. A missing id reads as 0 and a missing name
     * as null.
     */
    private static final String EXTRA_SPONSOR_ID = BaseActivity2.nextExtraKey();
    private static final String EXTRA_REFERENCE_ID = BaseActivity2.nextExtraKey();
    private static final String EXTRA_NAME = BaseActivity2.nextExtraKey();

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    private int sponsorId;
    private int referenceId;
    private String name;

    /** The screen's starters, named as the Kotlin companion object the callers use. */
    public static final class Companion {
        /**
         * Not instantiable. Only the static starter is used.
         */
        private Companion() {
        }

        /**
         * The extras are put with these three keys, so callers must come through here.
         */
        public static void start(Activity activity, int sponsorId, int referenceId, String name) {
            Intent intent = new Intent(activity, OrphanFormCreationActivity.class);
            intent.putExtra(EXTRA_SPONSOR_ID, sponsorId);
            intent.putExtra(EXTRA_REFERENCE_ID, referenceId);
            intent.putExtra(EXTRA_NAME, name);
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_orphan_form_creation;
    }

    @Override
    public void readExtras() {
        this.sponsorId = getIntent().getIntExtra(EXTRA_SPONSOR_ID, 0);
        this.referenceId = getIntent().getIntExtra(EXTRA_REFERENCE_ID, 0);
        this.name = getIntent().getStringExtra(EXTRA_NAME);
    }

    /**
     * Uses the values from readExtras. Without extras, both ids reach the fragment as 0 and the
     * name as null.
     */
    @Override
    public void initFragments() {
        // The templates are the sponsorship's; the orphan's reference id is the form number.
        FormDesignListFragment2.newInstance(this, sponsorId, referenceId, name);
    }

    @Override
    public void initViews() {
        // A null name leaves the title empty.
        tvTitle.setText(name);
        llBackButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back row has a listener here, and it acts as the system back.
        if (llBackButton == view) {
            onBackPressed();
        }
    }
}
