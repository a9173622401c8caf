/*
 * Assigns the six views of a ForceUpdateDialog from a view tree and releases them later. The
 * constructor resolves each id in source as the field's declared type. unbind clears the target
 * and every field, and throws if the bindings were already cleared.
 */
package org.sytanix.mobilbagis.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class ForceUpdateDialog_ViewBinding implements Unbinder {

    /**
     * Set once by the constructor and nulled by unbind; a null value means the bindings are gone.
     */
    private ForceUpdateDialog target;

    @UiThread
    public ForceUpdateDialog_ViewBinding(ForceUpdateDialog target, View source) {
        this.target = target;

        // Every id must be in source with the stated view type. The quoted field name goes to
        // Utils for its reporting.
        target.tvLabel = Utils.findRequiredViewAsType(source,
            R.id.tvLabel,
            "field 'tvLabel'",
            TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,
            R.id.tvTitle,
            "field 'tvTitle'",
            TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source,
            R.id.tvMessage,
            "field 'tvMessage'",
            TextView.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source,
            R.id.btnUpdate,
            "field 'btnUpdate'",
            Button.class);
        target.btnLater = Utils.findRequiredViewAsType(source,
            R.id.btnLater,
            "field 'btnLater'",
            Button.class);
        target.btnExit = Utils.findRequiredViewAsType(source,
            R.id.btnExit,
            "field 'btnExit'",
            Button.class);
    }

    @Override
    public void unbind() {
        ForceUpdateDialog target = this.target;
        // Guards against a second unbind on the same instance.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field lets the dialog let go of the view tree after unbinding.
        target.tvLabel = null;
        target.tvTitle = null;
        target.tvMessage = null;
        target.btnUpdate = null;
        target.btnLater = null;
        target.btnExit = null;
    }
}
