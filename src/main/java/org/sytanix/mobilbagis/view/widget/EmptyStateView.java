package org.sytanix.mobilbagis.view.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;

/**
 * Abstract base that passes its context on to LinearLayout.
 */
public abstract class EmptyStateView extends LinearLayout {
  @BindView(R.id.tvTitle)
  TextView tvTitle;

  protected EmptyStateView(Context context) {
    super(context);
  }
}
