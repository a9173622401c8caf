/*
 * Binds each of the sheet's views to its field on the fragment by resource ID when constructed,
 * after the base binding has run, and sets those fields back to null in unbind. The instance keeps
 * the fragment in target until unbind, which clears it and then lets the base binding release its
 * own fields.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment_ViewBinding;

public class SpecialRegisteredCardsSheetFragment_ViewBinding extends BaseSheetFragment_ViewBinding {
    private SpecialRegisteredCardsSheetFragment target;

    public SpecialRegisteredCardsSheetFragment_ViewBinding(SpecialRegisteredCardsSheetFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the ID is absent from the layout or the view has
        // another type; the quoted name appears in that error.
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.btnPayViaCard = Utils.findRequiredViewAsType(source, R.id.btnPayViaCard, "field 'btnPayViaCard'", Button.class);
        target.btnAddToBasket = Utils.findRequiredViewAsType(source, R.id.btnAddToBasket, "field 'btnAddToBasket'", Button.class);
        target.llButtonContainer = Utils.findRequiredViewAsType(source, R.id.llButtonContainer, "field 'llButtonContainer'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // Both line views are declared as plain View, so they are looked up without a type check.
        target.vLineTop = Utils.findRequiredView(source, R.id.vLineTop, "field 'vLineTop'");
        target.vLineBottom = Utils.findRequiredView(source, R.id.vLineBottom, "field 'vLineBottom'");
        target.ivBottomContainerBg = Utils.findRequiredViewAsType(source, R.id.ivBottomContainerBg, "field 'ivBottomContainerBg'", ImageView.class);
        target.flBottomContainer = Utils.findRequiredViewAsType(source, R.id.flBottomContainer, "field 'flBottomContainer'", FrameLayout.class);
        target.ivHeaderContainerBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderContainerBg, "field 'ivHeaderContainerBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SpecialRegisteredCardsSheetFragment target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvTotalAmount = null;
        target.btnPayViaCard = null;
        target.btnAddToBasket = null;
        target.llButtonContainer = null;
        target.llContainer = null;
        target.llHeader = null;
        target.scrollView = null;
        target.vLineTop = null;
        target.vLineBottom = null;
        target.ivBottomContainerBg = null;
        target.flBottomContainer = null;
        target.ivHeaderContainerBg = null;

        // Base fields are released only after this class's fields, mirroring the constructor,
        // which binds the base first.
        super.unbind();
    }
}
