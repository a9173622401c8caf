/*
 * ButterKnife binding for PhoneInputLayout: the constructor looks up each bound view by id under
 * the source view, the country picker included, and stores it in the target's fields, and unbind
 * nulls them again and drops the target.
 */
package org.sytanix.mobilbagis.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

import org.sytanix.mobilbagis.R;

public class PhoneInputLayout_ViewBinding implements Unbinder {
    private PhoneInputLayout target;

    public PhoneInputLayout_ViewBinding(PhoneInputLayout target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or the view has another type, so the
        // layout must hold all six views with these types.
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PhoneInputLayout target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ccp = null;
        target.tvCountryCode = null;
        target.etPhoneNumber = null;
        target.llContainer = null;
        target.tvError = null;
        target.tvTitle = null;
    }
}
