/*
 * Binds the single OK button of a CreatedTicketPrompt and nulls it once on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

/**
 * Binds the OK button of the created-ticket prompt.
 */
public class CreatedTicketPrompt_ViewBinding implements Unbinder {
  private CreatedTicketPrompt target;

  public CreatedTicketPrompt_ViewBinding(CreatedTicketPrompt target, View source) {
    this.target = target;

    target.btnOkay = Utils.findRequiredViewAsType(source, R.id.btnOkay, "field 'btnOkay'", Button.class);
  }

  @Override
  public void unbind() {
    CreatedTicketPrompt target = this.target;
    // A repeated unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkay = null;
  }
}
