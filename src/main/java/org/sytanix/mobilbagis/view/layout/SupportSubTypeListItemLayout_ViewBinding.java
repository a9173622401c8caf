/*
 * Looks up tvTitle and llRow of a SupportSubTypeListItemLayout under source, requiring each one to
 * exist with the right type, and clears both on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class SupportSubTypeListItemLayout_ViewBinding implements Unbinder {
  private SupportSubTypeListItemLayout target;

  public SupportSubTypeListItemLayout_ViewBinding(SupportSubTypeListItemLayout target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRow = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupportSubTypeListItemLayout target = this.target;
    // target is set to null first, so a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRow = null;
  }
}
