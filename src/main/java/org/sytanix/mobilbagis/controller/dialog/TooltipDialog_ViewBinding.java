/*
 * Fills the six view fields of a TooltipDialog from a view tree and clears them again. The
 * constructor looks up each id in source as the field's declared type. unbind nulls the target and
 * every field, and throws if it has already been called.
 */
package org.sytanix.mobilbagis.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class TooltipDialog_ViewBinding implements Unbinder {

    /**
     * Held from construction until unbind; its null state marks the bindings as already cleared.
     */
    private TooltipDialog target;

    @UiThread
    public TooltipDialog_ViewBinding(TooltipDialog target, View source) {
        this.target = target;

        // Each id must be in source with the stated view type. The quoted field name is passed to
        // Utils for its reporting.
        target.tvTitle = Utils.findRequiredViewAsType(source,
            R.id.tvTitle,
            "field 'tvTitle'",
            TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source,
            R.id.tvDescription,
            "field 'tvDescription'",
            TextView.class);
        target.btnPrevious = Utils.findRequiredViewAsType(source,
            R.id.btnPrevious,
            "field 'btnPrevious'",
            Button.class);
        target.btnNext = Utils.findRequiredViewAsType(source,
            R.id.btnNext,
            "field 'btnNext'",
            Button.class);
        target.ibClose = Utils.findRequiredViewAsType(source,
            R.id.ibClose,
            "field 'ibClose'",
            ImageButton.class);
        // The animated text block; it must be a LinearLayout in source.
        target.llText = Utils.findRequiredViewAsType(source,
            R.id.llText,
            "field 'llText'",
            LinearLayout.class);
    }

    @Override
    public void unbind() {
        TooltipDialog target = this.target;
        if(target == null) {
            // A repeated unbind throws instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields detaches the dialog from its view tree once unbinding is done.
        target.tvTitle = null;
        target.tvDescription = null;
        target.btnPrevious = null;
        target.btnNext = null;
        target.ibClose = null;
        target.llText = null;
    }
}
