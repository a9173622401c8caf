package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Looks up the back button and then always throws, so construction never completes.
 */
public class OrphanPostListActivity_ViewBinding implements Unbinder {
  public OrphanPostListActivity_ViewBinding(OrphanPostListActivity target, View source) {
    LinearLayout target1 = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    // Always throws, since this binding never holds a target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
