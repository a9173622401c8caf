package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Butter Knife binder that fills the three view fields of a ShareBreadPagerLayout from its
 * inflated view and nulls them on unbind. Lookups fail with the field name when an id is missing
 * or has the wrong type.
 */
public class ShareBreadPagerLayout_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat unbind is detected.
     */
    private ShareBreadPagerLayout target;

    public ShareBreadPagerLayout_ViewBinding(ShareBreadPagerLayout target, View view) {
        this.target = target;

        target.ivBox = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivBox, "field 'ivBox'", ImageView.class);
        target.tvPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareBreadPagerLayout target = this.target;
        // Throws if unbind was already called.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so the binder stops referencing the layout.
        this.target = null;

        target.ivBox = null;
        target.tvPrice = null;
        target.tvTitle = null;
    }
}
