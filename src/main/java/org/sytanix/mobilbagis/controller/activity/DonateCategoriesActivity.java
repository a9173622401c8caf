/*
 * Loads the list of donation types from the server and shows them as tappable categories.
 * onLayoutReady() sends a GetDonateTypesRequest with the session's account id and token, and a
 * successful DONATE_TYPES response replaces the adapter's list. Tapping a category starts
 * DonateActivity for that type, reusing the request code this screen was started with. An event of
 * MyDonationsFragment.actionType finishes this screen with RESULT_OK.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.donate.MyDonationsFragment;
import org.sytanix.mobilbagis.model.entity.DonateTypeItem;
import org.sytanix.mobilbagis.model.request.GetDonateTypesRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetDonateTypesResponse;
import org.sytanix.mobilbagis.view.layout.DonateCategoryListItemLayout;

import app.adapter.DonateCategoryAdapter;
import app.model.ApiAction;
import app.base.ResponseActivity;

public class DonateCategoriesActivity extends ResponseActivity implements View.OnClickListener {

  @BindView(R.id.llBackButton) LinearLayout llBackButton;
  @BindView(R.id.rvDonateCategories) RecyclerView rvDonateCategories;

  /* Models */
  private GetDonateTypesResponse response;
  private List donateTypes;

  private DonateCategoryAdapter adapter;
  /**
   * Reads requestCode at click time, after initPresenters() has copied it from the intent.
   */
  private DonateCategoryListItemLayout.OnCategoryClickListener itemClickListener = new DonateCategoryListItemLayout.OnCategoryClickListener() {
    @Override
    public void onCategoryClick(DonateTypeItem donateTypeItem) {
      DonateActivity.startForResult(activity, donateTypeItem, requestCode);
    }
  };

  private int requestCode;

  /**
   * The request code is used twice: as the activity request code and as the "requestCode" extra,
   * so the screen can reuse it when it starts DonateActivity.
   */
  public static void startForResult(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, DonateCategoriesActivity.class);
    intent.putExtra("requestCode", requestCode);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_donate_categories;
  }

  @Override public void initViews() {
    llBackButton.setOnClickListener(this);
  }

  @Override public void initPresenters() {
    super.initPresenters();
    // Falls back to 0 if the extra is absent.
    requestCode = getIntent().getIntExtra("requestCode", 0);
    donateTypes = new ArrayList();
    adapter = new DonateCategoryAdapter(context, donateTypes, itemClickListener);
  }

  @Override public void onLayoutReady() {
    super.onLayoutReady();
    requestDonateTypes(0);
  }

  @Override public void initBindings() {
    rvDonateCategories.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    rvDonateCategories.setAdapter(adapter);
  }

  @Override public void onResponse(ApiAction action, BaseResponse response, boolean isSuccess) {
    super.onResponse(action, response, isSuccess);
    // Only a successful DONATE_TYPES response touches the list; any other response goes no further
    // than super.onResponse().
    if (ApiAction.DONATE_TYPES == action && isSuccess) {
      handleDonateTypes(response);
    }
  }

  @Override public void onEvent(int eventType, Object... data) {
    if (eventType == MyDonationsFragment.actionType) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override public void onClick(View view) {
    if (llBackButton == view) {
      onBackPressed();
    }
  }

  private void handleDonateTypes(BaseResponse response) {
    // The cast relies on DONATE_TYPES responses being GetDonateTypesResponse. The list is cleared
    // before adding, so a repeated response replaces the rows instead of appending to them.
    this.response = (GetDonateTypesResponse) response;
    donateTypes.clear();
    donateTypes.addAll(this.response.getList());
    adapter.notifyDataSetChanged();
  }

  private void requestDonateTypes(int page) {
    GetDonateTypesRequest request = new GetDonateTypesRequest();
    // The account id and token are taken from the session helper when the request is built.
    request.setAccountId(getSessionHelper().getAccountId());
    request.setToken(getSessionHelper().getToken());
    // The request is sent via sendRequest().
    sendRequest(request);
  }
}
