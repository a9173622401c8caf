/*
 * Looks up tvName, ivIcon, llContainer and tvTitle of a DonationSearchListItemLayout in source and
 * assigns them to the target. unbind nulls all four so the row no longer holds its views.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonationSearchListItemLayout_ViewBinding implements Unbinder {
    private DonationSearchListItemLayout target;

    public DonationSearchListItemLayout_ViewBinding(DonationSearchListItemLayout target, View source) {
        this.target = target;

        target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivIcon = Utils.findOptionalViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        // An absent id leaves llContainer null, and the row's constructor then calls
        // setOnClickListener on it right after binding.
        target.llContainer = Utils.findOptionalViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DonationSearchListItemLayout target = this.target;
        // Once target is null the bindings are gone, and any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivIcon = null;
        target.llContainer = null;
        target.tvTitle = null;
    }
}
