/*
 * Binds the title and description views of OnboardingPagerFirstLayout and clears them on unbind,
 * which may run only once.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class OnboardingPagerFirstLayout_ViewBinding implements Unbinder {
	private OnboardingPagerFirstLayout target;

	public OnboardingPagerFirstLayout_ViewBinding(OnboardingPagerFirstLayout target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    }

	@Override
	public void unbind() {
		OnboardingPagerFirstLayout target = this.target;
      	// A null target means unbind has already run, so calling it again throws.
      	if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDescription = null;
    }
}
