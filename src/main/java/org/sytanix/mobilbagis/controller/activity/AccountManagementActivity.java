/*
 * Runs one account screen in two modes chosen by an intent extra. In menu mode, the rows open the
 * person editor, the address editor or a delete confirmation. In address mode, the menu is hidden
 * and AddressInformationFragment is shown in the container. readExtras must set addressMode before
 * initViews reads it. A delete goes from confirmDeleteAccount to deleteAccount, which sends
 * DeleteAccountRequest with the session's id and token; onResponse then resets the session and
 * opens the main screen.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.model.ApiAction;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.account.AddressInformationFragment;
import org.sytanix.mobilbagis.controller.fragment.account.PersonInformationFragment;
import org.sytanix.mobilbagis.model.request.DeleteAccountRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.view.widget.SettingsItemView;

/**
 * Account management for a signed-in user: a menu that edits the name, phone or e-mail
 * (PersonInformationActivity), edits the address (a second instance of this screen hosting
 * AddressInformationFragment), or deletes the account after a confirmation.
 */
public class AccountManagementActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * Extra key that flags address mode; start never sets it, so the default false gives menu
     * mode.
     */
    private static final String EXTRA_ADDRESS = BaseActivity2.nextExtraKey();
    /**
     * One request code shared by the person editors and the address editor that this menu starts.
     */
    private static final int requestCode = BaseActivity2.nextRequestCode();

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.sivFullName)
    SettingsItemView sivFullName;
    @BindView(R.id.sivPhoneNumber)
    SettingsItemView sivPhoneNumber;
    @BindView(R.id.sivEmail)
    SettingsItemView sivEmail;
    @BindView(R.id.sivAddress)
    SettingsItemView sivAddress;
    @BindView(R.id.sivDeleteAccount)
    SettingsItemView sivDeleteAccount;

    /**
     * True for the instance that only hosts the address form.
     */
    private boolean addressMode;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AccountManagementActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The requestCode parameter shadows the static field of the same name; onClick passes that
     * field in.
     */
    private static void startAddressForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AccountManagementActivity.class);
        intent.putExtra(EXTRA_ADDRESS, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_management;
    }

    @Override
    public void readExtras() {
        // Defaults to false when the extra is absent, as after start().
        addressMode = getIntent().getBooleanExtra(EXTRA_ADDRESS, false);
    }

    @Override
    public void initViews() {
        // Address mode hides the menu and shows the container before the fragment goes into it;
        // menu mode does the reverse and adds no fragment.
        if (addressMode) {
            tvTitle.setText(R.string.account_management_address);
            llMenu.setVisibility(View.GONE);
            flContainer.setVisibility(View.VISIBLE);
            replaceFragment(new AddressInformationFragment());
        } else {
            tvTitle.setText(R.string.account_management_title);
            llMenu.setVisibility(View.VISIBLE);
            flContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        // The back button and every menu row share this activity as their listener; onClick tells
        // them apart by reference.
        llBackButton.setOnClickListener(this);
        sivFullName.setOnClickListener(this);
        sivPhoneNumber.setOnClickListener(this);
        sivEmail.setOnClickListener(this);
        sivAddress.setOnClickListener(this);
        sivDeleteAccount.setOnClickListener(this);
    }

    private void confirmDeleteAccount() {
        // Nothing is sent until the positive button is pressed; the negative button has a null
        // listener and only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.account_management_delete_account)
                .setMessage(R.string.account_management_delete_account_message)
                .setPositiveButton(R.string.account_management_delete_account_confirm, (dialog, which) -> deleteAccount())
                .setNegativeButton(R.string.account_management_delete_account_cancel, null)
                .show();
    }

    private void deleteAccount() {
        DeleteAccountRequest request = new DeleteAccountRequest();
        // The account id and token are read from the session at send time, not cached on the
        // screen.
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        sendRequest(request);
    }

    /**
     * The account is gone, so the session is cleared as on logout and the main screen opens on
     * the account tab.
     */
    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Other actions and failed deletes are ignored, which leaves the user on this screen with
        // the session untouched.
        if (action == ApiAction.DELETE_ACCOUNT && success) {
            // The session fields are reset before the main screen is started, so that screen
            // starts with no account id, token or profile stored.
            getSessionHelper().setAccountId(0);
            getSessionHelper().saveToken("");
            getSessionHelper().saveProfile(null);
            MainActivity.startMainOnAccount(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (llBackButton == view) {
            onBackPressed();
        } else if (sivFullName == view) {
            PersonInformationActivity.startForResult(this, PersonInformationFragment.EditField.FULL_NAME, requestCode);
        } else if (sivPhoneNumber == view) {
            PersonInformationActivity.startForResult(this, PersonInformationFragment.EditField.PHONE_NUMBER, requestCode);
        } else if (sivEmail == view) {
            PersonInformationActivity.startForResult(this, PersonInformationFragment.EditField.EMAIL, requestCode);
        } else if (sivAddress == view) {
            // The address row opens this same class again, in address mode, rather than a separate
            // activity.
            startAddressForResult(this, requestCode);
        } else if (sivDeleteAccount == view) {
            confirmDeleteAccount();
        }
    }
}
