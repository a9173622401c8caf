/*
 * Fills the view fields of a DonateCategoryFragment by finding each id in the given root view, and
 * clears them again on unbind. The constructor stores the fragment as its target and assigns all
 * eight views. unbind throws if the bindings are already cleared; otherwise it nulls the target
 * and then every bound view. The menu, search and scroll views become usable only after
 * construction and must not be touched after unbind.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonateCategoryFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until the first unbind; a null value means the bindings have already
     * been cleared.
     */
    private DonateCategoryFragment target;

    public DonateCategoryFragment_ViewBinding(DonateCategoryFragment donateCategoryFragment, View view) {
        this.target = donateCategoryFragment;
        // Each lookup is optional, so an id missing from the layout leaves its view null instead
        // of failing. The quoted description names the view in the error raised when a found view
        // has the wrong type.
        donateCategoryFragment.llMenu = (LinearLayout) Utils.findOptionalViewAsType(view, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
        donateCategoryFragment.llRoot = (LinearLayout) Utils.findOptionalViewAsType(view, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        donateCategoryFragment.rvSearch = (RecyclerView) Utils.findOptionalViewAsType(view, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        donateCategoryFragment.etSearch = (EditText) Utils.findOptionalViewAsType(view, R.id.etSearch, "field 'etSearch'", EditText.class);
        donateCategoryFragment.btnCancel = (Button) Utils.findOptionalViewAsType(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        donateCategoryFragment.llSearchContainer = (LinearLayout) Utils.findOptionalViewAsType(view, R.id.llSearchContainer, "field 'llSearchContainer'", LinearLayout.class);
        // vLineTop is a plain View, so it is looked up as a View without a cast.
        donateCategoryFragment.vLineTop = Utils.findOptionalViewAsType(view, R.id.vLineTop, "field 'vLineTop'", View.class);
        donateCategoryFragment.scrollViewMenu = (ScrollView) Utils.findOptionalViewAsType(view, R.id.scrollViewMenu, "field 'scrollViewMenu'", ScrollView.class);
    }

    @Override
    public void unbind() {
        DonateCategoryFragment donateCategoryFragment = this.target;
        if (donateCategoryFragment == null) {
            // A second unbind reaches this guard, because the first call nulled the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the views, so any later call stops at the guard above rather
        // than clearing again.
        this.target = null;
        donateCategoryFragment.llMenu = null;
        donateCategoryFragment.llRoot = null;
        donateCategoryFragment.rvSearch = null;
        donateCategoryFragment.etSearch = null;
        donateCategoryFragment.btnCancel = null;
        donateCategoryFragment.llSearchContainer = null;
        donateCategoryFragment.vLineTop = null;
        donateCategoryFragment.scrollViewMenu = null;
    }
}
