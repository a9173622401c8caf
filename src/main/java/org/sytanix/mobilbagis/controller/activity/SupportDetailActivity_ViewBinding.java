/*
 * Binds the six view fields of SupportDetailActivity to views found under a root view, and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which throws if
 * a view is absent or of another type. unbind() may run once; after it every field is null.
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
 * This Java code is an implementation of the Unbinder interface for the SupportDetailActivity
 * class. The Unbinder interface is used to unbind views from a class when they are no longer
 * needed.
 */
public class SupportDetailActivity_ViewBinding implements Unbinder {

  /**
   * Holds the activity until unbind(); a null here marks the bindings as already cleared.
   */
  private SupportDetailActivity target;

  public SupportDetailActivity_ViewBinding(SupportDetailActivity target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the field's type; the quoted field name goes
    // into the error message when the view is missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tvSendDate, "field 'tvSendDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.flToolbar, "field 'flToolbar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SupportDetailActivity target = this.target;
    // A second unbind() call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so code that touches them
    // after unbind() sees null.
    target.tvTitle = null;
    target.tvMessage = null;
    target.tvSendDate = null;
    target.tvStatus = null;
    target.llBackButton = null;
    target.flToolbar = null;
  }
}
