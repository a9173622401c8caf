/*
 * Fills tvTitle and llRow of a SupportTypeListItemLayout from views under source, failing if
 * either is missing or has the wrong type, and clears both on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class SupportTypeListItemLayout_ViewBinding implements Unbinder {
  private SupportTypeListItemLayout target;

  public SupportTypeListItemLayout_ViewBinding(SupportTypeListItemLayout target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRow = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupportTypeListItemLayout target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRow = null;
  }
}
