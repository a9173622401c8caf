/*
 * Fills DonationReceiptActivity's four @BindView fields from the source view in the constructor
 * and clears them in unbind(), which may run only once.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Binds the donation receipt views. unbind() clears them again.
 */
public class DonationReceiptActivity_ViewBinding implements Unbinder {
  private DonationReceiptActivity target;

  public DonationReceiptActivity_ViewBinding(DonationReceiptActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not in source or the view
    // is of another class, and the quoted field name goes into that message.
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DonationReceiptActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so after this the binding holds no
    // reference to the activity.
    this.target = null;

    target.llBackButton = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llContainer = null;
  }
}
