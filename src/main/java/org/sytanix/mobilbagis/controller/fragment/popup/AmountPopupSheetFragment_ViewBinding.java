/*
 * Binds AmountPopupSheetFragment's own eight views by id after the base sheet binder has bound its
 * fields. unbind clears these fields before handing over to the base unbind.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment_ViewBinding;

public class AmountPopupSheetFragment_ViewBinding extends BaseSheetFragment_ViewBinding {

  /**
   * Kept apart from the base binder's target so each level clears only its own fields.
   */
  private AmountPopupSheetFragment target2;

  public AmountPopupSheetFragment_ViewBinding(AmountPopupSheetFragment target, View source){
    // The base binder runs first, so its views are bound before these lookups.
    super(target, source);
    this.target2 = target;

    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.btnAddBasket = Utils.findRequiredViewAsType(source, R.id.btnAddBasket, "field 'btnAddBasket'", Button.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    // The two divider lines are plain View fields, so they are looked up without a type check.
    target.vLineTop = Utils.findRequiredView(source, R.id.vLineTop, "field 'vLineTop'");
    target.vLineBottom = Utils.findRequiredView(source, R.id.vLineBottom, "field 'vLineBottom'");
    target.ivBottomContainerBg = Utils.findRequiredViewAsType(source, R.id.ivBottomContainerBg, "field 'ivBottomContainerBg'", ImageView.class);
    target.ivHeaderContainerBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderContainerBg, "field 'ivHeaderContainerBg'", ImageView.class);
  }

  @Override public void unbind(){
    AmountPopupSheetFragment target2 = this.target2;
    // This level can be cleared once only; a second unbind throws.
    if(target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.tvCurrency = null;
    target2.etPrice = null;
    target2.btnAddBasket = null;
    target2.ibClose = null;
    target2.vLineTop = null;
    target2.vLineBottom = null;
    target2.ivBottomContainerBg = null;
    target2.ivHeaderContainerBg = null;

    // The base class's fields are cleared last.
    super.unbind();
  }
}
