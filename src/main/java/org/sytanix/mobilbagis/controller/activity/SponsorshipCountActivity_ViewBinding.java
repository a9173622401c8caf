/*
 * Assigns the sponsorship-count activity's seventeen `@BindView` fields from the inflated view and
 * sets them all back to null on unbind. Lookups are optional, so a missing id leaves its field
 * null, not an error. The activity calls methods on most of these views without checking for null
 * in `initViews` and its update methods. The layout must therefore contain those ids, or those
 * calls will throw `NullPointerException`.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

public class SponsorshipCountActivity_ViewBinding implements Unbinder {
    private SponsorshipCountActivity activity;

    /**
     * Each field is looked up by its own resource id and checked against the declared view type.
     * The description string names the field in the cast error.
     */
    public SponsorshipCountActivity_ViewBinding(SponsorshipCountActivity activity, View view) {
        this.activity = activity;
        activity.flContainer = Utils.findOptionalViewAsType(view, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        activity.llBackButton = Utils.findOptionalViewAsType(view, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        activity.flToolbar = Utils.findOptionalViewAsType(view, R.id.flToolbar, "field 'flToolbar'", FrameLayout.class);
        activity.tvTitle = Utils.findOptionalViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.llOrphanSponsorship = Utils.findOptionalViewAsType(view, R.id.llOrphanSponsorship, "field 'llOrphanSponsorship'", LinearLayout.class);
        activity.tvPriceSponsorship = Utils.findOptionalViewAsType(view, R.id.tvPriceSponsorship, "field 'tvPriceSponsorship'", TextView.class);
        activity.ibDecrementSponsorship = Utils.findOptionalViewAsType(view, R.id.ibDecrementSponsorship, "field 'ibDecrementSponsorship'", ImageButton.class);
        activity.ibIncrementSponsorship = Utils.findOptionalViewAsType(view, R.id.ibIncrementSponsorship, "field 'ibIncrementSponsorship'", ImageButton.class);
        activity.tvCountSponsorship = Utils.findOptionalViewAsType(view, R.id.tvCountSponsorship, "field 'tvCountSponsorship'", TextView.class);
        activity.llEducationSponsorship = Utils.findOptionalViewAsType(view, R.id.llEducationSponsorship, "field 'llEducationSponsorship'", LinearLayout.class);
        activity.tvPriceEducation = Utils.findOptionalViewAsType(view, R.id.tvPriceEducation, "field 'tvPriceEducation'", TextView.class);
        activity.ibDecrementEducation = Utils.findOptionalViewAsType(view, R.id.ibDecrementEducation, "field 'ibDecrementEducation'", ImageButton.class);
        activity.ibIncrementEducation = Utils.findOptionalViewAsType(view, R.id.ibIncrementEducation, "field 'ibIncrementEducation'", ImageButton.class);
        activity.tvCountEducation = Utils.findOptionalViewAsType(view, R.id.tvCountEducation, "field 'tvCountEducation'", TextView.class);
        activity.ibInfoEducation = Utils.findOptionalViewAsType(view, R.id.ibInfoEducation, "field 'ibInfoEducation'", ImageButton.class);
        activity.tvTotalPrice = Utils.findOptionalViewAsType(view, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        activity.btnContinue = Utils.findOptionalViewAsType(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    }

    /**
     * Single use: the first call clears the stored activity, and any later call throws
     * `IllegalStateException`. Clearing every field drops the view references, so the views are
     * not held past the activity's view lifetime through these fields.
     */
    @Override
    public void unbind() {
        SponsorshipCountActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.flContainer = null;
            activity.llBackButton = null;
            activity.flToolbar = null;
            activity.tvTitle = null;
            activity.llOrphanSponsorship = null;
            activity.tvPriceSponsorship = null;
            activity.ibDecrementSponsorship = null;
            activity.ibIncrementSponsorship = null;
            activity.tvCountSponsorship = null;
            activity.llEducationSponsorship = null;
            activity.tvPriceEducation = null;
            activity.ibDecrementEducation = null;
            activity.ibIncrementEducation = null;
            activity.tvCountEducation = null;
            activity.ibInfoEducation = null;
            activity.tvTotalPrice = null;
            activity.btnContinue = null;
        }
    }
}
