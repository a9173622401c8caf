/*
 * Fills the three view fields of a BaseSheetFragment from a view tree and clears them again. The
 * constructor looks up each id in source as the field's view type; unbind nulls the fields and
 * drops the target, and a second unbind call throws.
 */
package org.sytanix.mobilbagis.controller.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class BaseSheetFragment_ViewBinding implements Unbinder {

    /**
     * Held from construction until unbind; null afterwards, which marks the bindings as cleared.
     */
    private BaseSheetFragment target;

    @UiThread
    public BaseSheetFragment_ViewBinding(BaseSheetFragment target, View source) {
        this.target = target;

        // Each id must be in source with a matching view type. The quoted field name is passed
        // along for Utils' reporting.
        target.flBottomContainer = Utils.findRequiredViewAsType(source,
            R.id.flBottomContainer,
            "field 'flBottomContainer'",
            FrameLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source,
            R.id.llContainer,
            "field 'llContainer'",
            LinearLayout.class);
        target.flHeader = Utils.findRequiredViewAsType(source,
            R.id.flHeader,
            "field 'flHeader'",
            FrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseSheetFragment target = this.target;
        // A repeated unbind throws rather than clearing the fields a second time.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields releases the fragment's references to the view tree.
        target.flBottomContainer = null;
        target.llContainer = null;
        target.flHeader = null;
    }
}
