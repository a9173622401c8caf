/*
 * Shows the terms of use text, stored as HTML in a string resource, rendered into a single text
 * view. Both the back row and the okay button leave the screen the same way.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;

/**
 * Displays the Terms of Use to the user.
 *
 * @see ResponseActivity
 */
public class TermsOfUseActivity extends ResponseActivity implements View.OnClickListener {

  @BindView(R.id.tvContent) TextView tvContent;
  @BindView(R.id.llBackButton) LinearLayout llBackButton;
  @BindView(R.id.btnOkay) Button btnOkay;


  @Override
  public int getLayoutResId() {
    return R.layout.fragment_terms_of_use;
  }

  @Override
  public void initListeners() {
    // One listener serves both controls; onClick tells them apart by view identity.
    llBackButton.setOnClickListener(this);
    btnOkay.setOnClickListener(this);
  }


  @Override
  public void initData() {
    super.initData();
    // FROM_HTML_MODE_COMPACT turns the markup into styled spans and separates block elements with
    // single line breaks; this overload needs API 24.
    Spanned spannedContent = Html.fromHtml(getString(R.string.terms_of_use_text), Html.FROM_HTML_MODE_COMPACT);
    tvContent.setText(spannedContent);
  }

  /**
   * Starts the Terms of Use activity.
   *
   * @param context The Activity context.
   */
  public static void start(Activity context) {
    // No extras are passed, so every launch shows the same resource text.
    Intent intent = new Intent(context, TermsOfUseActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onClick(View view) {
    if (view == llBackButton || view == btnOkay) {
      // Going through onBackPressed() makes both controls behave like the system back key.
      onBackPressed();
    }
  }
}
