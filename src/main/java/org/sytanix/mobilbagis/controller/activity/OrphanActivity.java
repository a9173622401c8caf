/*
 * Hosts a sponsorships list fragment and lets the user narrow it through a popup filter menu. The
 * fragment is created in initPresenters and attached in initBindings, so those two steps must run
 * in that order. filterMode holds the current filter. The menu reads it to set its check marks,
 * and each menu choice writes it and pushes it to the fragment through applyFilter.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.SponsorshipsFragment;

import app.model.SortFilter;

public class OrphanActivity extends ResponseActivity implements View.OnClickListener {
    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    @BindView(R.id.ibFilter)
    ImageButton ibFilter;

    private SponsorshipsFragment sponsorshipsFragment;

    /**
     * Starts as CONTINUOUS and reaches the fragment only when the user picks a menu item, so the
     * first popup shows CONTINUOUS as checked.
     */
    private SortFilter filterMode = SortFilter.CONTINUOUS;

    /**
     * Uses startActivityForResult, so the caller's onActivityResult is called with the given
     * requestCode when this screen finishes.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OrphanActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
        ibFilter.setOnClickListener(this);
    }

    @Override
    public void initPresenters() {
        this.sponsorshipsFragment = new SponsorshipsFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_orphan;
    }

    @Override
    public void onClick(View view) {
        if (llBackButton == view) {
            onBackPressed();
        }
        else if (ibFilter == view) {
            showFilterMenu(ibFilter);
        }
    }

    @Override
    public void initBindings() {
        // sponsorshipsFragment must already have been created by initPresenters, or a null
        // fragment reaches replaceFragment.
        replaceFragment(sponsorshipsFragment);
    }

    private void applyFilter() {
        sponsorshipsFragment.setSponsorFilter(filterMode);
    }

    private void showFilterMenu(View parent) {
        PopupMenu popupMenu = new PopupMenu(this, parent);

        MenuInflater inflater = popupMenu.getMenuInflater();
        Menu menu = popupMenu.getMenu();
        inflater.inflate(R.menu.menu_sponsors, menu);

        MenuItem itemShowAll = menu.findItem(R.id.menuItemShowAll);
        // Exactly one of the three items ends up checked, matching filterMode; for example with
        // ENDED only menuItemShowEnded gets a check mark.
        itemShowAll.setChecked(filterMode == SortFilter.ALL);

        MenuItem itemShowContinuous = menu.findItem(R.id.menuItemShowContinuous);
        itemShowContinuous.setChecked(filterMode == SortFilter.CONTINUOUS);

        MenuItem itemShowEnded = menu.findItem(R.id.menuItemShowEnded);
        itemShowEnded.setChecked(filterMode == SortFilter.ENDED);

        // Each recognised item stores its mode, reapplies it even if it was already selected, and
        // dismisses the popup. Returning true marks the click as handled, while any other id
        // returns false.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menuItemShowAll: {
                    filterMode = SortFilter.ALL;
                    applyFilter();
                    popupMenu.dismiss();
                    return true;
                }

                case R.id.menuItemShowContinuous: {
                    filterMode = SortFilter.CONTINUOUS;
                    applyFilter();
                    popupMenu.dismiss();
                    return true;
                }

                case R.id.menuItemShowEnded: {
                    filterMode = SortFilter.ENDED;
                    applyFilter();
                    popupMenu.dismiss();
                    return true;
                }
            }
            return false;
        });

        popupMenu.show();
    }
}
