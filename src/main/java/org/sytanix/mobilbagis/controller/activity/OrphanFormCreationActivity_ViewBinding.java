/*
 * Assigns the back row, title and fragment container from the inflated source view into the
 * activity's fields when it is constructed, and unbind drops the target before nulling those
 * fields.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

/**
 * Binds the back button, title and fragment container, and clears them again on unbind.
 */
public class OrphanFormCreationActivity_ViewBinding implements Unbinder {
  private OrphanFormCreationActivity target;

  public OrphanFormCreationActivity_ViewBinding(OrphanFormCreationActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class, so the layout must
    // hold all three views.
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrphanFormCreationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    target.llBackButton = null;
    target.tvTitle = null;
    target.flContainer = null;
  }
}
