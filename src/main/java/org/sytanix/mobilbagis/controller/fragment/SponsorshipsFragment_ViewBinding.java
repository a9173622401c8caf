/*
 * Butter Knife binding that fills the SponsorshipsFragment view fields from an inflated view tree
 * and clears them again on unbind.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class SponsorshipsFragment_ViewBinding implements Unbinder {
  private SponsorshipsFragment target;

  /**
   * Each lookup throws if its id is missing from the layout or the view has another type, so the
   * layout must contain all five ids; the text argument names the field in that message.
   */
  public SponsorshipsFragment_ViewBinding(SponsorshipsFragment target, View source) {
    this.target = target;

    target.llContainer = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.segmentedButtonGroup = (SegmentedButtonGroup) Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
    target.rvSponsorship = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rvSponsorship, "field 'rvSponsorship'", RecyclerView.class);
    target.llEmptyState = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llEmptyState, "field 'llEmptyState'", LinearLayout.class);
    target.btnSponsor = (Button) Utils.findRequiredViewAsType(source, R.id.btnSponsor, "field 'btnSponsor'", Button.class);
  }

  /**
   * Works once per binding: the target is dropped first, so a second call throws instead of
   * touching the fragment again.
   */
  @Override
  public void unbind() {
    SponsorshipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.segmentedButtonGroup = null;
    target.rvSponsorship = null;
    target.llEmptyState = null;
    target.btnSponsor = null;
  }
}
