/*
 * Hosts a single CardFragment in a frame container, with a back button in the toolbar. The
 * fragment is created in initListeners() and shown in initBindings(), so initListeners() must run
 * first or replaceFragment() would receive null. initViews() only wires the back button.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.card.CardFragment;

import app.base.ResponseActivity;

public class CardActivity extends ResponseActivity implements View.OnClickListener {

  @BindView(R.id.flContainer) FrameLayout flContainer;
  @BindView(R.id.llBackButton) LinearLayout llBackButton;

  private CardFragment cardFragment;

  /**
   * The caller's request code is passed straight through, so the result comes back to the caller
   * under that code.
   */
  public static void startForResult(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, CardActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_card;
  }

  @Override public void initListeners() {
    cardFragment = new CardFragment();
  }

  @Override public void initViews() {
    llBackButton.setOnClickListener(this);
  }

  @Override public void initBindings() {
    replaceFragment(cardFragment);
  }

  @Override public void onClick(View view) {
    if (llBackButton == view)
      onBackPressed();
  }
}
