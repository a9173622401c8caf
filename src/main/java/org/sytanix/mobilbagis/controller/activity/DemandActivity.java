/*
 * Hosts the DemandsFragment list, with toolbar buttons to go back or to add a new demand. The back
 * button and finishActivity() both set RESULT_OK before leaving, so the caller receives a success
 * result on those exits. The fragment is created in initListeners() and placed in initBindings(),
 * which relies on that call order.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.AccountFragment;
import org.sytanix.mobilbagis.controller.fragment.demand.DemandsFragment;
import org.sytanix.mobilbagis.view.layout.CreatedTicketPrompt;

import app.base.ResponseActivity;

public class DemandActivity extends ResponseActivity implements View.OnClickListener {

  @BindView(R.id.flContainer) FrameLayout flContainer;
  @BindView(R.id.llBackButton) LinearLayout llBackButton;
  @BindView(R.id.llAddDemand) LinearLayout llAddDemand;
  @BindView(R.id.createdTicketPrompt) public CreatedTicketPrompt createdTicketPrompt;

  private DemandsFragment demandsFragment;

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, DemandActivity.class);
    // The request code is fixed to AccountFragment's, so the result reaches the caller under that
    // code.
    activity.startActivityForResult(intent, AccountFragment.requestCode);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_demand;
  }

  @Override public void initListeners() {
    demandsFragment = new DemandsFragment();
  }

  @Override public void initViews() {
    llBackButton.setOnClickListener(this);
    llAddDemand.setOnClickListener(this);
  }

  @Override public void initBindings() {
    replaceFragment(demandsFragment);
  }

  @Override public void finishActivity() {
    setResult(RESULT_OK);
    super.finishActivity();
  }

  @Override public void onClick(View view) {
    if (llBackButton == view) {
      setResult(RESULT_OK);
      onBackPressed();
    } else if (llAddDemand == view) {
      // Passes 0, -1 and null where CardDetailActivity passes 1 and a card or order reference id
      // and mask.
      AddSupportTypeActivity.start(activity, 0, -1, null, AddSupportTypeActivity.REQUEST_ADD_TICKET);
    }
  }
}
