/*
 * Attaches AgreementsActivity's text and close-button fields from the inflated layout by id, and
 * nulls them on unbind.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

/**
 * Binds the agreement text and the close button of AgreementsActivity.
 */
public class AgreementsActivity_ViewBinding implements Unbinder {
    private AgreementsActivity target;

    public AgreementsActivity_ViewBinding(AgreementsActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or holds a view of another type.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    }

    @Override
    public void unbind() {
        AgreementsActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.btnClose = null;
    }
}
