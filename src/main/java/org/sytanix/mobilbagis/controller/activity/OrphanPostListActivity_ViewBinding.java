/*
 * Assigns OrphanPostListActivity's back button from the inflated layout. The lookup throws if the
 * llBackButton id is absent or its view is not a LinearLayout.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Binds the back button.
 */
public class OrphanPostListActivity_ViewBinding implements Unbinder {
  public OrphanPostListActivity_ViewBinding(OrphanPostListActivity target, View source) {
    target.llBackButton = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
