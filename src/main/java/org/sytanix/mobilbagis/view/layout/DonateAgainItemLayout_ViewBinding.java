package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import binding.ViewFinder;

/**
 * Fills the five view fields of a DonateAgainItemLayout from the source view and nulls them on
 * unbind.
 */
public class DonateAgainItemLayout_ViewBinding implements Unbinder {
    private DonateAgainItemLayout target;

    public DonateAgainItemLayout_ViewBinding(DonateAgainItemLayout target, View source) {
        this.target = target;

        target.cvRoot = ViewFinder.findViewAsType(source, R.id.cvRoot, "field 'cvRoot'", CardView.class);
        target.ivImage = ViewFinder.findViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.cvCount = ViewFinder.findViewAsType(source, R.id.cvCount, "field 'cvCount'", CardView.class);
        target.tvCount = ViewFinder.findViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvTitle = ViewFinder.findViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DonateAgainItemLayout target = this.target;
        // Once cleared, this binding cannot be reused; a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvRoot = null;
        target.ivImage = null;
        target.cvCount = null;
        target.tvCount = null;
        target.tvTitle = null;
    }
}
