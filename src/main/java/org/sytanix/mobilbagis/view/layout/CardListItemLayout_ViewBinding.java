/*
 * Assigns the four @BindView fields of a CardListItemLayout from its inflated view tree and nulls
 * them again on unbind, which can run only once.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

/**
 * Binds the row, title, description and price views of a CardListItemLayout.
 */
public class CardListItemLayout_ViewBinding implements Unbinder {
    private CardListItemLayout target;

    public CardListItemLayout_ViewBinding(CardListItemLayout target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws, naming the field, if the id is missing or
        // has another view type.
        target.llRow = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        CardListItemLayout target = this.target;
        // Clearing target marks the binding as undone, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRow = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvPrice = null;
    }
}
