/*
 * Binds the four views of a SelectorLanguageDialog from a view tree and clears them again. Each id
 * must be present in source as the field's type. unbind nulls the target first, so calling it a
 * second time throws.
 */
package org.sytanix.mobilbagis.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class SelectorLanguageDialog_ViewBinding implements Unbinder {

    /**
     * Holds the dialog until unbind; null afterwards, which signals that the bindings are cleared.
     */
    private SelectorLanguageDialog target;

    @UiThread
    public SelectorLanguageDialog_ViewBinding(SelectorLanguageDialog target, View source) {
        this.target = target;

        // Each id must be in source with the stated view type. The quoted name is passed to
        // Utils for its reporting.
        target.btnTurkish = Utils.findRequiredViewAsType(source,
            R.id.btnTurkish,
            "field 'btnTurkish'",
            Button.class);
        target.btnEnglish = Utils.findRequiredViewAsType(source,
            R.id.btnEnglish,
            "field 'btnEnglish'",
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
        SelectorLanguageDialog target = this.target;
        if(target == null) {
            // A second unbind on the same instance throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fields removes the dialog's references to its views after unbinding.
        target.btnTurkish = null;
        target.btnEnglish = null;
        target.btnCancel = null;
        target.flRoot = null;
    }
}
