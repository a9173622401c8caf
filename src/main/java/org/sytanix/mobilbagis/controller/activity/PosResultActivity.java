/*
 * Shows the outcome of a card payment for one basket. It reads a boolean flag and a basket id from
 * the launching intent, and when the flag is false it also takes the intent's data URI and queries
 * the result only if that URI's text contains the basket id. A successful PAYMENT_RESULT response
 * is stored in paymentResult. That stored result drives the animation, texts, button labels and
 * the tags recorded per donation detail. It also decides where the back path, the action button
 * and the cancel button lead, and before any result arrives they fall back to plainly finishing
 * the screen.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import util.IntentHelper;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.request.GetPaymentResultRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetPaymentResultResponse;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;

import app.model.ApiAction;
import app.model.Language;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import app.coroutine.SessionManager;

public class PosResultActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * Extra key for the boolean flag; when it is true, isBasketMatched skips the URI check and the
     * result is requested directly.
     */
    public static final String EXTRA_FLAG = BaseActivity2.nextExtraKey();

    @BindView(R.id.lottie)
    LottieAnimationView lottie;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.btnFeedback)
    Button btnFeedback;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * Basket to query, read from the intent under the same string literal that start writes.
     */
    private String basketId;
    private boolean hasFlagExtra;
    /**
     * Intent data, read only when the flag is false; isBasketMatched searches its text for
     * basketId.
     */
    private Uri uri;
    /**
     * Null until a successful PAYMENT_RESULT response arrives; each branch that checks it falls
     * back to a plain finish while it is null.
     */
    private GetPaymentResultResponse paymentResult;

    @Override
    public void initViews() {
        btnCancel.setOnClickListener(this);
        btnAction.setOnClickListener(this);
        btnFeedback.setOnClickListener(this);
    }

    /**
     * Puts the flag and basket id into the intent; the basket key is a plain literal, so
     * initPresenters must read it with exactly the same text.
     */
    public static void start(Context context, boolean flag, String basketId) {
        Intent intent = new Intent(context, PosResultActivity.class);
        intent.putExtra(EXTRA_FLAG, flag);
        intent.putExtra("EXTRA_BASKET_ID",basketId);
        context.startActivity(intent);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Failed responses and other actions are ignored, so paymentResult stays null and the
        // buttons keep their fallback behaviour.
        if (ApiAction.PAYMENT_RESULT == action&&success){
            this.handleResponse(response);
        }
    }

    @Override
    public void initPresenters() {
        Intent intent = getIntent();
        // Defaults to false when the extra is missing, which routes the match check through the
        // intent's data URI.
        hasFlagExtra = intent.getBooleanExtra(EXTRA_FLAG,false);
        basketId = intent.getStringExtra("EXTRA_BASKET_ID");
        if (!hasFlagExtra) {
            uri = intent.getData();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pos_result;
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three buttons, so the clicked view is compared by identity.
        if (btnAction == v) onActionButton();
        else if (btnCancel == v) onCancelButton();
        else if (btnFeedback == v) {
            // Picks a feedback page by the session language's short name; a language other than
            // the three listed opens nothing.
            String language = getSessionHelper().getLanguageId();
            if (language.equals(Language.TR.getShortName())) {
                IntentHelper.openUrl(activity, "https://feedback.example/tr");
            } else if (language.equals(Language.EN.getShortName())) {
                IntentHelper.openUrl(activity, "https://feedback.example/en");
            } else if (language.equals(Language.AR.getShortName())) {
                IntentHelper.openUrl(activity, "https://feedback.example/ar");
            }
        }
    }

    @Override
    public void finishActivity() {
        // A completed payment opens the main screen with both flags true and a failed one with
        // both false; only while no result has arrived does the normal finish run.
        if (paymentResult != null&&paymentResult.isPaymentCompleted()) {
            MainActivity.startMainWithFlags(activity, true,true);
        }else if (paymentResult != null&&!paymentResult.isPaymentCompleted()) {
            MainActivity.startMainWithFlags(activity, false,false);
        } else {
            super.finishActivity();
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // The request is sent only when the flag was set or the data URI contains the basket id;
        // for example, basketId "42" matches a URI whose text includes "42". Otherwise the screen
        // keeps its layout defaults.
        if (isBasketMatched()) {
            requestPaymentResult();
        }
    }

    private void handleResponse(BaseResponse response) {
        // The cast holds because onResponse forwards only PAYMENT_RESULT responses here.
        this.paymentResult = (GetPaymentResultResponse) response;
        showResult();
        trackDonationTypes();
    }

    private void showResult() {

        // Guests get neither the feedback nor the cancel button at this point, whatever the
        // outcome.
        if (!getSessionHelper().isLoggedIn()) {
            btnFeedback.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }

        // The heart animation plays for a completed payment and the card-failure animation
        // otherwise.
        lottie.setAnimation(paymentResult.isPaymentCompleted() ? "lottie_heart.json" : "lottie_card_fail.json");
        lottie.playAnimation();

        // Concatenating with an empty string turns a null message or status into the text "null"
        // instead of throwing.
        tvDesc.setText("" + paymentResult.getPaymentMessage());
        tvTitle.setText("" + paymentResult.getPaymentStatus());
        // On success the cancel button becomes a link to the user's donations and an app review is
        // requested through getApp(). On failure the feedback button is set visible here, which
        // also overrides the guest hiding above.
        if (paymentResult.isPaymentCompleted()) {
            btnAction.setText(R.string.payment_result_button_text_home);
            btnFeedback.setVisibility(View.GONE);
            btnCancel.setText(R.string.show_my_donations);
            getApp().requestAppReview(ResponseActivity.class.cast(activity));
        } else {
            btnFeedback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After a completed payment this goes to the main screen; otherwise it returns result code
     * 1000 to the caller and closes, including before any result has arrived.
     */
    private void onActionButton() {
        if (this.paymentResult != null&&this.paymentResult.isPaymentCompleted()){
            MainActivity.startMainWithFlags(activity, true,true);
        } else {
            setResult(1000);
            finish();
        }
    }

    /**
     * After a completed payment it opens the main screen and then the donation categories screen
     * for a result under MainActivity.REQUEST_LOGIN; otherwise it just closes.
     */
    private void onCancelButton() {
        if (this.paymentResult != null&&this.paymentResult.isPaymentCompleted()) {
            MainActivity.startMainWithFlags(activity, false,true);
            DonateCategoriesActivity.startForResult(activity,MainActivity.REQUEST_LOGIN);
        } else {
            finish();
        }
    }

    /**
     * With the flag set no URI is needed; without it, the data URI must be present for the text
     * check.
     */
    private boolean isBasketMatched() {
        if (hasFlagExtra) {
            return true;
        } else {
            return uri.toString().contains(basketId);
        }

    }

    /**
     * Builds the request from the session's account id and token plus the basket id; replies reach
     * onResponse, which acts only on PAYMENT_RESULT.
     */
    private void requestPaymentResult() {
        GetPaymentResultRequest request = new GetPaymentResultRequest();
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        request.setBasketID(basketId);
        sendRequest(request);
    }

    /**
     * Only completed payments set tags. Each detail's tab picks one tag in this order: qurban,
     * then orphan, then the detail's own special mark, else general. The value is always "true",
     * so repeated details of one kind set the same tag again.
     */
    private void trackDonationTypes() {
        if (this.paymentResult.isPaymentCompleted()) {
            for (GetPaymentResultResponse.Detail d : paymentResult.getDetails()) {
                GetTabInfoResponse.TabInfo info = TabInfoHelper.getTabById(d.getTabID());
                if (info.isQurban()) {
                    SessionManager.getInstance().addTag("tag_did_qurban_donation", "true");
                } else if (info.isOrphan()) {
                    SessionManager.getInstance().addTag("tag_did_orphan_donation", "true");
                } else if (d.isSpecial()) {
                    SessionManager.getInstance().addTag("tag_did_special_donation", "true");
                } else {
                    SessionManager.getInstance().addTag("tag_did_general_donation", "true");
                }
            }
        }
    }

}
