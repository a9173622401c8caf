/*
 * Looks up the back row and the fragment container in source, stores them in
 * ForgotPasswordActivity's fields, and sets both back to null on the first unbind().
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

/**
 * Binds the forgot-password screen's back button and fragment container.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {

    private ForgotPasswordActivity target;

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent from
        // source or the view has a different class.
        target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // Catches a second unbind(), since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackButton = null;
        target.flContainer = null;
    }
}
