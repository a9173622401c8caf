/*
 * Hosts a PersonInformationFragment that edits one field of the person's information, chosen by
 * the caller through an intent extra. startForResult stores the EditField, initPresenters reads it
 * back, initListeners creates the fragment, initBindings places it, and onLayoutReady hands it the
 * field. These steps need initListeners to run before initBindings and onLayoutReady, otherwise
 * informationFragment is still null there.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.account.PersonInformationFragment;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

public class PersonInformationActivity extends ResponseActivity implements View.OnClickListener{
    /**
     * Key used by both startForResult and initPresenters, so the value written is the value read.
     */
    public static final String EXTRA_INFO = BaseActivity2.nextExtraKey();
    private PersonInformationFragment informationFragment;
    private PersonInformationFragment.EditField informationType;

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    /**
     * The EditField goes in as a Serializable extra, and the result returns to the caller's
     * onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, PersonInformationFragment.EditField editField, int requestCode){
        Intent intent = new Intent(activity, PersonInformationActivity.class);
        intent.putExtra(EXTRA_INFO, editField);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
    }

    @Override
    public void initPresenters() {
        super.initPresenters();
        // Null if the activity was started without this extra.
        informationType = (PersonInformationFragment.EditField) getIntent().getSerializableExtra(EXTRA_INFO);

    }

    @Override
    public void initListeners() {
        informationFragment = new PersonInformationFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_information;
    }

    @Override
    public void initBindings() {
        // Shows the fragment created in initListeners.
        replaceFragment(informationFragment);
    }

    @Override
    public void onClick(View v) {
        if (llBackButton == v) {
            onBackPressed();
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // The fragment receives its field only once the layout is ready.
        informationFragment.setEditField(informationType);
    }
}
