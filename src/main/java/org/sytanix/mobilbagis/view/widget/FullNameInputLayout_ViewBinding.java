/*
 * ButterKnife binding for FullNameInputLayout: the constructor looks up each bound view by id
 * under the source view and stores it in the target's fields, and unbind nulls them again and
 * drops the target.
 */
package org.sytanix.mobilbagis.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class FullNameInputLayout_ViewBinding implements Unbinder {
    private FullNameInputLayout target;

    public FullNameInputLayout_ViewBinding(FullNameInputLayout target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or the view has another type, so the
        // layout must hold all four views.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    }

    @Override
    public void unbind() {
        FullNameInputLayout target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llContainer = null;
        target.tvTitle = null;
        target.tvError = null;
        target.etFullName = null;
    }
}
