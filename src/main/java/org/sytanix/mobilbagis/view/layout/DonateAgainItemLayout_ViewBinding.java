/*
 * Looks up the five annotated views of a DonateAgainItemLayout in source and stores them on the
 * target. unbind clears them again so the layout drops its view references.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonateAgainItemLayout_ViewBinding implements Unbinder {
    private DonateAgainItemLayout target;

    public DonateAgainItemLayout_ViewBinding(DonateAgainItemLayout target, View source) {
        this.target = target;

        // Each lookup leaves the field null when the id is absent and fails on a view of another
        // type.
        target.cvRoot = Utils.findOptionalViewAsType(source, R.id.cvRoot, "field 'cvRoot'", CardView.class);
        target.ivImage = Utils.findOptionalViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.cvCount = Utils.findOptionalViewAsType(source, R.id.cvCount, "field 'cvCount'", CardView.class);
        target.tvCount = Utils.findOptionalViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DonateAgainItemLayout target = this.target;
        // Only the first unbind succeeds; it clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvRoot = null;
        target.ivImage = null;
        target.cvCount = null;
        target.tvCount = null;
        target.tvTitle = null;
    }
}
