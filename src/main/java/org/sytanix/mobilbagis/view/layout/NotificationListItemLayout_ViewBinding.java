/*
 * Fills the five view fields of a NotificationListItemLayout from the inflated view and clears
 * them on unbind. ButterKnife.bind in the layout's constructor creates an instance of this class.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class NotificationListItemLayout_ViewBinding implements Unbinder {
	private NotificationListItemLayout target;

	public NotificationListItemLayout_ViewBinding(NotificationListItemLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so a layout
        // without any one of these ids fails during construction.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.llRow = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
    }

	@Override
	public void unbind() {
		NotificationListItemLayout target = this.target;
      	// target doubles as the bound flag: null means unbind has already run, and a second call
      	// throws.
      	if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.tvDate = null;
        target.ivIcon = null;
        target.llRow = null;
    }
}
