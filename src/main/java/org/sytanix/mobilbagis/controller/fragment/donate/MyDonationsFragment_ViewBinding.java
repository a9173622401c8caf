/*
 * Binds MyDonationsFragment's empty panel, action button and list fields to views found by id in
 * the given root, and nulls them on unbind.
 */
package org.sytanix.mobilbagis.controller.fragment.donate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class MyDonationsFragment_ViewBinding implements Unbinder {
    private MyDonationsFragment target;

    public MyDonationsFragment_ViewBinding(MyDonationsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all three views.
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
        target.rvDonates = Utils.findRequiredViewAsType(source, R.id.rvDonates, "field 'rvDonates'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyDonationsFragment target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmpty = null;
        target.btnAction = null;
        target.rvDonates = null;
    }
}
