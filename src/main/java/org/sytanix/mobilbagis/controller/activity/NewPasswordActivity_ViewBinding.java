/*
 * Assigns NewPasswordActivity's back row, its new and repeat PasswordInputLayouts and its save
 * button from source, and sets all four to null on the first unbind(). The two password fields are
 * told apart only by their ids.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.PasswordInputLayout;

/**
 * Binds the new-password screen's back button, its two password fields and the save button.
 */
public class NewPasswordActivity_ViewBinding implements Unbinder {

    private NewPasswordActivity target;

    public NewPasswordActivity_ViewBinding(NewPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException with the quoted field name when its id is
        // missing from source or the view is not of the named class.
        target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'passwordInputLayout'", PasswordInputLayout.class);
        // This is the second PasswordInputLayout; swapping the two ids would swap which field gets
        // validate() and which gets matchesPassword().
        target.passwordRepeatInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordRepeatInputLayout, "field 'passwordRepeatInputLayout'", PasswordInputLayout.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
        NewPasswordActivity target = this.target;
        // A second unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackButton = null;
        target.passwordInputLayout = null;
        target.passwordRepeatInputLayout = null;
        target.btnSave = null;
    }
}
