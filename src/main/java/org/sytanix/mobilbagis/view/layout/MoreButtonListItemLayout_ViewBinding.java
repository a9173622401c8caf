/*
 * Assigns btnMore from the source view, requiring a Button with id btnMore, and sets it to null on
 * unbind. Clearing target first makes a repeated unbind throw IllegalStateException.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class MoreButtonListItemLayout_ViewBinding implements Unbinder {
  private MoreButtonListItemLayout target;

  public MoreButtonListItemLayout_ViewBinding(MoreButtonListItemLayout target, View source) {
    this.target = target;

    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
  }

  @Override
  public void unbind() {
    MoreButtonListItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
  }
}
