/*
 * Attaches views from the inflated sheet layout to the fields of a QurbanPopupSheetFragment, and
 * later detaches them. The constructor lets the base binding attach its own views first, then
 * looks up each id in the source view and assigns it to the matching fragment field. unbind nulls
 * those same fields and then hands off to the base class. The fragment reference is the binding's
 * only state, and it also records whether the binding is still active.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment_ViewBinding;
import org.sytanix.mobilbagis.view.layout.qurban.QurbanSnippedStepOne;
import org.sytanix.mobilbagis.view.layout.qurban.QurbanSnippedStepThree;
import org.sytanix.mobilbagis.view.layout.qurban.QurbanSnippedStepTwo;

public class QurbanPopupSheetFragment_ViewBinding extends BaseSheetFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by the first unbind, so a non-null value means the fields
   * are still attached.
   */
  private QurbanPopupSheetFragment target;

  public QurbanPopupSheetFragment_ViewBinding(QurbanPopupSheetFragment target, View source) {
    // The base binding runs before the fields below are assigned, so inherited views are available
    // as soon as construction finishes.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted text names the field in that error. A layout without any of
    // these ids therefore fails here, at bind time, rather than with a null field later.
    target.snippedOne = Utils.findRequiredViewAsType(source, R.id.snippedOne, "field 'snippedOne'", QurbanSnippedStepOne.class);
    target.snippedTwo = Utils.findRequiredViewAsType(source, R.id.snippedTwo, "field 'snippedTwo'", QurbanSnippedStepTwo.class);
    target.snippedThree = Utils.findRequiredViewAsType(source, R.id.snippedThree, "field 'snippedThree'", QurbanSnippedStepThree.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The divider lines are typed only as View, so a plain lookup is used and no class is checked.
    target.vLineTop = Utils.findRequiredView(source, R.id.vLineTop, "field 'vLineTop'");
    target.vLineBottom = Utils.findRequiredView(source, R.id.vLineBottom, "field 'vLineBottom'");
    target.llButtonContainer = Utils.findRequiredViewAsType(source, R.id.llButtonContainer, "field 'llButtonContainer'", LinearLayout.class);
    target.ivBottomContainerBg = Utils.findRequiredViewAsType(source, R.id.ivBottomContainerBg, "field 'ivBottomContainerBg'", ImageView.class);
    target.flBottomContainer = Utils.findRequiredViewAsType(source, R.id.flBottomContainer, "field 'flBottomContainer'", FrameLayout.class);
    target.ivHeaderContainerBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderContainerBg, "field 'ivHeaderContainerBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    QurbanPopupSheetFragment target = this.target;
    // A second unbind finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above holds even if a
    // later step throws.
    this.target = null;

    target.snippedOne = null;
    target.snippedTwo = null;
    target.snippedThree = null;
    target.ibClose = null;
    target.btnCancel = null;
    target.btnContinue = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.segmentedButtonGroup = null;
    target.scrollView = null;
    target.vLineTop = null;
    target.vLineBottom = null;
    target.llButtonContainer = null;
    target.ivBottomContainerBg = null;
    target.flBottomContainer = null;
    target.ivHeaderContainerBg = null;

    // The base class is unbound last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
