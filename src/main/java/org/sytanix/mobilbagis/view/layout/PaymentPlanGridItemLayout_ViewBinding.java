/*
 * Butter Knife binder that fills the five view fields of a PaymentPlanGridItemLayout from its
 * inflated view and nulls them again on unbind. Each lookup fails with an error naming the field
 * if the id is missing or the view has a different type.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class PaymentPlanGridItemLayout_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private PaymentPlanGridItemLayout target;

    public PaymentPlanGridItemLayout_ViewBinding(PaymentPlanGridItemLayout target, View view) {
        this.target = target;

        target.cvRow = (CardView) Utils.findRequiredViewAsType(view, R.id.cvRow, "field 'cvRow'", CardView.class);
        target.tvMonth = (TextView) Utils.findRequiredViewAsType(view, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        target.tvCount = (TextView) Utils.findRequiredViewAsType(view, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvStatus = (TextView) Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentPlanGridItemLayout target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binder keeps no reference to the layout once unbind finishes.
        this.target = null;

        target.cvRow = null;
        target.tvMonth = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.tvStatus = null;
    }
}
