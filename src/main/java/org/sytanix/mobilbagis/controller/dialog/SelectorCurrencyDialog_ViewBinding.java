/*
 * Fills the five view fields of a SelectorCurrencyDialog from a view tree and clears them on
 * unbind. Each id is looked up in source as the field's declared type. A second unbind throws,
 * because the target reference is nulled on the first.
 */
package org.sytanix.mobilbagis.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class SelectorCurrencyDialog_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; its null state marks the bindings as cleared.
     */
    private SelectorCurrencyDialog target;

    @UiThread
    public SelectorCurrencyDialog_ViewBinding(SelectorCurrencyDialog target, View source) {
        this.target = target;

        // Each id must be in source with the stated view type. The quoted field name is passed to
        // Utils for its reporting.
        target.btnTL = Utils.findRequiredViewAsType(source,
            R.id.btnTL,
            "field 'btnTL'",
            Button.class);
        target.btnUSD = Utils.findRequiredViewAsType(source,
            R.id.btnUSD,
            "field 'btnUSD'",
            Button.class);
        target.btnEUR = Utils.findRequiredViewAsType(source,
            R.id.btnEUR,
            "field 'btnEUR'",
            Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source,
            R.id.btnCancel,
            "field 'btnCancel'",
            Button.class);
        target.flRoot = Utils.findRequiredViewAsType(source,
            R.id.flRoot,
            "field 'flRoot'",
            FrameLayout.class);
    }

    @Override
    public void unbind() {
        SelectorCurrencyDialog target = this.target;
        if(target == null) {
            // Refuses a repeated unbind instead of clearing the fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Dropping the button and root references detaches the dialog from its view tree.
        target.btnTL = null;
        target.btnUSD = null;
        target.btnEUR = null;
        target.btnCancel = null;
        target.flRoot = null;
    }
}
