/*
 * Shows the signed-in user's account screen, with four counters filled from an account-summary
 * request and menu entries that open other screens or place a phone call once permission is
 * granted. showContent makes the root visible and calls loadAccountSummary, which sends a request
 * only when the session holds a token. The reply arrives in onResponse, which fills the counters
 * only for a successful ACCOUNT_SUMMARY action. A returned result carrying this class's request
 * code and RESULT_OK reloads the summary. The view fields are set and cleared by
 * AccountFragment_ViewBinding.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.screen.PermissionRequester;

import butterknife.BindView;

import util.IntentHelper;

import util.ValidationMessages;

import app.model.ApiAction;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.BankAccountActivity;
import org.sytanix.mobilbagis.controller.activity.CardActivity;
import org.sytanix.mobilbagis.controller.activity.DemandActivity;
import org.sytanix.mobilbagis.controller.activity.DonateCategoriesActivity;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.OrphanActivity;
import org.sytanix.mobilbagis.controller.activity.QurbanActivity;
import org.sytanix.mobilbagis.controller.activity.SettingsActivity;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.request.GetAccountSummaryRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetAccountSummaryResponse;
import org.sytanix.mobilbagis.view.widget.SettingsItemView;

import app.base.AppFragment;
import app.base.ListRequestActivity;
import app.base.ResponseActivity;

public class AccountFragment extends ListRequestActivity implements View.OnClickListener {

    /**
     * Assigned once when the class loads, so every instance shares it; onActivityResult compares
     * incoming results against this value.
     */
    public static final int requestCode = AppFragment.nextId();

    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    @BindView(R.id.menuSponsorships)
    RelativeLayout menuSponsorships;

    @BindView(R.id.menuQurbans)
    RelativeLayout menuQurbans;

    @BindView(R.id.tvDonateCount)
    TextView tvDonateCount;

    @BindView(R.id.tvOrphanCount)
    TextView tvOrphanCount;

    @BindView(R.id.tvProxyCount)
    TextView tvProxyCount;

    @BindView(R.id.tvCardCount)
    TextView tvCardCount;

    @BindView(R.id.menuCreditCards)
    RelativeLayout menuCreditCards;

    @BindView(R.id.menuDonates)
    RelativeLayout menuDonates;

    @BindView(R.id.sivSupport)
    SettingsItemView sivSupport;

    @BindView(R.id.sivBankAccounts)
    SettingsItemView sivBankAccounts;

    @BindView(R.id.sivContact)
    SettingsItemView sivContact;

    @BindView(R.id.sivSettings)
    SettingsItemView sivSettings;

    /**
     * On grant it dials the fixed number through IntentHelper; on denial it only shows a message,
     * and no call is attempted.
     */
    private PermissionRequester.PermissionCallback callPermissionListener = new PermissionRequester.PermissionCallback() {
        @Override
        public void onGranted() {
            IntentHelper.callPhone(context, "+900000000000");
        }

        @Override
        public void onDenied() {
            ValidationMessages.show(activity, R.string.permission_required_to_make_a_call);
        }
    };

    private void requestCallPermission() {
        // The cast requires the hosting activity to be a ResponseActivity, else it throws
        // ClassCastException.
        new PermissionRequester((ResponseActivity) activity, callPermissionListener, R.string.toast_message, Manifest.permission.CALL_PHONE).checkAndRequest();
    }

    /**
     * The cast throws ClassCastException for any other response type, so this is reached only
     * through onResponse after its action check. Each count is turned to text with String.valueOf,
     * so a count of 3 shows as "3"; the card counter shows the orders value.
     */
    private void showAccountSummary(BaseResponse response) {
        GetAccountSummaryResponse data = (GetAccountSummaryResponse) response;

        tvCardCount.setText(String.valueOf(data.getOrders()));
        tvDonateCount.setText(String.valueOf(data.getDonates()));
        tvOrphanCount.setText(String.valueOf(data.getOrphans()));
        tvProxyCount.setText(String.valueOf(data.getProxies()));
    }

    private void loadAccountSummary() {
        // Without a session token there is no account to summarize
        if (TextUtils.isEmpty(getSessionHelper().getToken())) {
            return;
        }

        // The account id and token both come from the same session helper, and the reply is
        // handled in onResponse.
        BaseRequest request = new GetAccountSummaryRequest();
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        sendRequest(request);
    }

    @Override
    public void setupListeners() {
        // All eight clickable views share the single onClick below, which tells them apart by
        // identity.
        menuSponsorships.setOnClickListener(this);
        menuQurbans.setOnClickListener(this);
        menuCreditCards.setOnClickListener(this);
        menuDonates.setOnClickListener(this);
        sivBankAccounts.setOnClickListener(this);
        sivContact.setOnClickListener(this);
        sivSettings.setOnClickListener(this);
        sivSupport.setOnClickListener(this);
    }

    /**
     * Only the root is hidden; the counters keep their values until the next summary arrives.
     */
    public void hideContent() {
        llRoot.setVisibility(View.GONE);
    }

    public void showContent() {
        llRoot.setVisibility(View.VISIBLE);

        // Every time the content is shown, the summary is fetched again, so the counters stay
        // current after returning to this screen.
        loadAccountSummary();
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean status) {
        // Failed replies and other actions are ignored, leaving the counters as they were.
        if (ApiAction.ACCOUNT_SUMMARY == action && status) {
            showAccountSummary(response);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first, so its processing still runs for codes this
        // class does not use.
        super.onActivityResult(requestCode, resultCode, data);

        // The parameter shadows the static field of the same name, so the field is named through
        // the class.
        if (requestCode == AccountFragment.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                loadAccountSummary();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The request codes passed below come from MainActivity, not from this class's
        // requestCode.
        if (view == sivSettings) {
            SettingsActivity.start(activity);

        } else if (view == menuSponsorships) {
            OrphanActivity.start(activity, MainActivity.REQUEST_BASKET_ADD);

        } else if (view == menuQurbans) {
            QurbanActivity.startForResult(activity, MainActivity.REQUEST_DONATION_LOGIN);

        } else if (menuCreditCards == view) {
            CardActivity.startForResult(activity, MainActivity.REQUEST_LOGIN);

        } else if (menuDonates == view) {
            DonateCategoriesActivity.startForResult(activity, MainActivity.REQUEST_LOGIN);

        } else if (sivSupport == view) {
            DemandActivity.start(activity);

        } else if (view == sivBankAccounts) {
            BankAccountActivity.start(activity);

        } else if (view == sivContact) {
            // The call is placed only after the CALL_PHONE permission check succeeds.
            requestCallPermission();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }
}
