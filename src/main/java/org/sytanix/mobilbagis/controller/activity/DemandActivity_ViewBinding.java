/*
 * Attaches DemandActivity's container, toolbar buttons and CreatedTicketPrompt view to its fields
 * by resource id, and nulls them on unbind(). The prompt field is public in the activity, but it
 * holds a view only between this constructor and unbind().
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.layout.CreatedTicketPrompt;

import butterknife.internal.Utils;

public class DemandActivity_ViewBinding implements Unbinder {
  private DemandActivity target;

  public DemandActivity_ViewBinding(DemandActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.llAddDemand = Utils.findRequiredViewAsType(source, R.id.llAddDemand, "field 'llAddDemand'", LinearLayout.class);
    // Custom views are checked the same way: the view at this id must be a CreatedTicketPrompt or
    // the lookup throws.
    target.createdTicketPrompt = Utils.findRequiredViewAsType(source, R.id.createdTicketPrompt, "field 'createdTicketPrompt'", CreatedTicketPrompt.class);
  }

  @Override
  public void unbind() {
    DemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.llBackButton = null;
    target.llAddDemand = null;
    target.createdTicketPrompt = null;
  }
}
