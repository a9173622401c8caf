/*
 * Assigns the four onboarding views from the inflated source into the activity's package-private
 * fields when it is constructed, and unbind nulls those same fields and forgets the target.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import org.sytanix.mobilbagis.R;

/**
 * Binds the OnboardingActivity views by id. Every view is required.
 */
public class OnboardingActivity_ViewBinding implements Unbinder {
    private OnboardingActivity target;

    public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class.
        target.vpOnboarding = Utils.findRequiredViewAsType(source, R.id.vpOnboarding, "field 'vpOnboarding'", ViewPager2.class);
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dotsIndicator, "field 'dotsIndicator'", DotsIndicator.class);
        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", Button.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    }

    @Override
    public void unbind() {
        OnboardingActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vpOnboarding = null;
        target.dotsIndicator = null;
        target.btnSkip = null;
        target.btnNext = null;
    }
}
