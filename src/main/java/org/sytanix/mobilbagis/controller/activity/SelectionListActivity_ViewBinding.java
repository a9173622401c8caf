/*
 * Looks up the back button, save button, title and list views of a SelectionListActivity inside a
 * given root view and stores them in its fields; unbind clears the same fields so the activity
 * stops holding those views.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

public class SelectionListActivity_ViewBinding implements Unbinder {
    private SelectionListActivity target;

    public SelectionListActivity_ViewBinding(SelectionListActivity target, View source) {
        this.target = target;

        // Each lookup is optional: a missing id leaves the field null, and the quoted name only
        // labels the error raised when the view has a different type.
        target.llBackButton = Utils.findOptionalViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        target.llSaveButton = Utils.findOptionalViewAsType(source, R.id.llSaveButton, "field 'llSaveButton'", LinearLayout.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectionListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackButton = null;
        target.llSaveButton = null;
        target.tvTitle = null;
        target.recyclerView = null;
    }
}
