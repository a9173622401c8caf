/*
 * Binding for the SMS donation row: the constructor looks up a required LinearLayout with id llRow
 * in the source view, and unbind throws IllegalStateException on every call.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class MyDonationSmsListItemLayout_ViewBinding implements Unbinder {

  public MyDonationSmsListItemLayout_ViewBinding(MyDonationSmsListItemLayout target, View source) {
    LinearLayout row = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
