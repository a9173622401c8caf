/*
 * Shows a bottom sheet that offers recommended amounts taken from a basket response. showSheet
 * serializes the response into the arguments, and prepareData reads it and its price list back.
 * The SeekBar's progress is used as an index into that list, and the add button's label shows the
 * selected amount in the account currency. Tapping add sends an add-basket request built from the
 * session and disables the button until the BASKET_ADD reply arrives; a successful reply closes
 * the sheet.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.RecommendedPrice;
import org.sytanix.mobilbagis.model.request.AddBasketItemRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;

import app.model.ApiAction;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

public class BasketSuggestionPopupSheetFragment extends BaseSheetFragment implements View.OnClickListener {

  /**
   * Bundle key under which the serialized basket response is stored.
   */
  private static final String AMOUNT_KEY = BaseActivity2.nextExtraKey();

  @BindView(R.id.ibClose) ImageButton ibClose;
  @BindView(R.id.ivIcon) ImageView ivIcon;
  @BindView(R.id.tvSpot) TextView tvSpot;
  @BindView(R.id.pbPrice) SeekBar pbPrice;
  @BindView(R.id.btnAddBasket) Button btnAddBasket;

  private GetBasketResponse basketResponse;
  /**
   * Raw list whose items are cast to RecommendedPrice in selectedAmount.
   */
  private List recommendedPrices;
  /**
   * Taken from getActivity in prepareData and used only to format the amount in the account
   * currency.
   */
  private ResponseActivity activityHost;

  private SuggestionListener listener;
  private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener(){
    // Relabels the button on every progress change, whether it came from the user or from code.
    @Override public void onProgressChanged(SeekBar seekBar, int i, boolean b){
      btnAddBasket.setText(getString(R.string.add_basket_button, PriceFormatter.formatWithAccountCurrency(activityHost, selectedAmount())));
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar){

    }

    @Override public void onStopTrackingTouch(SeekBar seekBar){

    }
  };

  private void submitBasket(){
    AddBasketItemRequest request = new AddBasketItemRequest();
    // Basket key, account id and token all come from the session. The item id is the recommended
    // id in the response.
    request.setBasketkey(getSessionHelper().getBasketKey());
    request.setAccountId(getSessionHelper().getAccountId());
    request.setToken(getSessionHelper().getToken());
    request.setAmount(selectedAmount());
    request.setOnlineid(basketResponse.getRecommendedID());
    sendRequest(request);
    // Disabled until onResponse sees BASKET_ADD, so repeated taps cannot send duplicate requests.
    btnAddBasket.setEnabled(false);
  }

  public static void showSheet(ResponseActivity activity, GetBasketResponse response, SuggestionListener listener){
    Bundle args = new Bundle();
    args.putSerializable(AMOUNT_KEY, response);
    BasketSuggestionPopupSheetFragment fragment = new BasketSuggestionPopupSheetFragment();
    fragment.setArguments(args);
    fragment.listener = listener;
    fragment.show(activity.getSupportFragmentManager(), "");
  }

  @Override public void onFirstShow(){
    super.onFirstShow();
    refreshContainerPosition();
  }

  @Override public void onSheetResume(){
    super.onSheetResume();
    refreshContainerPosition();
  }

  @Override public void setupContent(){
    bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    bottomSheetDialog.getBehavior().setDraggable(false);

    // The maximum is size minus one, so each position maps to one list index. With 3 prices the
    // range is 0 to 2, and the starting progress of 1 selects the second price. With a single
    // price, SeekBar clamps the progress to 0.
    pbPrice.setMax(recommendedPrices.size() - 1);
    pbPrice.setMin(0);
    pbPrice.setProgress(1);

    btnAddBasket.setText(getString(R.string.add_basket_button, PriceFormatter.formatWithAccountCurrency(activityHost, selectedAmount())));
    if(!TextUtils.isEmpty(basketResponse.getRecommendedAddIcon())){
      String url = ProjectSettings.IMAGE_BASE_URL + basketResponse.getRecommendedAddIcon();
      // The image URL is the base URL plus the icon path from the response. The image view shows
      // white while the image loads.
      Picasso.get().load(url).placeholder(R.color.white).into(ivIcon);
    }
    if(!TextUtils.isEmpty(basketResponse.getRecommendedBarColor())){
      // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws on text it cannot
      // parse. The color tints both the icon and the button.
      int color = Color.parseColor(basketResponse.getRecommendedBarColor());
      ivIcon.setImageTintList(ColorStateList.valueOf(color));
      btnAddBasket.setBackgroundTintList(ColorStateList.valueOf(color));
    }
    tvSpot.setText(basketResponse.getRecommendedSpot());
  }

  @Override public void setupListeners(){
    ibClose.setOnClickListener(this);
    btnAddBasket.setOnClickListener(this);
    pbPrice.setOnSeekBarChangeListener(seekListener);
  }

  public double selectedAmount(){
    // The current progress is used directly as the list index.
    RecommendedPrice object = (RecommendedPrice)recommendedPrices.get(pbPrice.getProgress());
    return object.getAmount();
  }

  @Override public void onResponse(ApiAction action, BaseResponse response, boolean success){
    // The base handling runs first for every action.
    super.onResponse(action, response, success);
    if(action == ApiAction.BASKET_ADD){
      if(success){
        bottomSheetDialog.cancel();
      }
      // Re-enabled after both success and failure, so a failed add can be retried.
      btnAddBasket.setEnabled(true);
    }
  }

  @Override public void onClick(View view){
    if(view == ibClose){
      bottomSheetDialog.cancel();
    }else if(view == btnAddBasket){
      submitBasket();
    }
  }

  @Override public void prepareData(){
    activityHost = (ResponseActivity)getActivity();
    basketResponse = (GetBasketResponse)getArguments().getSerializable(AMOUNT_KEY);
    recommendedPrices = basketResponse.getRecommendedPrices();
  }

  @Override public int getLayoutId(){
    return R.layout.sheet_basket_suggestion;
  }

  public interface SuggestionListener {


  }

}
