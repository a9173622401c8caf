/*
 * Binds WelcomeActivity's title, back row, container and toolbar fields to views under a root
 * view, and clears them in unbind(). The constructor throws if any id is missing or has another
 * type. unbind() may be called only once.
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
 * The `WelcomeActivity_ViewBinding` class is an implementation of the `Unbinder` interface for the
 * `WelcomeActivity` class. It is responsible for unbinding views from the activity.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {

  /**
   * Null after unbind(); the check there relies on it.
   */
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each found view is cast to the field's declared type before assignment.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.flToolbar, "field 'flToolbar'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so page switching would hit null.
    target.flContainer = null;
    target.llBackButton = null;
    target.flToolbar = null;
    target.tvTitle = null;
  }
}
