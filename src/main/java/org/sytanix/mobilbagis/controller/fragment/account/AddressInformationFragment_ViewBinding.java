/*
 * Butter Knife binding that looks up the twelve views of AddressInformationFragment's layout by id
 * and stores them in the fragment's package-visible fields, then nulls them again on unbind.
 */
package org.sytanix.mobilbagis.controller.fragment.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class AddressInformationFragment_ViewBinding implements Unbinder {
  private AddressInformationFragment target;

  /**
   * Lookups run in field order, and each throws if its id is missing or its view has another type,
   * so a layout lacking any of these ids fails when the binding is created rather than on first
   * use. The text argument names the field in that exception's message.
   */
  public AddressInformationFragment_ViewBinding(AddressInformationFragment target, View source) {
    this.target = target;

    target.llCountry = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", LinearLayout.class);
    target.spCountry = (Spinner) Utils.findRequiredViewAsType(source, R.id.spCountry, "field 'spCountry'", Spinner.class);
    target.llCity = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.spCity = (Spinner) Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", Spinner.class);
    target.llTown = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llTown, "field 'llTown'", LinearLayout.class);
    target.spTown = (Spinner) Utils.findRequiredViewAsType(source, R.id.spTown, "field 'spTown'", Spinner.class);
    target.llDistrict = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llDistrict, "field 'llDistrict'", LinearLayout.class);
    target.spDistrict = (Spinner) Utils.findRequiredViewAsType(source, R.id.spDistrict, "field 'spDistrict'", Spinner.class);
    target.llAddress = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.etAddress = (EditText) Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.tvAddressError = (TextView) Utils.findRequiredViewAsType(source, R.id.tvAddressError, "field 'tvAddressError'", TextView.class);
    target.btnSave = (Button) Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  /**
   * The fragment reference is cleared before its fields, so a repeated call hits the null check
   * and throws instead of clearing the same fragment twice.
   */
  @Override
  public void unbind() {
    AddressInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code that reads them after unbinding
    // sees null.
    target.llCountry = null;
    target.spCountry = null;
    target.llCity = null;
    target.spCity = null;
    target.llTown = null;
    target.spTown = null;
    target.llDistrict = null;
    target.spDistrict = null;
    target.llAddress = null;
    target.etAddress = null;
    target.tvAddressError = null;
    target.btnSave = null;
  }
}
