package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Butter Knife binder that fills the four view fields of a SponsorDetailListItemLayout from its
 * inflated view and nulls them on unbind. A missing id or a wrong view type fails with an error
 * naming the field.
 */
public class SponsorDetailListItemLayout_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the binding as cleared.
     */
    private SponsorDetailListItemLayout target;

    public SponsorDetailListItemLayout_ViewBinding(SponsorDetailListItemLayout target, View view) {
        this.target = target;

        target.cvRow = (CardView) Utils.findRequiredViewAsType(view, R.id.cvRow, "field 'cvRow'", CardView.class);

        target.ivImage = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
        // Field names differ from the layout ids: tvName comes from R.id.tvTitle and tvNationality
        // from R.id.tvDesc; the quoted text names the field in errors.
        target.tvName = (TextView) Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvName'", TextView.class);
        target.tvNationality = (TextView) Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvNationality'", TextView.class);
    }

    @Override
    public void unbind() {
        SponsorDetailListItemLayout target = this.target;
        // A repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released before the fields are nulled.
        this.target = null;

        target.cvRow = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvNationality = null;
    }
}
