package org.sytanix.mobilbagis.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import binding.ViewFinder;

public class VerificationCodeInputLayout_ViewBinding implements Unbinder {

    private VerificationCodeInputLayout target;

    public VerificationCodeInputLayout_ViewBinding(VerificationCodeInputLayout target, View source) {
        this.target = target;

        target.llContainer = ViewFinder.requireViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.tvTitle = ViewFinder.requireViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvError = ViewFinder.requireViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.etVerificationCode = ViewFinder.requireViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", EditText.class);
        target.btnResendCode = ViewFinder.requireViewAsType(source, R.id.btnResendCode, "field 'btnResendCode'", Button.class);
    }

    @Override
    public void unbind() {
        VerificationCodeInputLayout target = this.target;
        // Only one unbind is allowed. target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.tvTitle = null;
        target.tvError = null;
        target.etVerificationCode = null;
        target.btnResendCode = null;
    }
}
