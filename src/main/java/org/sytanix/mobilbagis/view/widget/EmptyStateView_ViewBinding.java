/*
 * Looks up the title view by id when constructed and nulls that field and the target reference on
 * unbind.
 */
package org.sytanix.mobilbagis.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Binds EmptyStateView's tvTitle.
 */
public class EmptyStateView_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind nulls it. That null is what marks the binding as already
   * cleared.
   */
  private EmptyStateView target;

  public EmptyStateView_ViewBinding(EmptyStateView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyStateView target = this.target;
    // A second unbind throws here, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
