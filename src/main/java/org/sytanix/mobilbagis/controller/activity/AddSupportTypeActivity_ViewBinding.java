/*
 * Looks up AddSupportTypeActivity's back button, title and list by id and stores them on the
 * activity; unbind clears those three fields and the target.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import org.sytanix.mobilbagis.R;

/**
 * Binds the AddSupportTypeActivity views by id. Every view is required.
 */
public class AddSupportTypeActivity_ViewBinding implements Unbinder {
    private AddSupportTypeActivity target;

    public AddSupportTypeActivity_ViewBinding(AddSupportTypeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error that names the field if the layout lacks the
        // id or holds another view type.
        target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.rvSupportTypes = Utils.findRequiredViewAsType(source, R.id.rvSupportTypes, "field 'rvSupportTypes'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddSupportTypeActivity target = this.target;
        // A binding that has been cleared cannot be unbound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llBackButton = null;
        target.tvToolbarTitle = null;
        target.rvSupportTypes = null;
    }
}
