/*
 * Binds the eight view fields of QurbanDetailActivity to views found by id under the source view,
 * and nulls each one on unbind so the activity stops holding them.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class QurbanDetailActivity_ViewBinding implements Unbinder {

    private QurbanDetailActivity target;

    /**
     * Every lookup is required: a missing id or a view of a different class raises an error
     * quoting the field name, so the layout and all eight fields must agree.
     */
    public QurbanDetailActivity_ViewBinding(QurbanDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ibShare = Utils.findRequiredViewAsType(source, R.id.ibShare, "field 'ibShare'", ImageButton.class);
        target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.llReceipt = Utils.findRequiredViewAsType(source, R.id.llReceipt, "field 'llReceipt'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QurbanDetailActivity target = this.target;
        // Target is read and cleared before the fields are released, so a repeated unbind throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ibShare = null;
        target.llBackButton = null;
        target.scrollView = null;
        target.tvCategoryTitle = null;
        target.tvPrice = null;
        target.llReceipt = null;
        target.llContainer = null;
    }

}
