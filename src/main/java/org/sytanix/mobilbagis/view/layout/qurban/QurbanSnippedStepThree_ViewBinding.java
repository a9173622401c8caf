/*
 * Butter Knife view binding for QurbanSnippedStepThree. The constructor looks up five views in the
 * source view by id and stores them in the target's fields. unbind nulls those fields and drops
 * the target reference.
 */
package org.sytanix.mobilbagis.view.layout.qurban;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class QurbanSnippedStepThree_ViewBinding implements Unbinder {
  private QurbanSnippedStepThree target;

  public QurbanSnippedStepThree_ViewBinding(QurbanSnippedStepThree target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source holds no view with this id. The quoted field name
    // goes into that failure message.
    target.tvShareAmount = Utils.findRequiredViewAsType(source, R.id.tvShareAmount, "field 'tvShareAmount'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tvShareCount, "field 'tvShareCount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvShareType = Utils.findRequiredViewAsType(source, R.id.tvShareType, "field 'tvShareType'", TextView.class);
    target.llShareHolderContainer = Utils.findRequiredViewAsType(source, R.id.llShareHolderContainer, "field 'llShareHolderContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QurbanSnippedStepThree target = this.target;
    // The first call nulls target, so a second unbind on the same binding throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareAmount = null;
    target.tvShareCount = null;
    target.tvTotalAmount = null;
    target.tvShareType = null;
    target.llShareHolderContainer = null;
  }
}
