package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.sytanix.mobilbagis.R;

import viewbinding.ViewFinder;

/**
 * Binds the bank detail screen's views into the activity's fields, and unbind() clears them again
 * so the views are not held after teardown.
 */
public class BankDetailActivity_ViewBinding implements Unbinder {
  private BankDetailActivity target;

  /**
   * Every lookup is required, so a layout that lacks one of these ids fails here instead of
   * leaving a null field. The string names the field in that failure.
   */
  public BankDetailActivity_ViewBinding(BankDetailActivity target, View source) {
    this.target = target;

    target.segmentedButtonGroup = ViewFinder.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
    target.tvSwiftCode = ViewFinder.findRequiredViewAsType(source, R.id.tvSwiftCode, "field 'tvSwiftCode'", TextView.class);
    target.tvAccountNo = ViewFinder.findRequiredViewAsType(source, R.id.tvAccountNo, "field 'tvAccountNo'", TextView.class);
    target.tvIban = ViewFinder.findRequiredViewAsType(source, R.id.tvIban, "field 'tvIban'", TextView.class);
    target.tvAccountName = ViewFinder.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.tvBranch = ViewFinder.findRequiredViewAsType(source, R.id.tvBranch, "field 'tvBranch'", TextView.class);
    target.tvBranchCode = ViewFinder.findRequiredViewAsType(source, R.id.tvBranchCode, "field 'tvBranchCode'", TextView.class);
    target.ibCopyAccountName = ViewFinder.findRequiredViewAsType(source, R.id.ibCopyAccountName, "field 'ibCopyAccountName'", ImageButton.class);
    target.ibCopyBranch = ViewFinder.findRequiredViewAsType(source, R.id.ibCopyBranch, "field 'ibCopyBranch'", ImageButton.class);
    target.ibCopyBranchCode = ViewFinder.findRequiredViewAsType(source, R.id.ibCopyBranchCode, "field 'ibCopyBranchCode'", ImageButton.class);
    target.ibCopySwiftCode = ViewFinder.findRequiredViewAsType(source, R.id.ibCopySwiftCode, "field 'ibCopySwiftCode'", ImageButton.class);
    target.ibCopyAccountNo = ViewFinder.findRequiredViewAsType(source, R.id.ibCopyAccountNo, "field 'ibCopyAccountNo'", ImageButton.class);
    target.ibCopyIban = ViewFinder.findRequiredViewAsType(source, R.id.ibCopyIban, "field 'ibCopyIban'", ImageButton.class);
    target.tvToolbarTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.llBackButton = ViewFinder.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.llDone = ViewFinder.findRequiredViewAsType(source, R.id.llDone, "field 'llDone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BankDetailActivity target = this.target;
    // unbind() may run only once. A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a later unbind() call sees
    // null and throws.
    this.target = null;

    target.segmentedButtonGroup = null;
    target.tvSwiftCode = null;
    target.tvAccountNo = null;
    target.tvIban = null;
    target.tvAccountName = null;
    target.tvBranch = null;
    target.tvBranchCode = null;
    target.ibCopyAccountName = null;
    target.ibCopyBranch = null;
    target.ibCopyBranchCode = null;
    target.ibCopySwiftCode = null;
    target.ibCopyAccountNo = null;
    target.ibCopyIban = null;
    target.tvToolbarTitle = null;
    target.llBackButton = null;
    target.llDone = null;
  }
}
