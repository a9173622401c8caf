/*
 * Links ValidationFragment's seven annotated view fields to views found by id in a source view,
 * using ButterKnife. unbind sets them all back to null.
 */
package org.sytanix.mobilbagis.controller.fragment.password;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.VerificationCodeInputLayout;

public class ValidationFragment_ViewBinding implements Unbinder{

  private ValidationFragment target;

  /**
   * Each lookup must find a view of the stated type under the id. The quoted field name is used in
   * the failure message if it does not.
   */
  public ValidationFragment_ViewBinding(ValidationFragment target, View source){
    this.target = target;

    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.verificationCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.verificationCodeInputLayout, "field 'verificationCodeInputLayout'", VerificationCodeInputLayout.class);
    // The btnVerify field is bound to the btnSignIn id.
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnSignIn, "field 'btnVerify'", Button.class);
    target.btnEditEmailOrPhone = Utils.findRequiredViewAsType(source, R.id.btnEditEmailOrPhone, "field 'btnEditEmailOrPhone'", Button.class);
  }

  @Override public void unbind(){
    ValidationFragment target = this.target;
    // Bindings can be cleared once only; a second unbind throws.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.verificationCodeInputLayout = null;
    target.btnVerify = null;
    target.btnEditEmailOrPhone = null;
  }
}
