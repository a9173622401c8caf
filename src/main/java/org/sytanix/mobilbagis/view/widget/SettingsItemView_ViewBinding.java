/*
 * Connects SettingsItemView's fields to the child views with matching ids inside the source view,
 * and clears them again on unbind. The constructor fills all seven fields, the last one as a plain
 * View. unbind may run only once.
 */
package org.sytanix.mobilbagis.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class SettingsItemView_ViewBinding implements Unbinder {
    private SettingsItemView target;

    public SettingsItemView_ViewBinding(SettingsItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        target.cvIconBg = Utils.findRequiredViewAsType(source, R.id.cvIconBg, "field 'cvIconBg'", CardView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.llRow = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
        target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
        // vDivider is declared as a plain View, so it is found without a type cast.
        target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
    }

    @Override
    public void unbind() {
        SettingsItemView target = this.target;
        // A second call finds target null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a repeated unbind fails at the
        // check above.
        this.target = null;

        target.tvTitle = null;
        target.tvValue = null;
        target.cvIconBg = null;
        target.ivIcon = null;
        target.llRow = null;
        target.ivArrowRight = null;
        target.vDivider = null;
    }
}
