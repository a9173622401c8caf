/*
 * Binds the story screen's annotated view fields to views in the inflated layout and clears them
 * again. The constructor resolves each id from the source view with ButterKnife's required,
 * type-checked lookup, so a missing id or a view of the wrong class fails at bind time with the
 * quoted field name. The assignments fill the target's package-visible fields directly, which is
 * why those fields cannot be private. unbind nulls the same set of fields and can only run once
 * per binding.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class StoryDetailActivity_ViewBinding implements Unbinder {
  private StoryDetailActivity target;

  /**
   * source is the root of the inflated layout. Any id missing from it stops construction at that
   * line, leaving the later fields unassigned.
   */
  public StoryDetailActivity_ViewBinding(StoryDetailActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tvTitleTop, "field 'tvTitleTop'", TextView.class);
    target.tvTitleBottom = Utils.findRequiredViewAsType(source, R.id.tvTitleBottom, "field 'tvTitleBottom'", TextView.class);
    target.llInfoContainerTop = Utils.findRequiredViewAsType(source, R.id.llInfoContainerTop, "field 'llInfoContainerTop'", LinearLayout.class);
    target.llInfoContainerBottom = Utils.findRequiredViewAsType(source, R.id.llInfoContainerBottom, "field 'llInfoContainerBottom'", LinearLayout.class);
    // The scroll view is looked up as the AndroidX NestedScrollView, matching the declared field
    // type that the activity's scroll listener relies on.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.btnActionTop = Utils.findRequiredViewAsType(source, R.id.btnActionTop, "field 'btnActionTop'", Button.class);
    target.btnActionBottom = Utils.findRequiredViewAsType(source, R.id.btnActionBottom, "field 'btnActionBottom'", Button.class);
    target.btnActionSticky = Utils.findRequiredViewAsType(source, R.id.btnActionSticky, "field 'btnActionSticky'", Button.class);
    target.flBottomBtnContainer = Utils.findRequiredViewAsType(source, R.id.flBottomBtnContainer, "field 'flBottomBtnContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StoryDetailActivity target = this.target;
    // The binding gives up its target before nulling the fields, so a second unbind throws instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no references
    // to the released views.
    target.ivBg = null;
    target.webView = null;
    target.btnShare = null;
    target.ibClose = null;
    target.tvTitleTop = null;
    target.tvTitleBottom = null;
    target.llInfoContainerTop = null;
    target.llInfoContainerBottom = null;
    target.scrollView = null;
    target.btnActionTop = null;
    target.btnActionBottom = null;
    target.btnActionSticky = null;
    target.flBottomBtnContainer = null;
  }
}
