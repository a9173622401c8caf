/*
 * Finds KVKKActivity's back row, text view, consent box and save button in source and stores them,
 * and unbind() sets all four back to null, once.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Binds the KVKK screen's back row, text, consent box and save button.
 */
public class KVKKActivity_ViewBinding implements Unbinder {
    private KVKKActivity target;

    public KVKKActivity_ViewBinding(KVKKActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted field name, if the
        // id is not in source or the view is not of the given class.
        target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.cbAllow = Utils.findRequiredViewAsType(source, R.id.cbAllow, "field 'cbAllow'", CheckBox.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
        KVKKActivity target = this.target;
        // A second unbind() throws here instead of clearing a target it no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackButton = null;
        target.tvContent = null;
        target.cbAllow = null;
        target.btnSave = null;
    }
}
