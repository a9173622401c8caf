/*
 * Attaches DonateCategoriesActivity's back button and category RecyclerView to its fields by
 * resource id, throwing if either is missing or of another class. unbind() nulls both.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class DonateCategoriesActivity_ViewBinding implements Unbinder {
  private DonateCategoriesActivity target;

  public DonateCategoriesActivity_ViewBinding(DonateCategoriesActivity target, View source) {
    this.target = target;

    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.rvDonateCategories = Utils.findRequiredViewAsType(source, R.id.rvDonateCategories, "field 'rvDonateCategories'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DonateCategoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the target is null, so calling unbind() again throws instead of clearing twice.
    this.target = null;

    target.llBackButton = null;
    target.rvDonateCategories = null;
  }
}
