/*
 * Connects each view field of DonationHtmlDetailActivity to its view in the layout by resource ID,
 * and clears all of them again in unbind, following the ButterKnife Unbinder contract. The
 * constructor must run before the activity touches any of these fields. After unbind every field
 * is null, and the activity must not use them until it is bound again.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonationHtmlDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which marks this binding as cleared.
     */
    private DonationHtmlDetailActivity target;

    /**
     * findRequiredViewAsType throws IllegalStateException when an ID is missing from source or the
     * view has a different type; the description string names the field in that message.
     */
    public DonationHtmlDetailActivity_ViewBinding(DonationHtmlDetailActivity target, View source) {
        this.target = target;

        // Fields are assigned one by one, so an exception on one ID stops the constructor and
        // leaves every later field unassigned.
        target.flToolbar = Utils.findRequiredViewAsType(source, R.id.flToolbar, "field 'flToolbar'", FrameLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvScreenCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvScreenCategoryTitle, "field 'tvScreenCategoryTitle'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
        target.btnActionTop = Utils.findRequiredViewAsType(source, R.id.btnActionTop, "field 'btnActionTop'", Button.class);
        target.btnActionSticky = Utils.findRequiredViewAsType(source, R.id.btnActionSticky, "field 'btnActionSticky'", Button.class);
        target.btnActionBottom = Utils.findRequiredViewAsType(source, R.id.btnActionBottom, "field 'btnActionBottom'", Button.class);
        target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
        target.ibShare = Utils.findRequiredViewAsType(source, R.id.ibShare, "field 'ibShare'", ImageButton.class);
        target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
        target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tvTitleTop, "field 'tvTitleTop'", TextView.class);
        target.llInfoContainerTop = Utils.findRequiredViewAsType(source, R.id.llInfoContainerTop, "field 'llInfoContainerTop'", LinearLayout.class);
        target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tvPeopleCount, "field 'tvPeopleCount'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
        target.tvPeopleCount2 = Utils.findRequiredViewAsType(source, R.id.tvPeopleCount2, "field 'tvPeopleCount2'", TextView.class);
        target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
        target.llProgress2 = Utils.findRequiredViewAsType(source, R.id.llProgress2, "field 'llProgress2'", LinearLayout.class);
        target.flBottomBtnContainer = Utils.findRequiredViewAsType(source, R.id.flBottomBtnContainer, "field 'flBottomBtnContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DonationHtmlDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind fails at the check above instead of
        // nulling twice.
        this.target = null;

        // Dropping each view reference means the activity no longer holds the old layout's views
        // once unbind returns.
        target.flToolbar = null;
        target.llTitle = null;
        target.tvTitle = null;
        target.tvScreenCategoryTitle = null;
        target.ivBg = null;
        target.webView = null;
        target.btnShare = null;
        target.btnActionTop = null;
        target.btnActionSticky = null;
        target.btnActionBottom = null;
        target.ibClose = null;
        target.ibShare = null;
        target.tvCategoryTitle = null;
        target.tvTitleTop = null;
        target.llInfoContainerTop = null;
        target.tvPeopleCount = null;
        target.tvProgress = null;
        target.progressBar = null;
        target.llProgress = null;
        target.scrollView = null;
        target.progressBar2 = null;
        target.tvPeopleCount2 = null;
        target.tvProgress2 = null;
        target.llProgress2 = null;
        target.flBottomBtnContainer = null;
    }
}
