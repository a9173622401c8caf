/*
 * Connects LoginFragment to its inflated layout with ButterKnife. The constructor looks up eleven
 * views by id and writes each one into the matching package-private field of the fragment. unbind
 * later sets all of those fields back to null. Construction has to happen before the fragment
 * touches any bound view.
 */
package org.sytanix.mobilbagis.controller.fragment.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.PasswordInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * Utils.findRequiredViewAsType throws when an id is missing or holds a different view type,
     * and its message names the field given in the quoted string. A layout that drops any of these
     * ids therefore fails as soon as the binding is constructed.
     */
    public LoginFragment_ViewBinding(LoginFragment loginFragment, View view) {
        this.target = loginFragment;
        loginFragment.btnLogin = (Button) Utils.findRequiredViewAsType(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        loginFragment.btnRegister = (Button) Utils.findRequiredViewAsType(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        loginFragment.phoneInputLayout = (PhoneInputLayout) Utils.findRequiredViewAsType(view, R.id.phoneInputLayout, "field 'phoneInputLayout'", PhoneInputLayout.class);
        loginFragment.emailInputLayout = (EmailInputLayout) Utils.findRequiredViewAsType(view, R.id.mailAddressInputLayout, "field 'emailInputLayout'", EmailInputLayout.class);
        loginFragment.btnResetPassword = (Button) Utils.findRequiredViewAsType(view, R.id.btnResetPassword, "field 'btnResetPassword'", Button.class);
        loginFragment.segmentedButtonGroup = (SegmentedButtonGroup) Utils.findRequiredViewAsType(view, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
        loginFragment.llMailAddress = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.llMailAddress, "field 'llMailAddress'", LinearLayout.class);
        loginFragment.llPhoneNumber = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.llPhoneNumber, "field 'llPhoneNumber'", LinearLayout.class);
        loginFragment.flRoot = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
        loginFragment.phonePasswordInputLayout = (PasswordInputLayout) Utils.findRequiredViewAsType(view, R.id.phonePasswordInputLayout, "field 'phonePasswordInputLayout'", PasswordInputLayout.class);
        loginFragment.mailPasswordInputLayout = (PasswordInputLayout) Utils.findRequiredViewAsType(view, R.id.mailPasswordInputLayout, "field 'mailPasswordInputLayout'", PasswordInputLayout.class);
    }

    /**
     * Clearing target before the fields makes a second call fail with IllegalStateException
     * instead of silently running again.
     */
    @Override
    public void unbind() {
        LoginFragment loginFragment = this.target;
        if (loginFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each view reference is dropped, so the fragment holds no views once it is unbound. Any
        // later access to these fields sees null.
        loginFragment.btnLogin = null;
        loginFragment.btnRegister = null;
        loginFragment.phoneInputLayout = null;
        loginFragment.emailInputLayout = null;
        loginFragment.btnResetPassword = null;
        loginFragment.segmentedButtonGroup = null;
        loginFragment.llMailAddress = null;
        loginFragment.llPhoneNumber = null;
        loginFragment.flRoot = null;
        loginFragment.phonePasswordInputLayout = null;
        loginFragment.mailPasswordInputLayout = null;
    }
}
