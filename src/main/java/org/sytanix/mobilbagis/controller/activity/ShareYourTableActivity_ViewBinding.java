/*
 * Finds the container frame and back button of a ShareYourTableActivity inside the given root view
 * and assigns them to its fields; unbind drops both references and marks the binding as used.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

public class ShareYourTableActivity_ViewBinding implements Unbinder {
    private ShareYourTableActivity target;

    public ShareYourTableActivity_ViewBinding(ShareYourTableActivity target, View source) {
        this.target = target;

        target.flContainer = Utils.findOptionalViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        target.llBackButton = Utils.findOptionalViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing lets the method still null the activity's fields
        // after this.target is set to null.
        ShareYourTableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContainer = null;
        target.llBackButton = null;
    }
}
