/*
 * Sets the ivIcon field of a SponsorshipExplorePagerLayout from the view with id ivIcon under
 * source, and sets it back to null on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class SponsorshipExplorePagerLayout_ViewBinding implements Unbinder {
  private SponsorshipExplorePagerLayout target;

  public SponsorshipExplorePagerLayout_ViewBinding(SponsorshipExplorePagerLayout target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SponsorshipExplorePagerLayout target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
  }
}
