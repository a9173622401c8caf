/*
 * Assigns the row and title fields of a FormDesignItemLayout from its inflated view and clears
 * them once on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

/**
 * Binds the row and title of a form template cell and clears them again on unbind.
 */
public class FormDesignItemLayout_ViewBinding implements Unbinder {
  private FormDesignItemLayout target;

  public FormDesignItemLayout_ViewBinding(FormDesignItemLayout target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view type does not match.
    target.llRow = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FormDesignItemLayout target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRow = null;
    target.tvTitle = null;
  }
}
