/*
 * Assigns the add button, list and empty-state view of a QurbansFragment from a root view and
 * clears them on unbind. The target is nulled before the views, so a second unbind throws.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class QurbansFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is what the guard in unbind checks.
     */
    private QurbansFragment target;

    public QurbansFragment_ViewBinding(QurbansFragment qurbansFragment, View view) {
        this.target = qurbansFragment;
        // Each lookup is optional, so an id missing from the layout leaves its view null.
        // QurbansFragment uses all three views directly.
        qurbansFragment.btnAddQurban = (Button) Utils.findOptionalViewAsType(view, R.id.btnAddQurban, "field 'btnAddQurban'", Button.class);
        qurbansFragment.rvQurban = (RecyclerView) Utils.findOptionalViewAsType(view, R.id.rvQurban, "field 'rvQurban'", RecyclerView.class);
        qurbansFragment.llEmptyState = (LinearLayout) Utils.findOptionalViewAsType(view, R.id.llEmptyState, "field 'llEmptyState'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QurbansFragment qurbansFragment = this.target;
        if (qurbansFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a repeated call stops at the guard instead of nulling
        // the views again.
        this.target = null;
        qurbansFragment.btnAddQurban = null;
        qurbansFragment.rvQurban = null;
        qurbansFragment.llEmptyState = null;
    }
}
