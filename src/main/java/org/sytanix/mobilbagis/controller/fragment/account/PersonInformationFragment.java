/*
 * Lets the user edit one profile field at a time (full name, phone number or email) and save it to
 * the server. Once the layout is ready, the current profile is requested, and onResponse routes
 * the USER_PROFILE reply into populateFields so that all three inputs are prefilled. setEditField
 * picks which input is visible and sets the title, description and button text. The Save click
 * builds an update request from all three inputs but sends it only if the visible input validates,
 * and a successful USER_PROFILE_UPDATE reply closes the host activity with RESULT_OK. setEditField
 * touches the bound widgets, so it must be called after views are bound.
 */
package org.sytanix.mobilbagis.controller.fragment.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import java.io.Serializable;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.password.ResetPasswordFragment;
import org.sytanix.mobilbagis.model.entity.Profile;
import org.sytanix.mobilbagis.model.request.GetUserProfileRequest;
import org.sytanix.mobilbagis.model.request.UpdateProfileRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetUserProfileResponse;
import org.sytanix.mobilbagis.model.response.UpdateProfileResponse;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.FullNameInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

import app.model.ApiAction;

import app.base.ListRequestActivity;
import app.base.BaseActivity2;

public class PersonInformationFragment extends ListRequestActivity implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView            tvTitle;
    @BindView(R.id.tvDesc)
    TextView            tvDesc;
    @BindView(R.id.fullNameInputLayout)
    FullNameInputLayout fullNameInputLayout;
    @BindView(R.id.phoneInputLayout)
    PhoneInputLayout    phoneInputLayout;
    @BindView(R.id.emailInputLayout)
    EmailInputLayout    emailInputLayout;
    @BindView(R.id.btnSave)
    Button              btnSave;

    /**
     * Set only by setEditField; onClick reads it, so setEditField must run before the Save button
     * is used.
     */
    private EditField    editField;
    /**
     * Filled by a successful USER_PROFILE response; populateFields reads it, so it is only
     * meaningful after that response.
     */
    private Profile      profile;
    /**
     * Assigned once when the class is initialised, from BaseActivity2.nextId(); onActivityResult
     * matches against it to close the screen when a child started with this code returns
     * RESULT_OK.
     */
    public static final  int         requestCode = BaseActivity2.nextId();

    private void handleProfileResponse(BaseResponse response){
        // The cast relies on onResponse forwarding only USER_PROFILE replies here.
        GetUserProfileResponse model = (GetUserProfileResponse) response;
        profile = model.getProfile();
        populateFields();
    }

    private void handleProfileUpdateResponse(BaseResponse response){
        UpdateProfileResponse model = (UpdateProfileResponse) response;
        // Reports RESULT_OK to whoever started the host activity, then closes it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * Checks only the first visible input, in the order name, phone, email; setEditField leaves
     * exactly one visible, so that is the edited field. If none is visible it returns false and
     * the update is not sent.
     */
    private boolean validateInput(){
        if(fullNameInputLayout.getVisibility() == View.VISIBLE){
            return fullNameInputLayout.validate();
        }else if(phoneInputLayout.getVisibility() == View.VISIBLE){
            return phoneInputLayout.validate();
        }else if(emailInputLayout.getVisibility() == View.VISIBLE){
            return emailInputLayout.validate();
        }
        return false;
    }

    private void populateFields(){
        // All three inputs are filled, including hidden ones, so the update request carries the
        // unchanged server values for the fields not being edited.
        fullNameInputLayout.setFullName(profile.getName());
        phoneInputLayout.fillFromProfile(profile);
        emailInputLayout.setEmailAddress(profile.getMail());
    }

    private void requestProfile(){
        GetUserProfileRequest request = new GetUserProfileRequest();
        // The account id and token from the session identify the user to the server.
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        sendRequest(request);
    }

    private void submitProfileUpdate(){
        UpdateProfileRequest request = new UpdateProfileRequest();
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        // All three values are read whichever field is being edited; the hidden inputs still hold
        // the values prefilled from the profile.
        String fullName = fullNameInputLayout.getFullName();
        String phone = phoneInputLayout.getNumber();
        String email = emailInputLayout.getMailAddress();
        // A foreign number goes into the abroad-phone slot and a domestic one into GSM, so only
        // one of the two is set per request.
        if(phoneInputLayout.isForeignNumber()){
            request.setAbroadPhone(phone);
        }else{
            request.setGSM(phone);
        }
        request.setName(fullName);
        request.setMail(email);

        // The request is fully built before validation, but it reaches the server only if the
        // visible input passes.
        if(validateInput()){
            sendRequest(request);
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // The profile is fetched each time the layout becomes ready, so the inputs show current
        // server data.
        requestProfile();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_information;
    }

    @Override
    public void setupListeners() {
        btnSave.setOnClickListener(this);
    }

    public void setEditField(EditField editField){
        this.editField = editField;
        // Exactly one of the three inputs stays visible, which validateInput relies on.
        fullNameInputLayout.setVisibility(this.editField == EditField.FULL_NAME ? View.VISIBLE : View.GONE);
        phoneInputLayout.setVisibility(this.editField == EditField.PHONE_NUMBER ? View.VISIBLE : View.GONE);
        emailInputLayout.setVisibility(this.editField == EditField.EMAIL ? View.VISIBLE : View.GONE);

        tvTitle.setText(this.editField.getTitle());
        tvDesc.setText(this.editField.getDesc());
        // The button text follows the verification flag: PHONE_NUMBER and EMAIL show the
        // send-verification-code label, and FULL_NAME shows the plain save label.
        btnSave.setText(this.editField.getSubmitButtonTitle());
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // A failed response for either action is ignored, so the screen stays open.
        if(ApiAction.USER_PROFILE == action && success){
            handleProfileResponse(response);
        }else if (ApiAction.USER_PROFILE_UPDATE == action && success){
            handleProfileUpdateResponse(response);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comparison uses this class's static code, since the parameter shadows the field's
        // name.
        if(requestCode == PersonInformationFragment.requestCode && resultCode == Activity.RESULT_OK){
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        if(btnSave == view){
            if(editField.isVerificationCodeRequired()){
                // The entered contact value is read but not used before submitting
                if(editField == EditField.EMAIL){
                    emailInputLayout.getMailAddress();
                }else if(editField == EditField.PHONE_NUMBER){
                    phoneInputLayout.getNumber();
                }
                submitProfileUpdate();
            }else{
                submitProfileUpdate();
            }
        }

    }

    public enum EditField implements Serializable {
        FULL_NAME(R.string.person_information_activity_full_name_title,
                R.string.person_information_activity_full_name_desc,
                false),
        PHONE_NUMBER(R.string.person_information_activity_phone_title,
                R.string.person_information_activity_phone_desc,
                true),
        EMAIL(R.string.person_information_activity_email_title,
                R.string.person_information_activity_email_desc,
                true);

        private int title;
        private int desc;
        private boolean verificationCodeRequired;

        EditField(int title, int desc, boolean verificationCodeRequired){
            this.title = title;
            this.desc = desc;
            this.verificationCodeRequired = verificationCodeRequired;
        }

        public int getDesc() {
            return desc;
        }

        /**
         * Maps the field to a ResetPasswordFragment contact tab; FULL_NAME has no contact method
         * and falls back to EMAIL.
         */
        public ResetPasswordFragment.ContactMethod getSelectedTab(){
            if(this == EMAIL){
                return ResetPasswordFragment.ContactMethod.EMAIL;
            }else if (this == PHONE_NUMBER){
                return ResetPasswordFragment.ContactMethod.PHONE;
            }
            return ResetPasswordFragment.ContactMethod.EMAIL;
        }

        public int getSubmitButtonTitle(){
            if(verificationCodeRequired){
                return R.string.person_information_activity_send_verification_code;
            }
            return R.string.save_button;
        }

        public int getTitle() {
            return title;
        }

        public boolean isVerificationCodeRequired() {
            return verificationCodeRequired;
        }
    }
}
