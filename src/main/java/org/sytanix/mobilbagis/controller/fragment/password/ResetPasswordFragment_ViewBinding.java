package org.sytanix.mobilbagis.controller.fragment.password;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

import binding.ViewFinder;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
    private ResetPasswordFragment target;

    public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
        this.target = target;

        target.segmentedButtonGroup = ViewFinder.findRequiredView(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
        target.phoneInputLayout = ViewFinder.findRequiredView(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", PhoneInputLayout.class);
        target.llPhoneNumber = ViewFinder.findRequiredView(source, R.id.llPhoneNumber, "field 'llPhoneNumber'", LinearLayout.class);
        target.emailInputLayout = ViewFinder.findRequiredView(source, R.id.emailInputLayout, "field 'emailInputLayout'", EmailInputLayout.class);
        target.llMailAddress = ViewFinder.findRequiredView(source, R.id.llMailAddress, "field 'llMailAddress'", LinearLayout.class);
        target.btnSendCode = ViewFinder.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
        target.btnSignInInstead = ViewFinder.findRequiredView(source, R.id.btnSignInInstead, "field 'btnSignInInstead'", Button.class);
        target.flRoot = ViewFinder.findRequiredView(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ResetPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.segmentedButtonGroup = null;
        target.phoneInputLayout = null;
        target.llPhoneNumber = null;
        target.emailInputLayout = null;
        target.llMailAddress = null;
        target.btnSendCode = null;
        target.btnSignInInstead = null;
        target.flRoot = null;
    }
}
