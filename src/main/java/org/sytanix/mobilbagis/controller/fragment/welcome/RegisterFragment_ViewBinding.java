/*
 * Connects RegisterFragment to its inflated layout with ButterKnife. The constructor finds
 * thirteen views by id and assigns each one to the fragment's package-private field of the same
 * name. unbind clears those fields again, and it may run only once per binding. The fragment's
 * setupContent and setupListeners need these fields to be filled first.
 */
package org.sytanix.mobilbagis.controller.fragment.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.layout.CheckboxLayout;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.FullNameInputLayout;
import org.sytanix.mobilbagis.view.widget.PasswordInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

import butterknife.internal.Utils;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    /**
     * Each lookup throws if its id is absent or has an unexpected type, and the error names the
     * field. This includes etFullName and etMailAddress, so the layout must contain them as well
     * as the input layouts.
     */
    public RegisterFragment_ViewBinding(RegisterFragment registerFragment, View view) {
        this.target = registerFragment;
        registerFragment.btnRegister = (Button) Utils.findRequiredViewAsType(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        registerFragment.btnLogin = (Button) Utils.findRequiredViewAsType(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        registerFragment.btnPrivacyPolicy = (Button) Utils.findRequiredViewAsType(view, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy'", Button.class);
        registerFragment.btnDonorRights = (Button) Utils.findRequiredViewAsType(view, R.id.btnDonorRights, "field 'btnDonorRights'", Button.class);
        registerFragment.etFullName = (EditText) Utils.findRequiredViewAsType(view, R.id.etFullName, "field 'etFullName'", EditText.class);
        registerFragment.etMailAddress = (EditText) Utils.findRequiredViewAsType(view, R.id.etMailAddress, "field 'etMailAddress'", EditText.class);
        registerFragment.ivInfo = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
        registerFragment.phoneInputLayout = (PhoneInputLayout) Utils.findRequiredViewAsType(view, R.id.phoneInputLayout, "field 'phoneInputLayout'", PhoneInputLayout.class);
        registerFragment.fullNameInputLayout = (FullNameInputLayout) Utils.findRequiredViewAsType(view, R.id.fullNameInputLayout, "field 'fullNameInputLayout'", FullNameInputLayout.class);
        registerFragment.emailInputLayout = (EmailInputLayout) Utils.findRequiredViewAsType(view, R.id.emailInputLayout, "field 'emailInputLayout'", EmailInputLayout.class);
        registerFragment.llRoot = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        registerFragment.passwordInputLayout = (PasswordInputLayout) Utils.findRequiredViewAsType(view, R.id.passwordInputLayout, "field 'passwordInputLayout'", PasswordInputLayout.class);
        registerFragment.chbConfirmation = (CheckboxLayout) Utils.findRequiredViewAsType(view, R.id.chbConfirmation, "field 'chbConfirmation'", CheckboxLayout.class);
    }

    /**
     * target is set to null before the fields, so calling unbind a second time throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        RegisterFragment registerFragment = this.target;
        if (registerFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // All thirteen references are set to null, so the fragment keeps no views after unbinding
        // and any later use of them meets null.
        registerFragment.btnRegister = null;
        registerFragment.btnLogin = null;
        registerFragment.btnPrivacyPolicy = null;
        registerFragment.btnDonorRights = null;
        registerFragment.etFullName = null;
        registerFragment.etMailAddress = null;
        registerFragment.ivInfo = null;
        registerFragment.phoneInputLayout = null;
        registerFragment.fullNameInputLayout = null;
        registerFragment.emailInputLayout = null;
        registerFragment.llRoot = null;
        registerFragment.passwordInputLayout = null;
        registerFragment.chbConfirmation = null;
    }
}
