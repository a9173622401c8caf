/*
 * Connects MainActivity's two bound view fields to views inside a source view, ButterKnife style.
 * The constructor looks each one up by id as a required view of the given type, and unbind sets
 * both fields back to null.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.layout.AddedToBasketPrompt;
import org.sytanix.mobilbagis.view.layout.BottomBarLayout;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottomBarLayout, "field 'bottomBarLayout'", BottomBarLayout.class);
    target.addedToBasketPrompt = Utils.findRequiredViewAsType(source, R.id.addedToBasketPrompt, "field 'addedToBasketPrompt'", AddedToBasketPrompt.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarLayout = null;
    target.addedToBasketPrompt = null;
  }
}
