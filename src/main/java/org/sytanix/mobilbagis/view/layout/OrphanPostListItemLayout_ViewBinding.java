/*
 * Butter Knife binder for OrphanPostListItemLayout, created against the row's inflated view.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class OrphanPostListItemLayout_ViewBinding implements Unbinder {

    public OrphanPostListItemLayout_ViewBinding(OrphanPostListItemLayout orphanPostListItemLayout, View view) {

        // findRequiredViewAsType raises an error naming 'cvRow' when the id is absent or the view
        // is not a CardView.
        CardView cardView = (CardView) Utils.findRequiredViewAsType(view, R.id.cvRow, "field 'cvRow'", CardView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
