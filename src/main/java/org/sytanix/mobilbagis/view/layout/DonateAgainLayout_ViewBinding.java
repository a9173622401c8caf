/*
 * Assigns llRow and recyclerView of a DonateAgainLayout from source, and nulls them on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonateAgainLayout_ViewBinding implements Unbinder {
    private DonateAgainLayout target;

    public DonateAgainLayout_ViewBinding(DonateAgainLayout target, View source) {
        this.target = target;

        target.llRow = Utils.findOptionalViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
        // A missing id leaves the field null, and DonateAgainLayout uses recyclerView in its
        // constructor.
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DonateAgainLayout target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRow = null;
        target.recyclerView = null;
    }
}
