/*
 * Binds and clears the single okay-button field of the subscriber info screen. The lookup is
 * required and type-checked, so a missing or non-Button view fails at bind time.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class SubscriberInfoActivity_ViewBinding implements Unbinder {
  private SubscriberInfoActivity target;

  public SubscriberInfoActivity_ViewBinding(SubscriberInfoActivity target, View source) {
    this.target = target;

    target.btnOkay = Utils.findRequiredViewAsType(source, R.id.btnOkay, "field 'btnOkay'", Button.class);
  }

  @Override
  public void unbind() {
    SubscriberInfoActivity target = this.target;
    // The target is cleared first, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkay = null;
  }
}
