/*
 * Connects ShareYourTableFragment's eight view fields to its inflated layout and clears them again
 * on unbind. A missing id or a view of the wrong class makes Utils.findRequiredViewAsType throw,
 * with the quoted field name in the message. riveView must be a RiveAnimationView in the layout.
 * After unbind, the stored target is null and a second unbind throws IllegalStateException.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.rive.runtime.kotlin.RiveAnimationView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class ShareYourTableFragment_ViewBinding implements Unbinder {
  private ShareYourTableFragment target;

  public ShareYourTableFragment_ViewBinding(ShareYourTableFragment target, View source) {
    this.target = target;

    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.pbPrice = Utils.findRequiredViewAsType(source, R.id.pbPrice, "field 'pbPrice'", SeekBar.class);
    target.btnAddBasket = Utils.findRequiredViewAsType(source, R.id.btnAddBasket, "field 'btnAddBasket'", Button.class);
    target.riveView = Utils.findRequiredViewAsType(source, R.id.riveView, "field 'riveView'", RiveAnimationView.class);
  }

  @Override
  public void unbind() {
    // Target is copied to a local first so its fields can still be nulled after this.target is
    // cleared.
    ShareYourTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.llPrice = null;
    target.tvPrice = null;
    target.pbPrice = null;
    target.btnAddBasket = null;
    target.riveView = null;
  }
}
