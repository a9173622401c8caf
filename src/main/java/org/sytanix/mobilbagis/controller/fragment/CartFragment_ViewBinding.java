/*
 * Butter Knife view binding for CartFragment: the constructor looks up each view by id in the
 * inflated root and assigns it, cast to its declared type, to the matching package-private field
 * of the fragment, and unbind sets all of those fields back to null so the fragment no longer
 * holds the views. The target reference lets unbind work on the same fragment and catch a second
 * call.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.layout.DonateAgainLayout;

import butterknife.internal.Utils;

public class CartFragment_ViewBinding implements Unbinder {
    private CartFragment target;

    public CartFragment_ViewBinding(CartFragment cartFragment, View view) {
        this.target = cartFragment;
        cartFragment.llEmpty = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        cartFragment.llBasket = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.llBasket, "field 'llBasket'", LinearLayout.class);
        cartFragment.llAmount = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
        cartFragment.btnStartDonation = (Button) Utils.findRequiredViewAsType(view, R.id.btnStartDonation, "field 'btnStartDonation'", Button.class);
        cartFragment.btnClearBasket = (Button) Utils.findRequiredViewAsType(view, R.id.btnClearBasket, "field 'btnClearBasket'", Button.class);
        cartFragment.tvTotalAmount = (TextView) Utils.findRequiredViewAsType(view, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        cartFragment.rvCart = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rvCart, "field 'rvCart'", RecyclerView.class);
        cartFragment.rlRoot = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
        // vLineTop and vLineBottom are plain View fields, so findRequiredView is used with no
        // cast.
        cartFragment.vLineTop = Utils.findRequiredView(view, R.id.vLineTop, "field 'vLineTop'");
        cartFragment.vLineBottom = Utils.findRequiredView(view, R.id.vLineBottom, "field 'vLineBottom'");
        cartFragment.flBottomContainer = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.flBottomContainer, "field 'flBottomContainer'", FrameLayout.class);
        cartFragment.ibBottomContainerBg = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivBottomContainerBg, "field 'ibBottomContainerBg'", ImageView.class);
        cartFragment.donateAgainLayout = (DonateAgainLayout) Utils.findRequiredViewAsType(view, R.id.donateAgainLayout, "field 'donateAgainLayout'", DonateAgainLayout.class);
    }

    /**
     * The target is cleared before the fields, so a second unbind finds null and throws
     * IllegalStateException instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        CartFragment cartFragment = this.target;
        if (cartFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cartFragment.llEmpty = null;
        cartFragment.llBasket = null;
        cartFragment.llAmount = null;
        cartFragment.btnStartDonation = null;
        cartFragment.btnClearBasket = null;
        cartFragment.tvTotalAmount = null;
        cartFragment.rvCart = null;
        cartFragment.rlRoot = null;
        cartFragment.vLineTop = null;
        cartFragment.vLineBottom = null;
        cartFragment.flBottomContainer = null;
        cartFragment.ibBottomContainerBg = null;
        cartFragment.donateAgainLayout = null;
    }
}
