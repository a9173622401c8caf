/*
 * Binds the helper screen's OK button and text view into its activity's fields, throwing
 * IllegalStateException if either id is missing or has another type. unbind clears both fields and
 * throws if it is called a second time.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class SponsorshipFormHelperActivity_ViewBinding implements Unbinder {
  private SponsorshipFormHelperActivity target;

  public SponsorshipFormHelperActivity_ViewBinding(SponsorshipFormHelperActivity target,
      View source) {
    this.target = target;

    target.btnOkay = Utils.findRequiredViewAsType(source, R.id.btnOkay, "field 'btnOkay'", Button.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    SponsorshipFormHelperActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnOkay = null;
    target.tvText = null;
  }
}
