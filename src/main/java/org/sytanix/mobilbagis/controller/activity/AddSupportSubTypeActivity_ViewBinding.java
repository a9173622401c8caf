/*
 * Fills AddSupportSubTypeActivity's six view fields from the inflated layout and empties them on
 * unbind. The constructor must run before the activity uses its views, and unbind may run only
 * once.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import org.sytanix.mobilbagis.R;

/**
 * Binds the AddSupportSubTypeActivity views by id. Every view is required.
 */
public class AddSupportSubTypeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AddSupportSubTypeActivity target;

    public AddSupportSubTypeActivity_ViewBinding(AddSupportSubTypeActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view has another type, and
        // names the field in the message.
        target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.rvSubTypes = Utils.findRequiredViewAsType(source, R.id.rvSubTypes, "field 'rvSubTypes'", RecyclerView.class);
        target.tvSubType = Utils.findRequiredViewAsType(source, R.id.tvSubType, "field 'tvSubType'", TextView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    }

    @Override
    public void unbind() {
        AddSupportSubTypeActivity target = this.target;
        // Unbinding twice throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Dropping these references lets the views be collected while the activity object still
        // exists.
        target.llBackButton = null;
        target.tvToolbarTitle = null;
        target.rvSubTypes = null;
        target.tvSubType = null;
        target.etMessage = null;
        target.btnSend = null;
    }
}
