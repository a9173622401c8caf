/*
 * Assigns the pager activity's six `@BindView` fields from the inflated view and clears them again
 * on unbind. `findOptionalViewAsType` leaves a field null when the layout lacks that id, rather
 * than failing.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.sytanix.mobilbagis.R;

public class SpecialPagerActivity_ViewBinding implements Unbinder {
    private SpecialPagerActivity activity;

    /**
     * The activity reference is kept only so that `unbind` can clear the same fields.
     */
    public SpecialPagerActivity_ViewBinding(SpecialPagerActivity activity, View view) {
        this.activity = activity;
        activity.viewPager2 = Utils.findOptionalViewAsType(view, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        activity.btnCancel = Utils.findOptionalViewAsType(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        activity.btnStartShare = Utils.findOptionalViewAsType(view, R.id.btnStartShare, "field 'btnStartShare'", Button.class);
        activity.dotsIndicator = Utils.findOptionalViewAsType(view, R.id.dotsIndicator, "field 'dotsIndicator'", DotsIndicator.class);
        activity.llRoot = Utils.findOptionalViewAsType(view, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        activity.tvTitle = Utils.findOptionalViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // `this.activity` becomes null on the first call, so a second `unbind` throws
        // `IllegalStateException` instead of silently passing.
        SpecialPagerActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.viewPager2 = null;
            activity.btnCancel = null;
            activity.btnStartShare = null;
            activity.dotsIndicator = null;
            activity.llRoot = null;
            activity.tvTitle = null;
        }
    }
}
