/*
 * Butter Knife binding that assigns the fragment's single RecyclerView field from the inflated
 * view and clears it on unbind.
 */
package org.sytanix.mobilbagis.controller.fragment.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class BankAccountsFragment_ViewBinding implements Unbinder {
  private BankAccountsFragment target;

  public BankAccountsFragment_ViewBinding(BankAccountsFragment target, View source) {
    this.target = target;

    target.rvBanks = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rvBanks, "field 'rvBanks'", RecyclerView.class);
  }

  /**
   * A second call throws, since the first call nulls the target.
   */
  @Override
  public void unbind() {
    BankAccountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBanks = null;
  }
}
