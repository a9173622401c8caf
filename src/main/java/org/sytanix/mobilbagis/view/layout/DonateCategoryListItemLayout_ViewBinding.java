/*
 * Connects the seven annotated views of a DonateCategoryListItemLayout to the views found in
 * source. Each field is filled once in the constructor and cleared in unbind, and after that the
 * binder refuses a second unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonateCategoryListItemLayout_ViewBinding implements Unbinder {
    private DonateCategoryListItemLayout target;

    public DonateCategoryListItemLayout_ViewBinding(DonateCategoryListItemLayout target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null for an id absent from source and fails if the view
        // has another type.
        target.llRow = Utils.findOptionalViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
        target.cvRow = Utils.findOptionalViewAsType(source, R.id.cvRow, "field 'cvRow'", CardView.class);
        target.cvIconBg = Utils.findOptionalViewAsType(source, R.id.cvIconBg, "field 'cvIconBg'", CardView.class);
        target.ivIcon = Utils.findOptionalViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        DonateCategoryListItemLayout target = this.target;
        // A cleared binder throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the row drop its references to the inflated views.
        target.llRow = null;
        target.cvRow = null;
        target.cvIconBg = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvPrice = null;
    }
}
