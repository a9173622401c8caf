/*
 * Binds the eleven view fields of OnboardingPagerLayout (the main icon and title plus three icon,
 * title and description trios) and clears them on unbind. The iconViews, titleViews and descViews
 * arrays are built by the layout itself from these fields and are not touched here.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class OnboardingPagerLayout_ViewBinding implements Unbinder {
	private OnboardingPagerLayout target;

	public OnboardingPagerLayout_ViewBinding(OnboardingPagerLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or has the wrong view
        // type, so all eleven ids must be present.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSubIcon1 = Utils.findRequiredViewAsType(source, R.id.ivSubIcon1, "field 'ivSubIcon1'", ImageView.class);
        target.tvSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tvSubTitle1, "field 'tvSubTitle1'", TextView.class);
        target.tvSubDesc1 = Utils.findRequiredViewAsType(source, R.id.tvSubDesc1, "field 'tvSubDesc1'", TextView.class);
        target.ivSubIcon2 = Utils.findRequiredViewAsType(source, R.id.ivSubIcon2, "field 'ivSubIcon2'", ImageView.class);
        target.tvSubTitle2 = Utils.findRequiredViewAsType(source, R.id.tvSubTitle2, "field 'tvSubTitle2'", TextView.class);
        target.tvSubDesc2 = Utils.findRequiredViewAsType(source, R.id.tvSubDesc2, "field 'tvSubDesc2'", TextView.class);
        target.ivSubIcon3 = Utils.findRequiredViewAsType(source, R.id.ivSubIcon3, "field 'ivSubIcon3'", ImageView.class);
        target.tvSubTitle3 = Utils.findRequiredViewAsType(source, R.id.tvSubTitle3, "field 'tvSubTitle3'", TextView.class);
        target.tvSubDesc3 = Utils.findRequiredViewAsType(source, R.id.tvSubDesc3, "field 'tvSubDesc3'", TextView.class);
    }

	@Override
	public void unbind() {
		OnboardingPagerLayout target = this.target;
      	// A null target means the bindings were already cleared, so a second unbind throws.
      	if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the named fields are nulled. The arrays built in the layout constructor keep their
        // references to the same views.
        target.ivIcon = null;
        target.tvTitle = null;
        target.ivSubIcon1 = null;
        target.tvSubTitle1 = null;
        target.tvSubDesc1 = null;
        target.ivSubIcon2 = null;
        target.tvSubTitle2 = null;
        target.tvSubDesc2 = null;
        target.ivSubIcon3 = null;
        target.tvSubTitle3 = null;
        target.tvSubDesc3 = null;
    }
}
