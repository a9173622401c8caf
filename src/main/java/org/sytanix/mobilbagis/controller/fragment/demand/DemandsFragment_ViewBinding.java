/*
 * Binds DemandsFragment's list and empty-panel fields to views looked up by id in the given root,
 * and clears them again on unbind.
 */
package org.sytanix.mobilbagis.controller.fragment.demand;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DemandsFragment_ViewBinding implements Unbinder {
    private DemandsFragment target;

    public DemandsFragment_ViewBinding(DemandsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view there is of another type.
        target.rvDemands = Utils.findRequiredViewAsType(source, R.id.rvDemands, "field 'rvDemands'", RecyclerView.class);
        target.llEmptyState = Utils.findRequiredViewAsType(source, R.id.llEmptyState, "field 'llEmptyState'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DemandsFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDemands = null;
        target.llEmptyState = null;
    }
}
