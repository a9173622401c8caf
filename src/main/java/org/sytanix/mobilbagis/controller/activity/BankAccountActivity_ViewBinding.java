/*
 * Binds BankAccountActivity's single back-button field by id and clears it on unbind.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import org.sytanix.mobilbagis.R;

/**
 * Binds the BankAccountActivity views by id. Every view is required.
 */
public class BankAccountActivity_ViewBinding implements Unbinder {
    private BankAccountActivity target;

    public BankAccountActivity_ViewBinding(BankAccountActivity target, View source) {
        this.target = target;
        // Throws if the layout has no llBackButton of type LinearLayout.
        target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BankAccountActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llBackButton = null;
    }
}
