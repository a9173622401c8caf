package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Butter Knife binder that fills the four view fields of a RegisteredCardListItemLayout from its
 * inflated view and nulls them on unbind. Each lookup raises an error naming the field when the id
 * is missing or the type differs.
 */
public class RegisteredCardListItemLayout_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which marks the binding as cleared.
     */
    private RegisteredCardListItemLayout target;

    public RegisteredCardListItemLayout_ViewBinding(RegisteredCardListItemLayout target, View view) {
        this.target = target;

        target.tvBankName = (TextView) Utils.findRequiredViewAsType(view, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.tvCardNumber = (TextView) Utils.findRequiredViewAsType(view, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
        target.ivTick = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivTick, "field 'ivTick'", ImageView.class);
        target.llRoot = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RegisteredCardListItemLayout target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released before the view fields so the binder holds no layout reference afterwards.
        this.target = null;

        target.tvBankName = null;
        target.tvCardNumber = null;
        target.ivTick = null;
        target.llRoot = null;
    }
}
