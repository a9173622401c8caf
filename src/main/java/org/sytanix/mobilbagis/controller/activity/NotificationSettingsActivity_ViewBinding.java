/*
 * Looks up NotificationSettingsActivity's back row and both SwitchCompat views in source, and sets
 * them to null on the first unbind().
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Binds the notification settings screen's back row and its two switches.
 */
public class NotificationSettingsActivity_ViewBinding implements Unbinder {
    private NotificationSettingsActivity target;

    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {
        this.target = target;

        target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        // Each call throws IllegalStateException, quoting the field, if the id is missing or the
        // view is not of the named class.
        target.swGeneral = Utils.findRequiredViewAsType(source, R.id.swGeneral, "field 'swGeneral'", SwitchCompat.class);
        target.swSpecial = Utils.findRequiredViewAsType(source, R.id.swSpecial, "field 'swSpecial'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        NotificationSettingsActivity target = this.target;
        // Guards against a second unbind(), which throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackButton = null;
        target.swGeneral = null;
        target.swSpecial = null;
    }
}
