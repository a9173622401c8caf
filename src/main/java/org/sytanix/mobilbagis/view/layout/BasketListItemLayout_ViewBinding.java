/*
 * Connects the nine bound fields of a BasketListItemLayout to views found in its inflated layout;
 * unbind nulls them all so the row no longer holds those views.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class BasketListItemLayout_ViewBinding implements Unbinder {
  private BasketListItemLayout target;

  public BasketListItemLayout_ViewBinding(BasketListItemLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the typed ones also throw on the wrong class,
    // so the layout needs an ImageView at ibDecrement and an ImageButton at ibIncrement.
    target.llRow = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ibDecrement = Utils.findRequiredViewAsType(source, R.id.ibDecrement, "field 'ibDecrement'", ImageView.class);
    target.ibIncrement = Utils.findRequiredViewAsType(source, R.id.ibIncrement, "field 'ibIncrement'", ImageButton.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // Looked up as a plain View, since the divider field needs no narrower type.
    target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    BasketListItemLayout target = this.target;
    // A second unbind is an error rather than a no-op, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRow = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ibDecrement = null;
    target.ibIncrement = null;
    target.tvCount = null;
    target.tvAmount = null;
    target.vDivider = null;
  }
}
