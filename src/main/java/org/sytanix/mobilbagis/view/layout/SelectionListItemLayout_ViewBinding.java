package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Butter Knife binder that fills the four view fields of a SelectionListItemLayout from its
 * inflated view and nulls them on unbind. A missing id or mismatched type fails with a message
 * naming the field.
 */
public class SelectionListItemLayout_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null signals the binding was cleared.
     */
    private SelectionListItemLayout target;

    public SelectionListItemLayout_ViewBinding(SelectionListItemLayout target, View view) {
        this.target = target;

        target.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = (TextView) Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.ivSelected = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
        target.llRow = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.llRow, "field 'llRow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectionListItemLayout target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binder retains no layout reference.
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.ivSelected = null;
        target.llRow = null;
    }
}
