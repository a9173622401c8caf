/*
 * Looks up ivIcon, tvTitle and tvDesc of a TooltipItemLayout under source by id, checking that
 * each exists with the expected type, and sets all three back to null on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class TooltipItemLayout_ViewBinding implements Unbinder {
  private TooltipItemLayout target;

  public TooltipItemLayout_ViewBinding(TooltipItemLayout target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TooltipItemLayout target = this.target;
    // Calling unbind again after a successful unbind throws, because target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
