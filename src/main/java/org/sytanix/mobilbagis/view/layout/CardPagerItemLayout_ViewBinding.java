/*
 * Assigns the five @BindView fields of a CardPagerItemLayout from its inflated view, keeping the
 * target so unbind can null the same fields once.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Binds the container, image, title and count views of a CardPagerItemLayout, and clears them on
 * unbind.
 */
public class CardPagerItemLayout_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a repeated unbind is detected.
     */
    private CardPagerItemLayout target;

    public CardPagerItemLayout_ViewBinding(CardPagerItemLayout target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or the view has
        // another type.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.llTitleContainer = Utils.findRequiredViewAsType(source, R.id.llTitleContainer, "field 'llTitleContainer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CardPagerItemLayout target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the pager page's views be released.
        target.llContainer = null;
        target.ivImage = null;
        target.llTitleContainer = null;
        target.tvTitle = null;
        target.tvCount = null;
    }
}
