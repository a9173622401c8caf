/*
 * Butter Knife view binding for DonationAmountView. The constructor copies ten views from the
 * source into the target's fields, and unbind nulls each of them and the target reference.
 */
package org.sytanix.mobilbagis.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonationAmountView_ViewBinding implements Unbinder {
  private DonationAmountView target;

  public DonationAmountView_ViewBinding(DonationAmountView target, View source) {
    this.target = target;

    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.llStepper = Utils.findRequiredViewAsType(source, R.id.llStepper, "field 'llStepper'", LinearLayout.class);
    target.ibDecrementCount = Utils.findRequiredViewAsType(source, R.id.ibDecrementCount, "field 'ibDecrementCount'", ImageButton.class);
    target.ibIncrementCount = Utils.findRequiredViewAsType(source, R.id.ibIncrementCount, "field 'ibIncrementCount'", ImageButton.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.llPrices = Utils.findRequiredViewAsType(source, R.id.llPrices, "field 'llPrices'", LinearLayout.class);
    // The divider is looked up as a plain View, because its field is typed View and needs no cast.
    target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    // The list is built in the order tvPrice1 to tvPrice5. That order is the slot index that
    // setPriceOptions and selectedPriceIndex use. Each lookup is required, so a missing id throws
    // before the list is built.
    target.tvPrices = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrices'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrices'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tvPrice3, "field 'tvPrices'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tvPrice4, "field 'tvPrices'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tvPrice5, "field 'tvPrices'", TextView.class));
  }

  @Override
  public void unbind() {
    DonationAmountView target = this.target;
    // A repeated unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrency = null;
    target.etPrice = null;
    target.llStepper = null;
    target.ibDecrementCount = null;
    target.ibIncrementCount = null;
    target.tvCount = null;
    target.llPrices = null;
    target.vDivider = null;
    target.tvError = null;
    target.tvPrices = null;
  }
}
