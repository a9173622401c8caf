package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

/**
 * Binds each view field of the activity by id and clears them on unbind.
 */
public class SponsorshipCountActivity_ViewBinding implements Unbinder {
    private SponsorshipCountActivity activity;

    public SponsorshipCountActivity_ViewBinding(SponsorshipCountActivity activity, View view) {
        this.activity = activity;
        // Each lookup checks the view against the expected type; the string names the field in the
        // error.
        activity.flContainer = ViewFinder.findViewAsType(view, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        activity.llBackButton = ViewFinder.findViewAsType(view, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        activity.flToolbar = ViewFinder.findViewAsType(view, R.id.flToolbar, "field 'flToolbar'", FrameLayout.class);
        activity.tvTitle = ViewFinder.findViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.llOrphanSponsorship = ViewFinder.findViewAsType(view, R.id.llOrphanSponsorship, "field 'llOrphanSponsorship'", LinearLayout.class);
        activity.tvPriceSponsorship = ViewFinder.findViewAsType(view, R.id.tvPriceSponsorship, "field 'tvPriceSponsorship'", TextView.class);
        activity.ibDecrementSponsorship = ViewFinder.findViewAsType(view, R.id.ibDecrementSponsorship, "field 'ibDecrementSponsorship'", ImageButton.class);
        activity.ibIncrementSponsorship = ViewFinder.findViewAsType(view, R.id.ibIncrementSponsorship, "field 'ibIncrementSponsorship'", ImageButton.class);
        activity.tvCountSponsorship = ViewFinder.findViewAsType(view, R.id.tvCountSponsorship, "field 'tvCountSponsorship'", TextView.class);
        activity.llEducationSponsorship = ViewFinder.findViewAsType(view, R.id.llEducationSponsorship, "field 'llEducationSponsorship'", LinearLayout.class);
        activity.tvPriceEducation = ViewFinder.findViewAsType(view, R.id.tvPriceEducation, "field 'tvPriceEducation'", TextView.class);
        activity.ibDecrementEducation = ViewFinder.findViewAsType(view, R.id.ibDecrementEducation, "field 'ibDecrementEducation'", ImageButton.class);
        activity.ibIncrementEducation = ViewFinder.findViewAsType(view, R.id.ibIncrementEducation, "field 'ibIncrementEducation'", ImageButton.class);
        activity.tvCountEducation = ViewFinder.findViewAsType(view, R.id.tvCountEducation, "field 'tvCountEducation'", TextView.class);
        activity.ibInfoEducation = ViewFinder.findViewAsType(view, R.id.ibInfoEducation, "field 'ibInfoEducation'", ImageButton.class);
        activity.tvTotalPrice = ViewFinder.findViewAsType(view, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        activity.btnContinue = ViewFinder.findViewAsType(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    }

    @Override
    public void unbind() {
        SponsorshipCountActivity activity = this.activity;
        // unbind may run once only; a second call throws IllegalStateException.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The activity reference and every view field are cleared so the old view tree can be
            // collected.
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
