/*
 * Fills and clears the annotated view fields of a DemandListItemLayout. The constructor looks up
 * each id in source and stores the view on the target, and unbind sets those fields back to null.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DemandListItemLayout_ViewBinding implements Unbinder {
    private DemandListItemLayout target;

    public DemandListItemLayout_ViewBinding(DemandListItemLayout target, View source) {
        this.target = target;

        // findOptionalViewAsType leaves a field null when the id is missing from source and fails
        // when the view has another type.
        target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStatusText = Utils.findOptionalViewAsType(source, R.id.tvDesc, "field 'tvStatusText'", TextView.class);
        target.cvRow = Utils.findOptionalViewAsType(source, R.id.cvRow, "field 'cvRow'", CardView.class);
    }

    @Override
    public void unbind() {
        DemandListItemLayout target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvTitle = null;
        target.tvStatusText = null;
        target.cvRow = null;
    }
}
