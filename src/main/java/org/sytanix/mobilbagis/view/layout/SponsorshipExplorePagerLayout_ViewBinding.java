package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

public class SponsorshipExplorePagerLayout_ViewBinding implements Unbinder {
  public SponsorshipExplorePagerLayout_ViewBinding(SponsorshipExplorePagerLayout target, View source) {
    // ivIcon must exist as an ImageView in the source, or this lookup throws first.
    ImageView ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // The target declares no ivIcon field, so binding always fails here
    throw null;
  }

  @Override
  public void unbind() {
    // This binder keeps no target, so every unbind call throws.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
