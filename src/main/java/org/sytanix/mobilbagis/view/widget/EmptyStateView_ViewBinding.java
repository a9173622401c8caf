package org.sytanix.mobilbagis.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Constructing this binding always ends by throwing, so it never yields a usable Unbinder.
 */
public class EmptyStateView_ViewBinding implements Unbinder {

  public EmptyStateView_ViewBinding(EmptyStateView target, View source) {
    TextView title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    // unbind always throws because this binding never holds a target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
