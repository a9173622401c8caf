package org.sytanix.mobilbagis.view.widget;

import android.widget.LinearLayout;

/**
 * Abstract base whose constructor passes a null context to LinearLayout.
 */
public abstract class EmptyStateView extends LinearLayout {
  protected EmptyStateView() {
    super(null);
  }
}
