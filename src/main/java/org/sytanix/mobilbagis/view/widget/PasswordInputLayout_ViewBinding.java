/*
 * ButterKnife binding for PasswordInputLayout: the constructor looks up each bound view by id
 * under the source view and stores it in the target's fields, and unbind nulls them again and
 * drops the target.
 */
package org.sytanix.mobilbagis.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class PasswordInputLayout_ViewBinding implements Unbinder {
    private PasswordInputLayout target;

    public PasswordInputLayout_ViewBinding(PasswordInputLayout target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or the view has another type, so the
        // layout must hold all five views, the eye icon included.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.ivEye = Utils.findRequiredViewAsType(source, R.id.ivEye, "field 'ivEye'", ImageView.class);
    }

    @Override
    public void unbind() {
        PasswordInputLayout target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llContainer = null;
        target.tvTitle = null;
        target.tvError = null;
        target.etPassword = null;
        target.ivEye = null;
    }
}
