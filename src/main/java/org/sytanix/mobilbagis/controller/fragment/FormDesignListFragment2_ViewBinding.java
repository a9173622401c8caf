/*
 * Assigns the rvTemplates view of a FormDesignListFragment2 from a root view and clears it again
 * on unbind; a second unbind throws.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class FormDesignListFragment2_ViewBinding implements Unbinder {
    private FormDesignListFragment2 target;

    public FormDesignListFragment2_ViewBinding(FormDesignListFragment2 formDesignListFragment2, View view) {
        this.target = formDesignListFragment2;
        // The lookup is optional, so a layout without this id leaves the view null.
        formDesignListFragment2.rvTemplates = (RecyclerView) Utils.findOptionalViewAsType(view, R.id.rvTemplates, "field 'rvTemplates'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FormDesignListFragment2 formDesignListFragment2 = this.target;
        // The target is already null after an earlier unbind.
        if (formDesignListFragment2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        formDesignListFragment2.rvTemplates = null;
    }
}
