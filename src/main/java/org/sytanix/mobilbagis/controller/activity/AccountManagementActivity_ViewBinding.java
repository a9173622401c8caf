/*
 * Connects AccountManagementActivity's injected view fields to the views of an inflated layout,
 * and releases them again. The constructor looks up all nine views by id in source and stores them
 * on the target. unbind nulls the same fields and may run only once per binding.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.SettingsItemView;

/**
 * Binds the account management screen's toolbar, menu rows and fragment container.
 */
public class AccountManagementActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind, which nulls it to mark the binding as cleared.
     */
    private AccountManagementActivity target;

    public AccountManagementActivity_ViewBinding(AccountManagementActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from source or the view is not of the
        // given class; the quoted field name appears in that error.
        target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        target.sivFullName = Utils.findRequiredViewAsType(source, R.id.sivFullName, "field 'sivFullName'", SettingsItemView.class);
        target.sivPhoneNumber = Utils.findRequiredViewAsType(source, R.id.sivPhoneNumber, "field 'sivPhoneNumber'", SettingsItemView.class);
        target.sivEmail = Utils.findRequiredViewAsType(source, R.id.sivEmail, "field 'sivEmail'", SettingsItemView.class);
        target.sivAddress = Utils.findRequiredViewAsType(source, R.id.sivAddress, "field 'sivAddress'", SettingsItemView.class);
        target.sivDeleteAccount = Utils.findRequiredViewAsType(source, R.id.sivDeleteAccount, "field 'sivDeleteAccount'", SettingsItemView.class);
    }

    @Override
    public void unbind() {
        AccountManagementActivity target = this.target;
        // A second unbind fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer refers to the views after unbinding.
        target.llBackButton = null;
        target.tvTitle = null;
        target.llMenu = null;
        target.flContainer = null;
        target.sivFullName = null;
        target.sivPhoneNumber = null;
        target.sivEmail = null;
        target.sivAddress = null;
        target.sivDeleteAccount = null;
    }
}
