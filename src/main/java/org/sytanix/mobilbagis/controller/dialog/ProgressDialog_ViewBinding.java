/*
 * Binds the single text view of a ProgressDialog from a view tree and clears it again; unbind
 * throws if the binding was already cleared.
 */
package org.sytanix.mobilbagis.controller.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class ProgressDialog_ViewBinding implements Unbinder {

    private ProgressDialog target;

    @UiThread
    public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
        this.target = target;

        // The id must resolve in source to a TextView.
        target.textView = Utils.findRequiredViewAsType(source,
            R.id.textView,
            "field 'textView'",
            TextView.class);
    }

    @Override
    public void unbind() {
        ProgressDialog target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textView = null;
    }
}
