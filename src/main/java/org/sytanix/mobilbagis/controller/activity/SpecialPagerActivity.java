/*
 * Shows a good deed's price options as a swipeable, tinted pager and starts a donation for the
 * option on the current page. The `prices` list is shared with the adapter: it is filled from the
 * intent, then refilled in place when the special-donation list arrives. Start either fetches
 * registered cards (signed-in users) or goes straight to adding a basket. All API results come
 * back through `onResponse`, keyed by `ApiAction`, and go to one handler each. The card-sheet path
 * leads to RESULT_OK and finish, and the basket path to the payment request and then the POS
 * screen. `initBindings` reads `goodDeed` and `pagerAdapter`, so `initPresenters` must have set
 * them first.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.ShareBreadAdapter;
import app.model.ApiAction;
import app.base.BaseActivity2;
import app.base.ResponseActivity;

import butterknife.BindView;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import util.ValidationMessages;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.popup.SpecialRegisteredCardsSheetFragment;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;
import org.sytanix.mobilbagis.model.request.AddSpecialBasketRequest;
import org.sytanix.mobilbagis.model.request.GetDonateSpecialRequest;
import org.sytanix.mobilbagis.model.request.order.GetRegisteredCardsRequest;
import org.sytanix.mobilbagis.model.request.order.PaymentBasketRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;
import org.sytanix.mobilbagis.model.response.GetDonateSpecialResponse;
import org.sytanix.mobilbagis.model.response.PaymentBasketResponse;
import org.sytanix.mobilbagis.model.response.order.GetRegisteredCardsResponse;

import util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialPagerActivity extends ResponseActivity
    implements View.OnClickListener {

  /**
   * Static, so `launch` and `initPresenters` use the same key for the serialized `GoodDeed`.
   */
  private static final String goodDeedExtraKey = BaseActivity2.nextExtraKey();

  @BindView(R.id.viewPager2)
  ViewPager2 viewPager2;

  @BindView(R.id.btnCancel)
  Button btnCancel;

  @BindView(R.id.btnStartShare)
  Button btnStartShare;

  @BindView(R.id.dotsIndicator)
  DotsIndicator dotsIndicator;

  @BindView(R.id.llRoot)
  LinearLayout llRoot;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  // Pulls neighbouring pages towards the centre and shrinks them vertically.
  private ViewPager2.PageTransformer pageTransformer = new ViewPager2.PageTransformer() {
    @Override
    public void transformPage(View page, float position) {
      // `pageOffset` is 120dp in pixels, so a page at position 1 is shifted left by the full
      // offset and a page at -1 right by it. The sign is flipped in right-to-left layouts so the
      // pull still points at the centre.
      int offset = (int) (-pageOffset * position);
      if (ViewCompat.getLayoutDirection(viewPager2) == View.LAYOUT_DIRECTION_RTL)
        page.setTranslationX(-offset);
      else
        page.setTranslationX(offset);
      // Vertical scale is 1 - 0.2·p² inside [-1, 1]: 1.0 at p=0, 0.95 at p=±0.5 and 0.8 at p=±1.
      // Beyond that it stays 0.8, so it meets the curve at the edges.
      page.setScaleY((position >= -1 && position <= 1) ? -0.2f * position * position + 1 : 0.8f);
    }
  };

  private GoodDeed goodDeed;

  private ShareBreadAdapter pagerAdapter;

  /**
   * The same list instance is handed to `ShareBreadAdapter`, so pager indexes match this list and
   * in-place changes show after `notifyDataSetChanged`.
   */
  private List<GetDonateSpecialResponse.Price> prices;

  /**
   * Pixel distance used by `pageTransformer`. It is set in `initPresenters` and is 0 until then.
   */
  private int pageOffset;

  /**
   * Expects a `#RRGGBB` colour, e.g. `#1A2B3C` becomes `#3D1A2B3C`. `Color.parseColor` throws
   * `IllegalArgumentException` on a string it cannot parse.
   */
  private void applyColorScheme() {
    final String hexColor = goodDeed.getColor();
    // Same color with a 0x3D alpha channel for the unselected dots.
    final String hexAlpha = "#3D" + hexColor.replace("#", "");
    final int color = Color.parseColor(hexColor);
    final int colorAlpha = Color.parseColor(hexAlpha);
    dotsIndicator.setSelectedDotColor(color);
    dotsIndicator.setDotsColor(colorAlpha);
    pagerAdapter.setColors(color, colorAlpha);
    ViewCompat.setBackgroundTintList(btnStartShare, ColorStateList.valueOf(color));
  }

  @Override
  public void initViews() {
    btnStartShare.setOnClickListener(this);
    btnCancel.setOnClickListener(this);
  }

  @Override
  public void onResponse(ApiAction action, BaseResponse response, boolean success) {
    // Adding to the basket leaves progress showing on success, because the payment request follows
    // immediately.
    if (action == ApiAction.BASKET_ADD_NEW) {
      if (success)
        handleAddBasket(response);
      else
        hideProgress();
    } else if (action == ApiAction.PAYMENT_BASKET) {
      hideProgress();
      // A failed payment request still opens the result screen, with the current basket id as
      // text.
      if (success)
        handlePaymentBasket(response);
      else
        PosResultActivity.start(context, true, "" + basketId);
    } else if (action == ApiAction.REGISTERED_CARDS) {
      if (success)
        handleRegisteredCards(response);
      else
        hideProgress();
    } else if (action == ApiAction.GET_SPECIAL_DONATES) {
      // A failed special-donation load is ignored, so the prices from the intent stay on screen.
      if (success)
        handleSpecialDonates(response);
    }
  }

  @Override
  public void initPresenters() {
    goodDeed = (GoodDeed) getIntent().getSerializableExtra(goodDeedExtraKey);
    pageOffset = DimenUtils.dpToPx(context, 120);
    // Copied into a new list so the later clear and `addAll` leave the `GoodDeed`'s own price list
    // untouched.
    prices = new ArrayList<>(goodDeed.getPrices());
    pagerAdapter = new ShareBreadAdapter(context, prices);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_special_pager;
  }

  @Override
  public void onEvent(int requestCode, Object... args) {
    // Completion from the card sheet ends this screen with RESULT_OK for the caller that used
    // `launch`.
    if (requestCode == SpecialRegisteredCardsSheetFragment.REQUEST_CODE) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  public void onLayoutReady() {
    super.onLayoutReady();
    loadSpecialDonates();
  }

  @Override
  public void onClick(View v) {
    if (btnStartShare == v) {
      // The current pager index addresses `prices` directly, because the adapter renders that same
      // list.
      int index = viewPager2.getCurrentItem();
      selectedPrice = prices.get(index);
      // Only signed-in users get the progress dialog and the card lookup. Guests go straight to
      // the basket without it.
      if (getSessionHelper().isLoggedIn()) {
        showLoading();
        requestRegisteredCards();
      } else {
        addBasket();
      }
    } else if (btnCancel == v) {
      finish();
    }
  }

  private void handleRegisteredCards(BaseResponse response) {
    GetRegisteredCardsResponse r = (GetRegisteredCardsResponse) response;
    // With no saved cards, the basket-and-payment flow runs with progress still shown. Otherwise
    // progress is hidden and the card sheet is opened for the chosen amount.
    if (r.getList().isEmpty()) {
      addBasket();
    } else {
      hideProgress();
      SpecialRegisteredCardsSheetFragment.newInstance(activity, selectedPrice.getAmount(), goodDeed);
    }
  }

  private void handlePaymentBasket(BaseResponse response) {
    PaymentBasketResponse r = (PaymentBasketResponse) response;
    PosActivity.start(activity, r.getRedirect(), basketId + "");
  }

  private void handleAddBasket(BaseResponse response) {
    GetBasketResponse r = (GetBasketResponse) response;
    // Kept in fields because `requestPayment` and the payment-failure branch both read them later.
    basketId = r.getBasketID();
    basketKey = r.getBasketKey();
    requestPayment();
  }

  private void handleSpecialDonates(BaseResponse response) {
    List<GetDonateSpecialResponse.Special> list = ((GetDonateSpecialResponse) response).getList();
    if (!list.isEmpty()) {
      for (GetDonateSpecialResponse.Special special : list)
        if ((special.getId() + "").equals(goodDeed.getId())) {
          goodDeed = special.getGoodDeed();
          prices.clear();
          prices.addAll(goodDeed.getPrices());
          pagerAdapter.notifyDataSetChanged();
        }
    }
  }

  private void hideProgress() {
    dismissProgress();
  }

  private int basketId;

  private String basketKey;

  private GetDonateSpecialResponse.Price selectedPrice;

  private void addBasket() {
    AddSpecialBasketRequest request = new AddSpecialBasketRequest();
    request.setAmount(selectedPrice.getAmount());

    int id;
    try {
      // The basket request needs a numeric online id. If the id does not parse, an error message
      // is shown and nothing is sent.
      id = Integer.parseInt(goodDeed.getId());
    } catch (Exception e) {
      ValidationMessages.show(context, R.string.api_error_message_parse);
      return;
    }
    request.setOnlineid(id);
    sendRequest(request, false);
  }

  private void loadSpecialDonates() {
    GetDonateSpecialRequest request = new GetDonateSpecialRequest();
    sendRequest(request, false);
  }

  private void requestRegisteredCards() {
    GetRegisteredCardsRequest request = new GetRegisteredCardsRequest();
    request.setAccountId(getSessionHelper().getAccountId());
    request.setToken(getSessionHelper().getToken());
    request.setSender(this);
    sendRequest(request, false);
  }

  private void requestPayment() {
    PaymentBasketRequest request = new PaymentBasketRequest();
    request.setAccountId(getSessionHelper().getAccountId());
    request.setToken(getSessionHelper().getToken());
    request.setBasketID(basketId);
    request.setBasketKey(basketKey);
    // Order id 0 is sent with every payment request made here.
    request.setOrderID(0);
    sendRequest(request, false);
  }

  private void showLoading() {
    showProgress();
  }

  public static void launch(Activity activity, GoodDeed goodDeed, int requestCode) {
    Intent intent = new Intent(activity, SpecialPagerActivity.class);
    intent.putExtra(goodDeedExtraKey, goodDeed);
    // Started for a result. The caller receives RESULT_OK only through the card-sheet event.
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void initBindings() {
    applyColorScheme();
    viewPager2.setPageTransformer(pageTransformer);
    viewPager2.setAdapter(pagerAdapter);
    // Keeps up to five pages on each side laid out, so neighbouring pages are transformed and
    // visible.
    viewPager2.setOffscreenPageLimit(5);
    dotsIndicator.setViewPager2(viewPager2);
    tvTitle.setText(goodDeed.getName(context));
    btnStartShare.setText(goodDeed.getName(context));
  }
}
