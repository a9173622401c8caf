/*
 * Lets the user choose how many orphan sponsorships and education sponsorships to request, with
 * plus and minus buttons, and shows the unit price and a running total. Form data is fetched once
 * the layout is ready. Until it arrives, prices show as a formatted 0, and Continue, the info
 * button and the education hint do nothing. Both counters are priced with the same unit amount,
 * and each update method refreshes its row, the bold total and Continue's enabled state. Continue
 * hands the counts and the form data to `SponsorshipFormActivity`.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ApiAction;
import app.base.ResponseActivity;

import butterknife.BindView;

import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.SponsorshipFormRequestBuilder;
import org.sytanix.mobilbagis.model.request.GetSponsorshipFormDataRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetSponsorshipFormDataResponse;

import span.CustomTypefaceSpan;

public class SponsorshipCountActivity extends ResponseActivity
    implements View.OnClickListener {

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.llOrphanSponsorship)
  LinearLayout llOrphanSponsorship;

  @BindView(R.id.tvPriceSponsorship)
  TextView tvPriceSponsorship;

  @BindView(R.id.ibDecrementSponsorship)
  ImageButton ibDecrementSponsorship;

  @BindView(R.id.ibIncrementSponsorship)
  ImageButton ibIncrementSponsorship;

  @BindView(R.id.tvCountSponsorship)
  TextView tvCountSponsorship;

  @BindView(R.id.llEducationSponsorship)
  LinearLayout llEducationSponsorship;

  @BindView(R.id.tvPriceEducation)
  TextView tvPriceEducation;

  @BindView(R.id.ibDecrementEducation)
  ImageButton ibDecrementEducation;

  @BindView(R.id.ibIncrementEducation)
  ImageButton ibIncrementEducation;

  @BindView(R.id.tvCountEducation)
  TextView tvCountEducation;

  @BindView(R.id.ibInfoEducation)
  ImageButton ibInfoEducation;

  @BindView(R.id.tvTotalPrice)
  TextView tvTotalPrice;

  @BindView(R.id.btnContinue)
  Button btnContinue;

  @BindView(R.id.flContainer)
  FrameLayout flContainer;

  @BindView(R.id.llBackButton)
  LinearLayout llBackButton;

  @BindView(R.id.flToolbar)
  FrameLayout flToolbar;

  /**
   * Starts at 1, so Continue is enabled on first display. The minus button stops it at 0.
   */
  private int sponsorshipCount = 1;

  private int educationCount = 0;

  /**
   * Cleared the first time education is increased after form data has loaded, so the hint opens at
   * most once per screen.
   */
  private boolean showEducationHint = true;

  private GetSponsorshipFormDataResponse formData;

  private void handleFormData(BaseResponse response) {
    formData = (GetSponsorshipFormDataResponse) response;
    updateSponsorshipUi();
    updateEducationUi();
    // A null response cast gives null `formData`, and the unit price then falls back to 0.
    final GetSponsorshipFormDataResponse.AmountForOne amountForOne = formData != null ? formData.getAmountforone() : null;
    final double price = amountForOne != null ? amountForOne.getAmount() : 0;
    final String priceStr = PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, price);
    tvPriceSponsorship.setText(getString(R.string.sponsorship_count_activity_total_sponsorship_price_span_bold, priceStr));
    // Both rows show the same unit price, because both kinds of sponsorship use `amountforone`.
    tvPriceEducation.setText(getString(R.string.sponsorship_count_activity_total_sponsorship_price_span_bold, priceStr));
  }

  /**
   * Precondition: 0 <= start <= end <= text length. `setSpan` throws `IndexOutOfBoundsException`
   * otherwise, for example when `indexOf` returned -1.
   */
  private void applyBoldSpan(TextView textView, String text, int start, int end, int fontResId) {
    Spannable spannable = new SpannableString(text);

    Typeface typeface = ResourcesCompat.getFont(context, fontResId);
    CustomTypefaceSpan sfBoldSpan = new CustomTypefaceSpan(typeface);
    int flags = 0;
    spannable.setSpan(sfBoldSpan, start, end, flags);
    textView.setText(spannable);
  }

  private void requestFormData() {
    GetSponsorshipFormDataRequest request = new GetSponsorshipFormDataRequest();
    request.setAccountId(getSessionHelper().getAccountId());
    request.setToken(getSessionHelper().getToken());
    request.setSender(this);
    sendRequest(request);
  }

  public static void launch(Activity activity) {
    activity.startActivity(new Intent(activity, SponsorshipCountActivity.class));
  }

  private void updateEducationUi() {
    // English locale keeps the digits ASCII whatever the device language is.
    tvCountEducation.setText(String.format(Locale.ENGLISH, "%d", educationCount));
    ibDecrementEducation.setEnabled(educationCount > 0);
    llEducationSponsorship.setBackgroundResource(educationCount > 0 ?
        R.drawable.shape_cyan_bordered : R.drawable.shape_gray_bordered);
    updateTotalPrice();
    // Continue is enabled while at least one item of either kind is chosen. At 0 and 0 it is
    // disabled.
    btnContinue.setEnabled(sponsorshipCount + educationCount > 0);
  }

  private void updateSponsorshipUi() {
    tvCountSponsorship.setText(String.format(Locale.ENGLISH, "%d", sponsorshipCount));
    ibDecrementSponsorship.setEnabled(sponsorshipCount > 0);
    llOrphanSponsorship.setBackgroundResource(sponsorshipCount > 0 ?
        R.drawable.shape_cyan_bordered : R.drawable.shape_gray_bordered);
    updateTotalPrice();
    btnContinue.setEnabled(sponsorshipCount + educationCount > 0);
  }

  /**
   * Total = (sponsorships + educations) × unit amount. For example, 2 and 1 at 50 gives 150, which
   * is formatted in the account currency. The formatted price is put into both the bold fragment
   * and the full sentence. The fragment's position in the sentence then marks the range that gets
   * the semibold font.
   */
  private void updateTotalPrice() {
    String totalPriceStr;
    final GetSponsorshipFormDataResponse.AmountForOne amountForOne = formData != null ? formData.getAmountforone() : null;
    if (amountForOne != null)
      totalPriceStr = PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity,
          (sponsorshipCount + educationCount) * amountForOne.getAmount());
    else
      totalPriceStr = PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, 0);
    String span = getString(R.string.sponsorship_count_activity_total_sponsorship_price_span_bold, totalPriceStr);
    String str = getString(R.string.sponsorship_count_activity_total_sponsorship_price_text, totalPriceStr);
    int start = str.indexOf(span);
    int end = start + span.length();
    applyBoldSpan(tvTotalPrice, str, start, end, R.font.sf_semibold);
  }

  @Override
  public void initViews() {
    llBackButton.setOnClickListener(this);

    ibDecrementSponsorship.setOnClickListener(this);
    ibIncrementSponsorship.setOnClickListener(this);

    ibDecrementEducation.setOnClickListener(this);
    ibIncrementEducation.setOnClickListener(this);
    ibInfoEducation.setOnClickListener(this);

    btnContinue.setOnClickListener(this);
  }

  @Override
  public void onResponse(ApiAction action, BaseResponse response, boolean success) {
    // The base response handling runs before the form data is used.
    super.onResponse(action, response, success);
    if (ApiAction.SPONSORSHIP_FORM_DATA == action)
      if (success)
        handleFormData(response);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_sponsorship_count;
  }

  @Override
  public void onEvent(int requestCode, Object... args) {

  }

  @Override
  public void onClick(View v) {
    if (llBackButton == v)
      getOnBackPressedDispatcher().onBackPressed();
    else if (ibDecrementSponsorship == v) {
      // Clamped at 0 so the count never goes negative. The UI is refreshed either way.
      if (sponsorshipCount > 0)
        sponsorshipCount--;
      updateSponsorshipUi();
    } else if (ibIncrementSponsorship == v) {
      sponsorshipCount++;
      updateSponsorshipUi();
    } else if (ibDecrementEducation == v) {
      if (educationCount > 0)
        educationCount--;
      updateEducationUi();
    } else if (ibIncrementEducation == v) {
      educationCount++;
      updateEducationUi();
      // The flag flips only when data is present, so increases before loading do not use up the
      // one-time hint.
      if (showEducationHint && formData != null) {
        showEducationHint = false;
        // formData is null until the form data response arrives, so this and the Continue and info
        // buttons wait for it.
        SponsorshipFormHelperActivity.start(activity, formData.getScholarmessage());
      }
    } else if (btnContinue == v && formData != null) {
      SponsorshipFormRequestBuilder builder = new SponsorshipFormRequestBuilder();
      // Both counts go into the builder as chosen. Either may be 0 as long as Continue was
      // enabled.
      builder.setRequestCount(sponsorshipCount);
      builder.setScholarRequestCount(educationCount);
      SponsorshipFormActivity.start(activity, formData, builder);
    } else if (ibInfoEducation == v && formData != null) {
      SponsorshipFormHelperActivity.start(activity, formData.getScholarmessage());
    }
  }

  @Override
  public void onLayoutReady() {
    super.onLayoutReady();
    // The request starts once the layout is ready, so `handleFormData` can update views that are
    // already bound.
    requestFormData();
  }

  @Override
  public void initBindings() {
    // Draws the starting state before any data arrives: counts 1 and 0, a total of 0, and Continue
    // enabled.
    updateSponsorshipUi();
    updateEducationUi();
  }
}
