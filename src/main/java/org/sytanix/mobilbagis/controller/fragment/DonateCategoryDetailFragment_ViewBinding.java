/*
 * Binds the fragment's three view fields by ID, with vpDonations coming from R.id.vpItems. It
 * fails with an error naming the field if a view is missing or of the wrong type, and unbind nulls
 * the fields again.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonateCategoryDetailFragment_ViewBinding implements Unbinder {
    private DonateCategoryDetailFragment target;

    public DonateCategoryDetailFragment_ViewBinding(DonateCategoryDetailFragment target,
                                                 View source) {
        this.target = target;

        target.vpTabs = Utils.findRequiredViewAsType(source, R.id.vpTabs,
                "field 'vpTabs'", ViewPager2.class);
        target.vpDonations = Utils.findRequiredViewAsType(source, R.id.vpItems,
                "field 'vpDonations'", ViewPager2.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot,
                "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DonateCategoryDetailFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpTabs = null;
        target.vpDonations = null;
        target.llRoot = null;
    }
}
