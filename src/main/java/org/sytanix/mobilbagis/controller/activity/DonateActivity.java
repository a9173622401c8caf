/*
 * Hosts MyDonationsFragment for the donation type passed in the intent. The screen closes with
 * RESULT_OK when an event of MyDonationsFragment.actionType arrives. The type is read in
 * initPresenters() and handed to the fragment in onLayoutReady(). The fragment is created in
 * initListeners() and placed in initBindings(). initListeners() and initPresenters() must
 * therefore both run before onLayoutReady().
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.donate.MyDonationsFragment;
import org.sytanix.mobilbagis.model.entity.DonateTypeItem;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

public class DonateActivity extends ResponseActivity implements View.OnClickListener {

  /**
   * Private, so startForResult() is the only way the type reaches this screen's intent.
   */
  private static final String EXTRA_DONATE_TYPE = BaseActivity2.nextExtraKey();

  @BindView(R.id.flContainer) FrameLayout flContainer;
  @BindView(R.id.llBackButton) LinearLayout llBackButton;

  private DonateTypeItem donateType;
  private MyDonationsFragment myDonationsFragment;

  public static void startForResult(Activity activity, DonateTypeItem donateTypeItem, int requestCode) {
    Intent intent = new Intent(activity, DonateActivity.class);
    intent.putExtra(EXTRA_DONATE_TYPE, donateTypeItem);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_donate;
  }

  @Override public void initListeners() {
    myDonationsFragment = new MyDonationsFragment();
  }

  @Override public void initViews() {
    llBackButton.setOnClickListener(this);
  }

  @Override public void initPresenters() {
    super.initPresenters();
    donateType = (DonateTypeItem) getIntent().getSerializableExtra(EXTRA_DONATE_TYPE);
  }

  @Override public void onLayoutReady() {
    super.onLayoutReady();
    myDonationsFragment.setDonateType(donateType);
  }

  @Override public void initBindings() {
    replaceFragment(myDonationsFragment);
  }

  @Override public void onEvent(int eventType, Object... data) {
    if (eventType == MyDonationsFragment.actionType) {
      // The result is set before finish() so that a caller which used startForResult() sees
      // RESULT_OK.
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override public void onClick(View view) {
    if (llBackButton == view)
      onBackPressed();
  }
}
