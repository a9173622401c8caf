/*
 * Assigns the OK button and text view of a ShareYourTableHelperActivity from a root view, and
 * clears them on unbind so the activity stops referencing its views.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

public class ShareYourTableHelperActivity_ViewBinding implements Unbinder {
    private ShareYourTableHelperActivity target;

    public ShareYourTableHelperActivity_ViewBinding(ShareYourTableHelperActivity target, View source) {
        this.target = target;

        // If the layout has no view with this id the field stays null, and the activity's later
        // setOnClickListener or setText call would then throw.
        target.btnOkay = Utils.findOptionalViewAsType(source, R.id.btnOkay, "field 'btnOkay'", Button.class);
        target.tvText = Utils.findOptionalViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareYourTableHelperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOkay = null;
        target.tvText = null;
    }
}
