/*
 * View binder for the orphan donation sheet. Its constructor looks up the TextInputLayout with id
 * tilAmount in the source view. ButterKnife's required lookup fails right away if that view is
 * missing or has another type.
 */
package org.sytanix.mobilbagis.view.layout.donation;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class OrphanSheetSnipped_ViewBinding implements Unbinder {

    public OrphanSheetSnipped_ViewBinding(OrphanSheetSnipped target, View source) {
        TextInputLayout tilAmount = Utils.findRequiredViewAsType(source, R.id.tilAmount,
                "field 'tilAmount'", TextInputLayout.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }

}
