/*
 * Binds views for SponsorshipExploreActivity. The constructor fills the single view fields
 * directly and builds each three-element array field from three separate id lookups, and unbind
 * sets them all back to null. A binding object can be unbound only once, because a second call
 * throws IllegalStateException.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

public class SponsorshipExploreActivity_ViewBinding implements Unbinder {
    private SponsorshipExploreActivity target;

    public SponsorshipExploreActivity_ViewBinding(SponsorshipExploreActivity target, View source) {
        this.target = target;

        target.llBackButton = Utils.findOptionalViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btnStart = Utils.findOptionalViewAsType(source, R.id.btnStart, "field 'btnStart'", Button.class);
        // arrayFilteringNull builds each array from the lookups and leaves out any that came back
        // null. The loop in initBindings then covers only the icons that were actually found.
        target.ivSubIcons = Utils.arrayFilteringNull(
                Utils.findOptionalViewAsType(source, R.id.ivSubIcon1, "field 'ivSubIcons'", ImageView.class),
                Utils.findOptionalViewAsType(source, R.id.ivSubIcon2, "field 'ivSubIcons'", ImageView.class),
                Utils.findOptionalViewAsType(source, R.id.ivSubIcon3, "field 'ivSubIcons'", ImageView.class)
        );
        target.tvSubTitles = Utils.arrayFilteringNull(
                Utils.findOptionalViewAsType(source, R.id.tvSubTitle1, "field 'tvSubTitles'", TextView.class),
                Utils.findOptionalViewAsType(source, R.id.tvSubTitle2, "field 'tvSubTitles'", TextView.class),
                Utils.findOptionalViewAsType(source, R.id.tvSubTitle3, "field 'tvSubTitles'", TextView.class)
        );
        target.tvSubDescriptions = Utils.arrayFilteringNull(
                Utils.findOptionalViewAsType(source, R.id.tvSubDesc1, "field 'tvSubDescriptions'", TextView.class),
                Utils.findOptionalViewAsType(source, R.id.tvSubDesc2, "field 'tvSubDescriptions'", TextView.class),
                Utils.findOptionalViewAsType(source, R.id.tvSubDesc3, "field 'tvSubDescriptions'", TextView.class)
        );
    }

    @Override
    public void unbind() {
        SponsorshipExploreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are reset, so later calls see the bindings as
        // already released.
        this.target = null;

        target.llBackButton = null;
        target.tvTitle = null;
        target.btnStart = null;
        target.ivSubIcons = null;
        target.tvSubTitles = null;
        target.tvSubDescriptions = null;
    }
}
