/*
 * Assigns the five views of a HomeFragment (card list, refresh layout, root, logo and
 * notifications button) by finding each id in the given root view. unbind nulls the target and
 * then all five views, and throws if it is called a second time.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.EndlessRecyclerView;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        this.target = homeFragment;
        // Optional lookups leave a view null when the layout lacks its id. HomeFragment calls
        // rvCards, swipeRefresh, flRoot and ibNotifications directly and would then fail.
        homeFragment.rvCards = (EndlessRecyclerView) Utils.findOptionalViewAsType(view, R.id.rvCards, "field 'rvCards'", EndlessRecyclerView.class);
        homeFragment.swipeRefresh = (SwipeRefreshLayout) Utils.findOptionalViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        homeFragment.flRoot = (LinearLayout) Utils.findOptionalViewAsType(view, R.id.flRoot, "field 'flRoot'", LinearLayout.class);
        homeFragment.ivLogo = (ImageView) Utils.findOptionalViewAsType(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        homeFragment.ibNotifications = (ImageButton) Utils.findOptionalViewAsType(view, R.id.ibNotifications, "field 'ibNotifications'", ImageButton.class);
    }

    @Override
    public void unbind() {
        HomeFragment homeFragment = this.target;
        if (homeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind throw at the guard instead of clearing
        // again.
        this.target = null;
        homeFragment.rvCards = null;
        homeFragment.swipeRefresh = null;
        homeFragment.flRoot = null;
        homeFragment.ivLogo = null;
        homeFragment.ibNotifications = null;
    }
}
