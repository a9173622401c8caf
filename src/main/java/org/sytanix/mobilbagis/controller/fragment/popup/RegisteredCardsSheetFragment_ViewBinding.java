/*
 * Attaches views from the inflated card-list sheet layout to the fields of a
 * RegisteredCardsSheetFragment, and later detaches them. The constructor binds the base class
 * first and then each view id, and unbind clears the same fields before unbinding the base class.
 * The fragment reference is the only state, and it is what makes a repeated unbind fail.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment_ViewBinding;

public class RegisteredCardsSheetFragment_ViewBinding extends BaseSheetFragment_ViewBinding {
  /**
   * Non-null only between construction and the first unbind.
   */
  private RegisteredCardsSheetFragment target;

  public RegisteredCardsSheetFragment_ViewBinding(RegisteredCardsSheetFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, naming the quoted
    // field. A layout change that drops an id therefore shows up when the sheet is bound, not when
    // its field is first used.
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btnComplete, "field 'btnComplete'", Button.class);
    target.btnOtherCard = Utils.findRequiredViewAsType(source, R.id.btnOtherCard, "field 'btnOtherCard'", Button.class);
    target.llButtonContainer = Utils.findRequiredViewAsType(source, R.id.llButtonContainer, "field 'llButtonContainer'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The divider lines need only View methods, so no class is checked.
    target.vLineTop = Utils.findRequiredView(source, R.id.vLineTop, "field 'vLineTop'");
    target.vLineBottom = Utils.findRequiredView(source, R.id.vLineBottom, "field 'vLineBottom'");
    target.ivBottomContainerBg = Utils.findRequiredViewAsType(source, R.id.ivBottomContainerBg, "field 'ivBottomContainerBg'", ImageView.class);
    target.flBottomContainer = Utils.findRequiredViewAsType(source, R.id.flBottomContainer, "field 'flBottomContainer'", FrameLayout.class);
    target.ivHeaderContainerBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderContainerBg, "field 'ivHeaderContainerBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisteredCardsSheetFragment target = this.target;
    // This guard makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnComplete = null;
    target.btnOtherCard = null;
    target.llButtonContainer = null;
    target.llContainer = null;
    target.llHeader = null;
    target.scrollView = null;
    target.vLineTop = null;
    target.vLineBottom = null;
    target.ivBottomContainerBg = null;
    target.flBottomContainer = null;
    target.ivHeaderContainerBg = null;

    // The base fields are released last, after this class's own fields.
    super.unbind();
  }
}
