/*
 * Wires the title text and row container of a BankListItemLayout to views in its inflated layout,
 * and clears them again on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class BankListItemLayout_ViewBinding implements Unbinder {
  private BankListItemLayout target;

  public BankListItemLayout_ViewBinding(BankListItemLayout target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or holds another view type there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRow = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BankListItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRow = null;
  }
}
