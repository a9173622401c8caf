/*
 * Card that shows the recommended spot text from a basket response and, when tapped, opens the
 * basket suggestion popup sheet with that same response. While attached to a window it joins the
 * host activity's event listeners and API callbacks, though both of its handlers do nothing.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.ResponseActivity;
import app.model.ApiAction;

import app.request.ApiCallback;

import event.EventListener;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.popup.BasketSuggestionPopupSheetFragment;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;

public class BasketSuggestionLayout extends RelativeLayout implements View.OnClickListener, EventListener, ApiCallback {

    @BindView(R.id.llRow)
    LinearLayout llRow;
    @BindView(R.id.cvBackground)
    CardView cvBackground;
    @BindView(R.id.ivAddIcon)
    ImageView ivAddIcon;
    @BindView(R.id.tvSpot)
    TextView tvSpot;

    private ResponseActivity host;

    private GetBasketResponse basketResponse;

    public BasketSuggestionLayout(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.layout_basket_suggestion, this);
        ButterKnife.bind(this);

        // The context must be a ResponseActivity, both for that registration and for showing the
        // sheet.
        host = (ResponseActivity) context;

        cvBackground.setOnClickListener(this);

    }

    /**
     * Must be called before a tap; until then the click passes a null response to the sheet.
     */
    public void bindSuggestion(GetBasketResponse basketResponse) {
        this.basketResponse = basketResponse;
        tvSpot.setText(basketResponse.getRecommendedSpot());

    }

    @Override
    public void onResponse(ApiAction apiAction, BaseResponse response, boolean result) {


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
        if (cvBackground == v) {

            // The listener passed is an empty anonymous implementation, so this card reacts to
            // nothing the sheet reports.
            BasketSuggestionPopupSheetFragment.showSheet(host, basketResponse, new BasketSuggestionPopupSheetFragment.SuggestionListener() {
            });

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes the registration made in onAttachedToWindow.
        super.onDetachedFromWindow();
        if (host != null) {
            host.removeListener(this);
            host.removeApiCallback(this);
        }
    }


}
