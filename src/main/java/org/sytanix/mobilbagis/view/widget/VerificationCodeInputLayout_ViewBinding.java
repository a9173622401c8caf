/*
 * Assigns VerificationCodeInputLayout's five view fields from the source view by id, each checked
 * for its declared type, and nulls them on unbind.
 */
package org.sytanix.mobilbagis.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class VerificationCodeInputLayout_ViewBinding implements Unbinder {

    private VerificationCodeInputLayout target;

    public VerificationCodeInputLayout_ViewBinding(VerificationCodeInputLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the found view is not of the requested class,
        // and the error names the field.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", EditText.class);
        target.btnResendCode = Utils.findRequiredViewAsType(source, R.id.btnResendCode, "field 'btnResendCode'", Button.class);
    }

    @Override
    public void unbind() {
        VerificationCodeInputLayout target = this.target;
        // Only the first unbind succeeds; target is nulled next, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.tvTitle = null;
        target.tvError = null;
        target.etVerificationCode = null;
        target.btnResendCode = null;
    }
}
