package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class MySmsDonationsLayout_ViewBinding implements Unbinder {

	/**
	 * Looks up btnAction, which throws if it is absent. The view found is never stored.
	 */
	public MySmsDonationsLayout_ViewBinding(MySmsDonationsLayout target, View source) {
        Button btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
        // The target has no field to receive the view, so binding always fails here
        throw null;
    }

    @Override
    public void unbind() {
        // Always throws, because this binding never holds a target.
        throw new IllegalStateException("Bindings already cleared.");
	}
}
