/*
 * Wires OrphanActivity's bound fields to views found in the inflated layout and clears them again
 * on unbind.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class OrphanActivity_ViewBinding implements Unbinder {
  private OrphanActivity target;

  public OrphanActivity_ViewBinding(OrphanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three ids.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.ibFilter = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
  }

  @Override
  public void unbind() {
    OrphanActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.llBackButton = null;
    target.ibFilter = null;
  }
}
