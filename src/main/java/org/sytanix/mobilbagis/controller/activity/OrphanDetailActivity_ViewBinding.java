/*
 * Assigns OrphanDetailActivity's eight bound view fields from the inflated layout and sets them
 * back to null on unbind, so the activity must not touch those views afterwards.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class OrphanDetailActivity_ViewBinding implements Unbinder {
  private OrphanDetailActivity target;

  public OrphanDetailActivity_ViewBinding(OrphanDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view is not of the requested class,
    // so every one of these ids must exist in the layout. The description string names the field
    // in that error.
    target.tvOrphanName = Utils.findRequiredViewAsType(source, R.id.tvOrphanName, "field 'tvOrphanName'", TextView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvOrphanNameTitle = Utils.findRequiredViewAsType(source, R.id.tvOrphanNameTitle, "field 'tvOrphanNameTitle'", TextView.class);
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.llMessages = Utils.findRequiredViewAsType(source, R.id.llMessages, "field 'llMessages'", LinearLayout.class);
    target.btnDownloadForm = Utils.findRequiredViewAsType(source, R.id.btnDownloadForm, "field 'btnDownloadForm'", Button.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dotsIndicator, "field 'dotsIndicator'", DotsIndicator.class);
  }

  @Override
  public void unbind() {
    OrphanDetailActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail at once with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrphanName = null;
    target.viewPager2 = null;
    target.tvInfo = null;
    target.tvOrphanNameTitle = null;
    target.llBackButton = null;
    target.llMessages = null;
    target.btnDownloadForm = null;
    target.dotsIndicator = null;
  }
}
