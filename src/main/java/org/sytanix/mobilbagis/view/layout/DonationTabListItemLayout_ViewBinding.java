/*
 * Looks up the four views of `DonationTabListItemLayout` by id in a source view and assigns them
 * to its fields, failing if one is missing or has the wrong type. `unbind` sets them back to null.
 * Only `vIndicator` is fetched without a type check, since its field is a plain `View`.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonationTabListItemLayout_ViewBinding implements Unbinder {
    private DonationTabListItemLayout target;

    public DonationTabListItemLayout_ViewBinding(DonationTabListItemLayout target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.vIndicator = Utils.findRequiredView(source, R.id.vIndicator, "field 'vIndicator'");
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DonationTabListItemLayout target = this.target;
        // The first call clears `target`, so a second `unbind` throws instead of touching the
        // layout again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.vIndicator = null;
        target.llRoot = null;
    }
}
