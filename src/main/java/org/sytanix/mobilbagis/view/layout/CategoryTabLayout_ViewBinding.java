/*
 * Assigns the row, icon and title fields of a CategoryTabLayout from its inflated view tree, and
 * nulls them once on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Binds the row, icon and title views of a CategoryTabLayout, and clears them on unbind.
 */
public class CategoryTabLayout_ViewBinding implements Unbinder {
    private CategoryTabLayout target;

    public CategoryTabLayout_ViewBinding(CategoryTabLayout target, View source) {
        this.target = target;

        // Throws, naming the field, if R.id.llRoot is missing or not a LinearLayout.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryTabLayout target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.ivIcon = null;
        target.tvTitle = null;
    }
}
