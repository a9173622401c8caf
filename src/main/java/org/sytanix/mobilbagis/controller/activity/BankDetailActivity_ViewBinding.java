/*
 * Binds the bank-detail screen's views into BankDetailActivity's fields and clears them again. The
 * constructor looks up each view by its resource id under the given source view and assigns it to
 * the matching field, and unbind() later nulls the same fields. The constructor must run before
 * unbind(). unbind() may be called only once, because it drops its own target reference and a
 * second call throws.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class BankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); a null value marks the bindings as already
   * cleared.
   */
  private BankDetailActivity target;

  public BankDetailActivity_ViewBinding(BankDetailActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view check, so a missing id or a view of another
    // class throws during construction instead of leaving a null field. The quoted field name is
    // what appears in that error message.
    target.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
    target.tvSwiftCode = Utils.findRequiredViewAsType(source, R.id.tvSwiftCode, "field 'tvSwiftCode'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tvAccountNo, "field 'tvAccountNo'", TextView.class);
    target.tvIban = Utils.findRequiredViewAsType(source, R.id.tvIban, "field 'tvIban'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tvBranch, "field 'tvBranch'", TextView.class);
    target.tvBranchCode = Utils.findRequiredViewAsType(source, R.id.tvBranchCode, "field 'tvBranchCode'", TextView.class);
    target.ibCopyAccountName = Utils.findRequiredViewAsType(source, R.id.ibCopyAccountName, "field 'ibCopyAccountName'", ImageButton.class);
    target.ibCopyBranch = Utils.findRequiredViewAsType(source, R.id.ibCopyBranch, "field 'ibCopyBranch'", ImageButton.class);
    target.ibCopyBranchCode = Utils.findRequiredViewAsType(source, R.id.ibCopyBranchCode, "field 'ibCopyBranchCode'", ImageButton.class);
    target.ibCopySwiftCode = Utils.findRequiredViewAsType(source, R.id.ibCopySwiftCode, "field 'ibCopySwiftCode'", ImageButton.class);
    target.ibCopyAccountNo = Utils.findRequiredViewAsType(source, R.id.ibCopyAccountNo, "field 'ibCopyAccountNo'", ImageButton.class);
    target.ibCopyIban = Utils.findRequiredViewAsType(source, R.id.ibCopyIban, "field 'ibCopyIban'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.llDone = Utils.findRequiredViewAsType(source, R.id.llDone, "field 'llDone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BankDetailActivity target = this.target;
    // The local copy is taken before the reference is cleared so the fields below can still be
    // reached; a second unbind() call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the released views even if the
    // activity object itself outlives its layout.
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
