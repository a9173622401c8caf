package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

/**
 * Shows the text it was started with. The single button only closes the screen.
 */
public class SponsorshipFormHelperActivity extends ResponseActivity implements View.OnClickListener {
//region Constants

  private static final String EXTRA_TEXT = BaseActivity2.nextExtraKey();

//endregion Constants

//region Argument Members

  private String message;

//endregion Argument Members

//region View Binding

  @BindView(R.id.btnOkay)
  /*package local*/ Button btnOkay;

  @BindView(R.id.tvText)
  /*package local*/ TextView tvText;

//endregion View Binding

//region Method Overloads

  public static void start(Activity from, String text) {
    // The text travels under EXTRA_TEXT. initPresenters reads it back with that same key.
    Intent to = new Intent(from, SponsorshipFormHelperActivity.class);
    to.putExtra(EXTRA_TEXT, text);
    from.startActivity(to);
  }

  @Override
  public void initViews() {
    btnOkay.setOnClickListener(this);
  }

  @Override
  public void initPresenters() {
    // Read arguments
    message = getIntent().getStringExtra(EXTRA_TEXT);

    // Initialize
    tvText.setText(message);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_sponsorship_form_helper;
  }

//endregion Method Overloads

//region Event Handling

  @Override
  public void onClick(View view) {
    // Compared by identity, since this activity is the listener only for the bound button.
    if (btnOkay == view) {
      finish();
    }
  }

//endregion Event Handling
}
