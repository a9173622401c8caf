/*
 * Binds the share holder item's order label and its name, phone and e-mail widgets by id into the
 * target's fields, and clears them again on unbind. Each lookup fails right away if its view is
 * missing or has another type.
 */
package org.sytanix.mobilbagis.view.layout.qurban;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.FullNameInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

import butterknife.internal.Utils;

public class QurbanShareHolderItemLayout_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can reach the same layout and null its fields.
     */
    private QurbanShareHolderItemLayout target;

    public QurbanShareHolderItemLayout_ViewBinding(QurbanShareHolderItemLayout target, View source) {
        this.target = target;

        target.tvShareHolderOrder = Utils.findRequiredViewAsType(source, R.id.tvShareHolderOrder,
                "field 'tvShareHolderOrder'", TextView.class);
        target.fullNameInputLayout = Utils.findRequiredViewAsType(source, R.id.fullNameInputLayout,
                "field 'fullNameInputLayout'", FullNameInputLayout.class);
        target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout,
                "field 'phoneInputLayout'", PhoneInputLayout.class);
        target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout,
                "field 'emailInputLayout'", EmailInputLayout.class);
    }

    @Override
    public void unbind() {
        QurbanShareHolderItemLayout target = this.target;
        // The target is nulled by the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShareHolderOrder = null;
        target.fullNameInputLayout = null;
        target.phoneInputLayout = null;
        target.emailInputLayout = null;
    }

}
