package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

/**
 * A Unbinder implementation for the VerificationCodeActivity class.
 *
 * This class is used to unbind views from the VerificationCodeActivity class.
 *
 * The Unbinder interface requires implementers to implement the unbind() method. This method
 * unbinds the views from the target class.
 */
public class VerificationCodeActivity_ViewBinding implements Unbinder {

  private VerificationCodeActivity target;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type fails binding with the field name in the
    // error.
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  /**
   * A second call throws because target is already null. The fields are nulled so the activity no
   * longer holds these views.
   */
  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackButton = null;
    target.flContainer = null;
  }
}
