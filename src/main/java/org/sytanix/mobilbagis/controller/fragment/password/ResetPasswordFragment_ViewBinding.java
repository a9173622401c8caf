/*
 * Binds ResetPasswordFragment's eight view fields to views found by id in the given root, and
 * clears them on unbind. The binding happens in the constructor, so the fields are set as soon as
 * this object exists. After unbind they are null, so fragment code or PositionChangeListener
 * animations that read them would then throw NullPointerException.
 */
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

import butterknife.internal.Utils;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
    private ResetPasswordFragment target;

    public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view there is of another
        // type, including the custom EmailInputLayout and PhoneInputLayout classes.
        target.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
        target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", PhoneInputLayout.class);
        target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.llPhoneNumber, "field 'llPhoneNumber'", LinearLayout.class);
        target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", EmailInputLayout.class);
        target.llMailAddress = Utils.findRequiredViewAsType(source, R.id.llMailAddress, "field 'llMailAddress'", LinearLayout.class);
        target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
        target.btnSignInInstead = Utils.findRequiredViewAsType(source, R.id.btnSignInInstead, "field 'btnSignInInstead'", Button.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ResetPasswordFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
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
