package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

/**
 * The TermsOfUseActivity_ViewBinding class is an implementation of the Unbinder interface for the
 * TermsOfUseActivity class. It provides a way to unbind the views when they are no longer needed.
 */
public class TermsOfUseActivity_ViewBinding implements Unbinder {

  private TermsOfUseActivity target;

  public TermsOfUseActivity_ViewBinding(TermsOfUseActivity target, View source) {
    this.target = target;

    // Each view is required, so a layout missing tvContent, llBackButton or btnOkay, or holding
    // the wrong view type, fails binding.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.btnOkay = Utils.findRequiredViewAsType(source, R.id.btnOkay, "field 'btnOkay'", Button.class);
  }

  /**
   * Unbinding twice throws IllegalStateException. After the first call the three view fields are
   * null and must not be used.
   */
  @Override
  public void unbind() {
    TermsOfUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.llBackButton = null;
    target.btnOkay = null;
  }
}
