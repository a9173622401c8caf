package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.password.ValidationFragment;
import org.sytanix.mobilbagis.controller.fragment.password.ValidationFragment.ValidationParams;

/**
 * Activity for the verification code page.
 *
 * @see ResponseActivity
 */
public class VerificationCodeActivity extends ResponseActivity implements View.OnClickListener {

  /**
   * The key is public so an intent can be built without start(). The value under it must be a
   * ValidationParams.
   */
  public static final String EXTRA_VALIDATION_KEY = BaseActivity2.nextExtraKey();
  @BindView(R.id.llBackButton) LinearLayout llBackButton;
  @BindView(R.id.flContainer) FrameLayout flContainer;
  private ValidationParams validationParam;
  private ValidationFragment validationFragment;


  @Override
  public void initFragments() {
    // The fragment is created here because initViews() and onLayoutReady() both use it and would
    // throw if it were still null.
    validationFragment = new ValidationFragment();
  }

  @Override
  public void initListeners() {
    llBackButton.setOnClickListener(this);
  }


  @Override
  public int getLayoutResId() {
    return R.layout.activity_verification_code;
  }

  @Override
  public void readExtras() {
    super.readExtras();
    // This is null when the extra is absent, and that null is passed on to the fragment. Any other
    // serializable type fails the cast.
    validationParam =
        (ValidationParams) getIntent().getSerializableExtra(EXTRA_VALIDATION_KEY);
  }

  @Override
  public void onLayoutReady() {
    super.onLayoutReady();
    // The fragment receives the parameters read in readExtras(), so this must run after
    // readExtras(); it waits for the layout because bindState sets the fragment's views.
    validationFragment.bindState(validationParam);
  }

  /**
   * Starts the VerificationCodeActivity.
   *
   * @param activity The parent activity.
   * @param state The state object for the activity.
   * @param requestCode The request code for the activity.
   */
  public static void start(Activity activity, ValidationParams state, int requestCode) {
    Intent intent = new Intent(activity, VerificationCodeActivity.class);
    intent.putExtra(EXTRA_VALIDATION_KEY, state);
    // The result comes back to the caller's onActivityResult under requestCode.
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void initViews() {
    replaceFragment(validationFragment);
  }

  @Override
  public void onEvent(int code, Object... params) {
    // "Edit wrong information" returns to the form the contact was typed in.
    if (code == ValidationFragment.requestCodeEdit) {
      finish();
    }
  }

  @Override
  public void onClick(View view) {
    if (llBackButton == view) {
      onBackPressed();
    }
  }
}
