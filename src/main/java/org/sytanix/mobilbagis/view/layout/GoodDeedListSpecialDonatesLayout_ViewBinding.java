/*
 * Assigns the carousel layout's ViewPager2 and DotsIndicator fields from the source view by id and
 * type, failing with an exception if either is missing. unbind sets both back to null, and because
 * target is cleared first, a second unbind throws IllegalStateException.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class GoodDeedListSpecialDonatesLayout_ViewBinding implements Unbinder {
  private GoodDeedListSpecialDonatesLayout target;

  public GoodDeedListSpecialDonatesLayout_ViewBinding(
      GoodDeedListSpecialDonatesLayout target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dotsIndicator, "field 'dotsIndicator'", DotsIndicator.class);
  }

  @Override
  public void unbind() {
    GoodDeedListSpecialDonatesLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.dotsIndicator = null;
  }
}
