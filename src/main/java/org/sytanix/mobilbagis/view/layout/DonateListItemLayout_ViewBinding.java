/*
 * Binds llRow, tvDate, tvTitle, tvDesc and tvPrice of a DonateListItemLayout by looking up each id
 * in source. unbind sets those five fields back to null.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonateListItemLayout_ViewBinding implements Unbinder {
    private DonateListItemLayout target;

    public DonateListItemLayout_ViewBinding(DonateListItemLayout target, View source) {
        this.target = target;

        // An id absent from source gives a null field, and a view of another type makes the lookup
        // fail.
        target.llRow = Utils.findOptionalViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
        target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        DonateListItemLayout target = this.target;
        // target also serves as the bound flag: null means unbind already ran, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRow = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvPrice = null;
    }
}
