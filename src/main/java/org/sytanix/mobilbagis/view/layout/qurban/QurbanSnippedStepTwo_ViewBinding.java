/*
 * Butter Knife view binding for QurbanSnippedStepTwo that fills its single container field from
 * the source view and clears it on unbind.
 */
package org.sytanix.mobilbagis.view.layout.qurban;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class QurbanSnippedStepTwo_ViewBinding implements Unbinder {
  private QurbanSnippedStepTwo target;

  public QurbanSnippedStepTwo_ViewBinding(QurbanSnippedStepTwo target, View source) {
    this.target = target;

    target.llShareHolderContainer = Utils.findRequiredViewAsType(source, R.id.llShareHolderContainer, "field 'llShareHolderContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QurbanSnippedStepTwo target = this.target;
    // unbind nulls target on its first call, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareHolderContainer = null;
  }
}
