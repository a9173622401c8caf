/*
 * Shows the outcome of a sponsorship form submission. start packs the submission response, the
 * request builder and the form data into the Intent, and initPresenters reads them back. Once the
 * layout is ready, updateViews shows the success or error panel based on the response and prices
 * the add-to-basket button from the form data. Retry resends the builder's request, and a
 * SPONSOR_ADD reply replaces the stored response and redraws the screen. The back and bank-account
 * buttons finish with RESULT_OK for the caller that started this screen for a result.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.SponsorshipFormRequestBuilder;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetSponsorshipFormDataResponse;
import org.sytanix.mobilbagis.model.response.SponsorshipFormResponse;

import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.model.ApiAction;

public class SponsorshipFormResultActivity extends ResponseActivity implements View.OnClickListener {
//region Constants

  private static final String EXTRA_RESPONSE = BaseActivity2.nextExtraKey();

  /**
   * start writes extras under these keys and initPresenters reads them back, so both must use the
   * same constants.
   */
  private static final String EXTRA_FORM_DATA = BaseActivity2.nextExtraKey();

  private static final String EXTRA_BUILDER = BaseActivity2.nextExtraKey();

//endregion Constants

//region Argument Members

  private SponsorshipFormResponse response;

  /**
   * Supplies the per-unit amount shown on the add-to-basket button, and it must be non-null
   * whenever updateViews runs.
   */
  private GetSponsorshipFormDataResponse formData;

//endregion Argument Members

//region Members

  private SponsorshipFormRequestBuilder requestBuilder;

//endregion Members

//region View Binding

  @BindView(R.id.btnAddBasket)
  /*package local*/ Button btnAddBasket;

  @BindView(R.id.btnRetry)
  /*package local*/ Button btnRetry;

  @BindView(R.id.btnBankButton)
  /*package local*/ Button btnBankButton;

  @BindView(R.id.ivIcon)
  /*package local*/ ImageView ivIcon;

  @BindView(R.id.llBackButton)
  /*package local*/ LinearLayout llBackButton;

  @BindView(R.id.llBottomContainer)
  /*package local*/ LinearLayout llBottomContainer;

  @BindView(R.id.llError)
  /*package local*/ LinearLayout llError;

  @BindView(R.id.llSuccess)
  /*package local*/ LinearLayout llSuccess;

  @BindView(R.id.tvTitle)
  /*package local*/ TextView tvTitle;

//endregion View Binding

//region Helper Methods

  private void openMain() {
    // The sponsor id comes from whichever response is current, so after a retry answered by
    // SPONSOR_ADD it is the newer submission's id.
    MainActivity.startMainWithIndex(activity, false, false, response.getSponsorID());
  }

  private void updateViews() {
    // Success and error are read as separate flags, so a response reporting neither hides both
    // panels.
    llSuccess.setVisibility(response.isSuccess() ? View.VISIBLE : View.GONE);
    llError.setVisibility(response.isError() ? View.VISIBLE : View.GONE);
    // INVISIBLE rather than GONE keeps the title's space in the layout when the submission did not
    // succeed.
    tvTitle.setVisibility(response.isSuccess() ? View.VISIBLE : View.INVISIBLE);
    llBottomContainer.setVisibility(response.isSuccess() ? View.VISIBLE : View.GONE);

    GetSponsorshipFormDataResponse.AmountForOne amountForOne = formData.getAmountforone();
    // A missing per-unit amount falls back to 0, and the button then shows a zero price formatted
    // in the account currency.
    double price = amountForOne != null ? amountForOne.getAmount() : 0d;
    btnAddBasket.setText(
        getString(
            R.string.add_basket_button,
            PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, price)));
  }

  private void retryRequest() {
    // Only sends the request. The screen changes later, if onResponse receives a SPONSOR_ADD
    // result.
    sendRequest(requestBuilder.getRequest());
  }

//endregion Helper Methods

//region Method Overloads

  public static void start(
      Activity from,
      SponsorshipFormResponse response,
      SponsorshipFormRequestBuilder builder,
      GetSponsorshipFormDataResponse formData) {
    Intent to = new Intent(from, SponsorshipFormResultActivity.class);
    to.putExtra(EXTRA_RESPONSE, response);
    to.putExtra(EXTRA_BUILDER, builder);
    to.putExtra(EXTRA_FORM_DATA, formData);
    // The explore screen's request code is used, so the outcome reaches the caller's
    // onActivityResult under that code.
    from.startActivityForResult(to, SponsorshipExploreActivity.REQUEST_CODE);
  }

  @Override
  public void initViews() {
    btnAddBasket.setOnClickListener(this);
    btnRetry.setOnClickListener(this);
    btnBankButton.setOnClickListener(this);
    llBackButton.setOnClickListener(this);
  }

  @Override
  public void onResponse(ApiAction apiAction, BaseResponse result, boolean success) {
    // Results for other actions are ignored. A SPONSOR_ADD result is stored and shown even when
    // success is false, so a failed retry displays the error panel.
    if (ApiAction.SPONSOR_ADD == apiAction) {
      this.response = (SponsorshipFormResponse) result;
      updateViews();
      return;
    }
  }

  @Override
  public void initPresenters() {
    // Read arguments
    requestBuilder =
        (SponsorshipFormRequestBuilder) getIntent().getSerializableExtra(EXTRA_BUILDER);
    response = (SponsorshipFormResponse) getIntent().getSerializableExtra(EXTRA_RESPONSE);
    formData =
        (GetSponsorshipFormDataResponse) getIntent().getSerializableExtra(EXTRA_FORM_DATA);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_sponsorship_form_result;
  }

//endregion Method Overloads

//region Event Handling

  @Override
  public void onClick(View view) {
    if (btnAddBasket == view) {
      openMain();
      return;
    }

    if (btnRetry == view) {
      retryRequest();
      return;
    }

    if (llBackButton == view) {
      // Setting RESULT_OK before finish is what delivers that result to the starting activity.
      setResult(RESULT_OK);
      finish();
      return;
    }

    if (btnBankButton == view) {
      // Opens the bank account screen and then finishes this one with RESULT_OK, so this screen
      // does not stay behind it.
      BankAccountActivity.start(activity);
      setResult(RESULT_OK);
      finish();
      return;
    }
  }

//endregion Event Handling

//region Panel Members

  @Override
  public void onLayoutReady() {
    super.onLayoutReady();
    // Draws the panels and the button price from the response passed in through start.
    updateViews();
  }

  @Override
  public void initBindings() {
    super.initBindings();

    // Education requests get an indigo icon tint and all others cyan. requestBuilder must already
    // have been read from the Intent, or this line throws.
    boolean education = requestBuilder.isEducation();
    ColorStateList iconTint =
        ColorStateList.valueOf(
            getColor(education ? R.color.indigo : R.color.cyan
            ));
    ivIcon.setImageTintList(iconTint);
  }

//endregion Panel Members
}
