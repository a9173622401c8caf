package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class MyNormalDonationsLayout_ViewBinding implements Unbinder {

	/**
	 * Looks up llEmpty, which throws if it is absent. The view found is never stored.
	 */
	public MyNormalDonationsLayout_ViewBinding(MyNormalDonationsLayout target, View source) {
        LinearLayout llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        // The target has no field to receive the view, so binding always fails here
        throw null;
    }

    @Override
    public void unbind() {
        // Always throws, because this binding never holds a target.
        throw new IllegalStateException("Bindings already cleared.");
	}
}
