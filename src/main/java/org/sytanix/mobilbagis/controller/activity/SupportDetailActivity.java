package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.model.ApiAction;

import util.DimenUtils;

import java.time.format.DateTimeFormatter;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.request.GetDemandDetailRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.demand.GetDemandDetailResponse;

public class SupportDetailActivity extends ResponseActivity implements View.OnClickListener {

  /**
   * The key is generated once per class load, and both start() and readExtras() use it, so the
   * demand id only arrives when the activity is opened through start().
   */
  private static final String EXTRA_DEMAND_ID_KEY = BaseActivity2.nextExtraKey();
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvMessage) TextView tvMessage;
  @BindView(R.id.tvSendDate) TextView tvSendDate;
  @BindView(R.id.tvStatus) TextView tvStatus;
  @BindView(R.id.llBackButton) LinearLayout llBackButton;
  @BindView(R.id.flToolbar) FrameLayout flToolbar;
  private int demandId;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_support_detail;
  }

  @Override
  public void initViews() {
    DimenUtils.setStatusBarColor(context, R.color.bg_gray);
  }

  @Override
  public void initListeners() {
    llBackButton.setOnClickListener(this);
  }

  @Override
  public void initData() {
    super.initData();
    // The request carries whatever demandId holds at this point, so readExtras() must already have
    // run or the id sent is 0.
    requestDemandDetail();
  }

  @Override
  public void readExtras() {
    // If the extra is missing, the id defaults to 0 and the detail request is still sent with that
    // id.
    demandId = getIntent().getIntExtra(EXTRA_DEMAND_ID_KEY, 0);
  }

  @Override
  public void onResponse(ApiAction action, BaseResponse response, boolean success) {
    // Failed responses and other actions are ignored, so the views keep their layout text.
    if (action == ApiAction.DEMAND_DETAIL && success) {
      handleResponse(response);
    }
  }

  /**
   * Handles the response for a demand request.
   *
   * @param response The base response object. This response should contain information about a
   * demand request.
   */
  private void handleResponse(BaseResponse response) {
    // The cast assumes every DEMAND_DETAIL response is a GetDemandDetailResponse; any other type
    // throws ClassCastException.
    GetDemandDetailResponse demandDetailResponse = (GetDemandDetailResponse) response;
    showDemandDetail(demandDetailResponse);
  }

  /**
   * Sends a request to get the details of a demand.
   *
   * <p>This method creates a `GetDemandDetailRequest` object and sets the account ID and token.
   * Then, it sends the request to the server.
   */
  private void requestDemandDetail() {
    BaseRequest request = new GetDemandDetailRequest(demandId);
    request.setAccountId(getSessionHelper().getAccountId());
    request.setToken(getSessionHelper().getToken());
    sendRequest(request);
  }

  /**
   * Shows the details of a demand.
   *
   * @param response The response object from the server. This object contains the details of the
   * demand.
   */
  private void showDemandDetail(GetDemandDetailResponse response) {
    tvTitle.setText(response.getLabel());
    tvMessage.setText(response.getMessage());
    tvStatus.setText(response.getStatusLabel());

    // A true status is shown in green and a false one in orange.
    tvStatus.setTextColor(response.isStatus() ? context.getColor(R.color.green)
        : context.getColor(R.color.orange));
    // getDate() must be non-null and hold both date and hour/minute fields, or format throws. MMMM
    // gives the full month name in the default locale, and HH is 24-hour time.
    String date = response.getDate().format(DateTimeFormatter.ofPattern("dd MMMM yyyy - HH:mm"));
    tvSendDate.setText(date);
  }

  /**
   * Opens a `SupportDetailActivity` and passes a demand ID to it.
   *
   * @param activity The activity from which this method is called.
   * @param demandId The ID of the demand to be shown.
   */
  public static void start(Activity activity, int demandId) {
    Intent intent = new Intent(activity, SupportDetailActivity.class);
    intent.putExtra(EXTRA_DEMAND_ID_KEY, demandId);
    activity.startActivity(intent);
  }

  @Override
  public void onClick(View view) {
    if (llBackButton == view) {
      finish();
    }
  }

}
