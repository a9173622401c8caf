/*
 * Row view for one basket line: it shows the item's image, name, account card name, amount and
 * count, and lets the user raise or lower the count. A tap changes the count and amount locally,
 * tells the QuantityListener, then sends an edit request through the host activity, fetching the
 * donation detail first if it is not yet cached. The matching line in the edit reply sets the
 * shown count. Lowering the count to zero sends a delete request instead. The row hears host
 * events and API replies only while attached to a window.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import app.base.ResponseActivity;
import app.model.ApiAction;

import app.request.ApiCallback;

import event.EventListener;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.BasketItem;
import org.sytanix.mobilbagis.model.request.DeleteBasketItemRequest;
import org.sytanix.mobilbagis.model.request.EditBasketItemRequest;
import org.sytanix.mobilbagis.model.request.donate.GetDonateHtmlDetailRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;
import org.sytanix.mobilbagis.model.response.donate.GetDonateHtmlDetailResponse;

public class BasketListItemLayout extends RelativeLayout implements View.OnClickListener, EventListener, ApiCallback{


    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.llRow)
    LinearLayout llRow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.ibDecrement)
    ImageView ibDecrement;
    @BindView(R.id.ibIncrement)
    ImageButton ibIncrement;
    @BindView(R.id.vDivider)
    View vDivider;

    /**
     * The line shown; the buttons and edit replies change it in place, so callers holding the same
     * object see the new count and amount.
     */
    private BasketItem basketItem;

    private QuantityListener listener;
    private ResponseActivity host;
    /**
     * Cached after the first successful detail reply and reused by every later edit from this row.
     */
    private GetDonateHtmlDetailResponse donateDetail;

    /**
     * Called right after the local change and before the server answers, so listeners see the
     * count the row expects.
     */
    public interface QuantityListener {
        void onQuantityChanged(BasketItem basketItem);

        void onItemRemoved(BasketItem basketItem);
    }

    public BasketListItemLayout(Context context, QuantityListener listener) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.layout_cart_item, this);
        ButterKnife.bind(this);

        // The context must be a ResponseActivity; any other context fails here with a
        // ClassCastException.
        host = (ResponseActivity) context;
        this.listener = listener;


        ibDecrement.setOnClickListener(this);
        ibIncrement.setOnClickListener(this);
    }

    private void sendEditRequest() {
        // Disables this row view until a successful edit reply re-enables it in onResponse.
        setEnabled(false);
        // The edit request needs the donation detail; fetch it first if missing.
        if (donateDetail == null) {
            // The edit is deferred: the detail reply arrives in onResponse, which caches it and
            // calls this method again, and that second call sends the edit.
            requestDonateDetail();
        } else {

            EditBasketItemRequest editReq = new EditBasketItemRequest();
            editReq.setBasketItem(basketItem);
            editReq.setDonateContent(donateDetail);

            AppPreferences pref = AppPreferences.getInstance(App.getInstance().getApplicationContext());

            editReq.setAccountId(pref.getAccountId());
            editReq.setBasketkey(pref.getBasketKey());
            editReq.setToken(pref.getToken());

            editReq.setSender(this);

            host.sendRequest(editReq);
        }

    }


    private void requestDonateDetail() {

        if (donateDetail == null) {
            GetDonateHtmlDetailRequest req = new GetDonateHtmlDetailRequest(basketItem.getLocalURL());
            AppPreferences pref = AppPreferences.getInstance(App.getInstance().getApplicationContext());
            req.setAccountId(pref.getAccountId());
            req.setToken(pref.getToken());

            req.setSender(this);


            host.sendRequest(req);
        }

    }

    private void sendDeleteRequest() {
        // Reached only once the count hits zero; the request names the line by its reference id
        // and also carries the line itself.
        DeleteBasketItemRequest deleteReq = new DeleteBasketItemRequest(basketItem.getReferanceID());
        AppPreferences pref = AppPreferences.getInstance(App.getInstance().getApplicationContext());
        deleteReq.setAccountId(pref.getAccountId());
        deleteReq.setBasketKey(pref.getBasketKey());
        deleteReq.setToken(pref.getToken());
        deleteReq.setBasket(basketItem);

        host.sendRequest(deleteReq);

    }


    private void refreshViews() {
        String imageURL = ProjectSettings.IMAGE_BASE_URL + basketItem.getImage();
        Picasso.get()
                .load(imageURL)
                .placeholder(R.color.white)
                .into(ivImage);

        tvTitle.setText(basketItem.getContentName());
        tvDesc.setText(basketItem.getAccountCard().getName());
        // The trimmed copy only decides visibility: a null, empty or whitespace-only card name
        // hides the description, while the text set above stays untrimmed.
        String str = basketItem.getAccountCard().getName();
        if (str != null) {
            str = str.trim();
        }

        tvDesc.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        tvAmount.setText(PriceFormatter.formatWithAccountCurrency(host, basketItem.getAmount()));
        // Concatenated into a String because setText(int) would treat the count as a string
        // resource id.
        tvCount.setText(basketItem.getLineCount() + "");

        // At a count of 1 the minus icon becomes a trash can, since one more decrement removes the
        // line; at 0 the button is disabled.
        ibDecrement.setImageResource(basketItem.getLineCount() == 1 ?
                R.drawable.trash : R.drawable.minus);
        ibDecrement.setEnabled(basketItem.getLineCount() > 0);
    }


    public void bind(BasketItem basketItem) {
        this.basketItem = basketItem;
        refreshViews();

    }

    @Override
    public void onResponse(ApiAction apiAction, BaseResponse response, boolean result) {

        // A failed detail reply leaves donateDetail null, so the next tap requests it again.
        if (apiAction == ApiAction.DONATE_HTML_DETAIL) {
            if (result) {
                donateDetail = (GetDonateHtmlDetailResponse) response;
                sendEditRequest();
            }
        } else if (apiAction == ApiAction.BASKET_EDIT) {
            if (result) {
                GetBasketResponse basketResponse = (GetBasketResponse) response;
                List<BasketItem> resultBasket = basketResponse.getBasketLines();
                // Only the line whose reference id equals this row's gives its server count; the
                // amount is not taken from the reply. Example: local count 3, server returns 2,
                // the row shows 2.
                for (int i = 0; i < resultBasket.size(); i++) {
                    if (resultBasket.get(i).getReferanceID() == basketItem.getReferanceID()) {
                        basketItem.setLineCount(resultBasket.get(i).getLineCount());
                        refreshViews();
                    }
                }
                setEnabled(true);
            }
        }


    }

    @Override
    public void onEvent(int eventID, Object... objArray) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (host != null) {
            host.addListener(this);
            host.addApiCallback(this);
        }
    }


    @Override
    public void onClick(View v) {

        if (ibDecrement == v) {
            // Worked example with realAmount 10.0: count 2 becomes 1 and amount 10.0, an edit is
            // sent and the icon turns to trash; count 1 becomes 0 and amount 0.0, a delete is sent
            // and onItemRemoved fires.
            double itemPrice = basketItem.getRealAmount();

            if (basketItem.getLineCount() > 0) {
                basketItem.setLineCount(basketItem.getLineCount() - 1);
                basketItem.setAmount(basketItem.getLineCount() * itemPrice);
            }

            // Checked again after the decrement, so reaching zero takes the delete branch.
            if (basketItem.getLineCount() > 0) {
                sendEditRequest();
                if (listener != null) {
                    listener.onQuantityChanged(basketItem);
                }
            } else {
                sendDeleteRequest();
                if (listener != null) {
                    listener.onItemRemoved(basketItem);
                }
            }

            ibDecrement.setImageResource(basketItem.getLineCount() == 1 ?
                    R.drawable.trash : R.drawable.minus);
            ibDecrement.setEnabled(basketItem.getLineCount() > 0);
        } else if (ibIncrement == v) {

            // No upper bound: count 1 becomes 2 and amount becomes 2 × realAmount, then the edit
            // is sent.
            double itemPrice = basketItem.getRealAmount();

            basketItem.setLineCount(basketItem.getLineCount() + 1);
            basketItem.setAmount(basketItem.getLineCount() * itemPrice);

            sendEditRequest();

            ibDecrement.setImageResource(basketItem.getLineCount() == 1 ?
                    R.drawable.trash : R.drawable.minus);
            ibDecrement.setEnabled(basketItem.getLineCount() > 0);

            if (listener != null) {
                listener.onQuantityChanged(basketItem);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (host != null) {
            host.removeListener(this);
            host.removeApiCallback(this);
        }
    }


}
