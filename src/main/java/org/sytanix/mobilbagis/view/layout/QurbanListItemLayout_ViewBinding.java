package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Butter Knife binder that fills the five view fields of a QurbanListItemLayout from its inflated
 * view and nulls them on unbind. A missing id or wrong view type makes the constructor fail with a
 * message naming the field.
 */
public class QurbanListItemLayout_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null means already cleared.
     */
    private QurbanListItemLayout target;

    public QurbanListItemLayout_ViewBinding(QurbanListItemLayout target, View view) {
        this.target = target;

        target.cvRow = (CardView) Utils.findRequiredViewAsType(view, R.id.cvRow, "field 'cvRow'", CardView.class);
        target.tvDate = (TextView) Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = (TextView) Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvValue = (TextView) Utils.findRequiredViewAsType(view, R.id.tvValue, "field 'tvValue'", TextView.class);
    }

    @Override
    public void unbind() {
        QurbanListItemLayout target = this.target;
        // Guards against a double unbind by throwing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared so nothing here points at the layout afterwards.
        this.target = null;

        target.cvRow = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvValue = null;
    }
}
