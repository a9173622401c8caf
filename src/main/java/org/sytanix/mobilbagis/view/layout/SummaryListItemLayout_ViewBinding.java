/*
 * Assigns tvTitle, tvValue and vDivider of a SummaryListItemLayout from views under source by id,
 * and sets them to null on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class SummaryListItemLayout_ViewBinding implements Unbinder {
  private SummaryListItemLayout target;

  public SummaryListItemLayout_ViewBinding(SummaryListItemLayout target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    // vDivider is a plain View, so only its existence is checked, not its type.
    target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    SummaryListItemLayout target = this.target;
    // Guards against a second unbind on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvValue = null;
    target.vDivider = null;
  }
}
