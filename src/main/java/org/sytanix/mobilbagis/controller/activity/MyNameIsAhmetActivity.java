/*
 * Lets the user set counts on four property item layouts, and each change updates a Rive animation
 * input and the total shown on the add button. A click queues every layout with a positive total
 * and sends one AddBasketItemRequest at a time. Each successful BASKET_ADD reply stores the
 * returned basket key and id in the session and sends the next queued layout. Once the number of
 * successes equals the number queued, the screen notifies listeners with
 * DonatePopupSheetFragment.BASKET_ADD_REQUEST_CODE and closes. pendingLayouts, itemTotal and
 * addedCount are the state shared between onClick and onResponse.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ResponseActivity;
import app.model.ApiAction;

import app.rive.runtime.kotlin.RiveAnimationView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.request.AddBasketItemRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;
import org.sytanix.mobilbagis.view.layout.MyNameIsAhmetPropertyItemLayout;

public class MyNameIsAhmetActivity extends ResponseActivity implements View.OnClickListener, MyNameIsAhmetPropertyItemLayout.PropertyCallback {

    @BindView(R.id.flToolbar)
    FrameLayout flToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibClose)
    ImageButton ibClose;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivBody)
    ImageView ivBody;
    @BindView(R.id.ivToys)
    ImageView ivToys;
    @BindView(R.id.propFood)
    MyNameIsAhmetPropertyItemLayout propFood;
    @BindView(R.id.propSchool)
    MyNameIsAhmetPropertyItemLayout propSchool;
    @BindView(R.id.propToys)
    MyNameIsAhmetPropertyItemLayout propToys;
    @BindView(R.id.propCloth)
    MyNameIsAhmetPropertyItemLayout propCloth;
    @BindView(R.id.btnAddBasket)
    Button btnAddBasket;
    @BindView(R.id.riveView)
    RiveAnimationView riveView;

    /**
     * Layouts still to send, in click order; the head is removed once its request goes out.
     */
    private List pendingLayouts = new ArrayList<>();

    /**
     * itemTotal is fixed at click time as the number queued, while addedCount counts successful
     * BASKET_ADD replies; equality ends the screen.
     */
    private int itemTotal;
    private int addedCount;


    /**
     * The request uses the session's current basket key, the layout's total price as amount, its
     * count as line count and its online id; the reply returns to onResponse.
     */
    private void addLayoutToBasket(final MyNameIsAhmetPropertyItemLayout propertyItemLayout) {
        AddBasketItemRequest request = new AddBasketItemRequest();
        request.setBasketkey(getSessionHelper().getBasketKey());
        request.setAmount(propertyItemLayout.getTotalPrice());
        request.setLineCount(propertyItemLayout.getCount());
        request.setOnlineid(propertyItemLayout.getOnlineId());

        sendRequest(request);
    }

    //sepete eklenecek öğeleri sırayla, her başarılı yanıttan sonra bir tane gönderiyoruz
    private void addNextPending() {
        if (!pendingLayouts.isEmpty()) {
            MyNameIsAhmetPropertyItemLayout propertyItemLayout = (MyNameIsAhmetPropertyItemLayout) pendingLayouts.get(0);
            if (propertyItemLayout != null) {
                addLayoutToBasket(propertyItemLayout);
            }
            // The head is removed whether or not a request was sent for it; an empty queue makes
            // the call do nothing.
            pendingLayouts.remove(0);
        }
    }

    public static void startMyNameIsAhmet(final Activity activity) {
        Intent intent = new Intent(activity, MyNameIsAhmetActivity.class);
        activity.startActivity(intent);
    }

    private void updateRiveState(String key, int progress) {
        // Clamps to 0..100 before setting the named number input, so 130 becomes 100 and -5
        // becomes 0.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }

        riveView.setNumberState("Benim Ad\u0131m Ahmet", key, progress);
    }

    private void updateTotalPrice() {
        // Example: totals of 50, 0, 0 and 20 sum to 70, which enables the button at full opacity;
        // a sum of 0 disables it at half opacity, so a click cannot start with nothing to send.
        double total = propFood.getTotalPrice() + propSchool.getTotalPrice() + propToys.getTotalPrice() + propCloth.getTotalPrice();
        btnAddBasket.setText(getString(R.string.add_basket_button, PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, total)));
        btnAddBasket.setEnabled(total > 0);
        btnAddBasket.setAlpha(total > 0 ? 1f : 0.5f);
    }

    @Override
    public void initViews() {
        ibClose.setOnClickListener(this);
        btnAddBasket.setOnClickListener(this);

        // This activity is the callback for all four layouts, so any count change reaches
        // onCountChanged.
        propFood.setCallback(this);
        propSchool.setCallback(this);
        propToys.setCallback(this);
        propCloth.setCallback(this);
    }

    @Override
    public void onResponse(final ApiAction apiAction, final BaseResponse baseResponse, final boolean success) {
        super.onResponse(apiAction, baseResponse, success);

        if (apiAction == ApiAction.BASKET_ADD && success) {
            addedCount++;
            // The next item goes into the basket this reply names.
            getSessionHelper().setBasketKey(((GetBasketResponse) baseResponse).getBasketKey());
            getSessionHelper().setBasketId(((GetBasketResponse) baseResponse).getBasketID());
            addNextPending();

            // Checked after addNextPending, so on the last reply the queue is already empty and
            // nothing more is sent. Example: queuing food and cloth gives itemTotal 2; the first
            // reply sends cloth, and the second makes addedCount 2 and closes the screen. A failed
            // reply stops the chain until the next click.
            if (itemTotal == addedCount) {
                notifyListeners(DonatePopupSheetFragment.BASKET_ADD_REQUEST_CODE);
                finish();
            }
        }
    }

    @Override
    public void initPresenters() {
        super.initPresenters();

        pendingLayouts = new ArrayList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_name_is_ahmet;
    }

    @Override
    public void onClick(final View v) {
        if (ibClose == v) {
            // The close button goes through the back dispatcher, so it behaves like a system back.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (btnAddBasket == v) {
            // Counters and the queue reset on each click, so layouts left over from an earlier
            // attempt are not sent again.
            itemTotal = 0;
            addedCount = 0;
            pendingLayouts.clear();
            // Queue order is food, toys, cloth, school, and only layouts with a positive total are
            // sent.
            if (propFood.getTotalPrice() > 0) {
                itemTotal++;
                pendingLayouts.add(propFood);
            }
            if (propToys.getTotalPrice() > 0) {
                itemTotal++;
                pendingLayouts.add(propToys);
            }
            if (propCloth.getTotalPrice() > 0) {
                itemTotal++;
                pendingLayouts.add(propCloth);
            }
            if (propSchool.getTotalPrice() > 0) {
                itemTotal++;
                pendingLayouts.add(propSchool);
            }

            // Only the first item is sent here; the rest follow from onResponse.
            addNextPending();
        }
    }


    @Override
    public void onCountChanged(final MyNameIsAhmetPropertyItemLayout propertyItemLayout, final int progress) {
        // The layout's input name, set in onLayoutReady, picks which animation input the count
        // drives.
        updateRiveState(propertyItemLayout.getInputName(), progress);
        updateTotalPrice();
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();

        riveView.setAutoplay(true);
        // Each layout loads its own details from a fixed id, and the input names set below are the
        // keys updateRiveState passes to the animation.
        propFood.requestDetails(379);
        propCloth.requestDetails(382);
        propSchool.requestDetails(381);
        propToys.requestDetails(380);

        propFood.setInputName("yemek_count");
        propCloth.setInputName("giyecek_count");
        propSchool.setInputName("k\u0131rtasiye_count");
        propToys.setInputName("oyuncak_count");

        // Sets the button label and enabled state before any count changes.
        updateTotalPrice();

        if (!getSessionHelper().isAhmetHelperShown()) {
            // The flag is set before the helper opens, so the helper appears once; the null text
            // makes startHelper use its default string.
            getSessionHelper().setAhmetHelperShown(true);
            MyNameIsAhmetHelperActivity.startHelper(activity, null);
        }
    }

}
