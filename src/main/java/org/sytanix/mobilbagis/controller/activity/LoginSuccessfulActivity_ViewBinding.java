/*
 * Stores the success screen's OK button in LoginSuccessfulActivity.btnOkay and sets it back to
 * null on the first unbind(); a second unbind() throws IllegalStateException.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

/**
 * Binds the success screen's OK button.
 */
public class LoginSuccessfulActivity_ViewBinding implements Unbinder {

    private LoginSuccessfulActivity target;

    public LoginSuccessfulActivity_ViewBinding(LoginSuccessfulActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming btnOkay if source has no view with this id, or if
        // that view is not a Button.
        target.btnOkay = Utils.findRequiredViewAsType(source, R.id.btnOkay, "field 'btnOkay'", Button.class);
    }

    @Override
    public void unbind() {
        LoginSuccessfulActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOkay = null;
    }
}
