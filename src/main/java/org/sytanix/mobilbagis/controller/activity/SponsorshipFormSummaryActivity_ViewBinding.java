/*
 * Binds the summary screen's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in the source view with ButterKnife's required-view
 * helpers, which fail with the quoted field name if a view is missing or of the wrong type. unbind
 * nulls every field and allows only one call per binding.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class SponsorshipFormSummaryActivity_ViewBinding implements Unbinder {
  private SponsorshipFormSummaryActivity target;

  /**
   * source is the root view to search; each id below must exist in it, or construction fails
   * before any later field is assigned.
   */
  public SponsorshipFormSummaryActivity_ViewBinding(SponsorshipFormSummaryActivity target,
      View source) {
    this.target = target;

    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tvPriceType, "field 'tvPriceType'", TextView.class);
    // The two divider lines are declared as plain View, so they are looked up without a type
    // check.
    target.vLineBottom = Utils.findRequiredView(source, R.id.vLineBottom, "field 'vLineBottom'");
    target.vLineTop = Utils.findRequiredView(source, R.id.vLineTop, "field 'vLineTop'");
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second unbind call hits the null
    // check and throws instead of running twice.
    SponsorshipFormSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackButton = null;
    target.btnNext = null;
    target.scrollView = null;
    target.llContainer = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPriceType = null;
    target.vLineBottom = null;
    target.vLineTop = null;
    target.llBottomContainer = null;
  }
}
