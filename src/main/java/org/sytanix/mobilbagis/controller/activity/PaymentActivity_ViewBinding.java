/*
 * Fills PaymentActivity's view fields by looking each ID up under the given root view, and sets
 * them back to null on unbind.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // With the optional lookup, a missing ID leaves the field null instead of failing, while a
    // view of the wrong type throws an error that names the field from the description string.
    target.segmentedButtonGroup = Utils.findOptionalViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
    target.llMonthly = Utils.findOptionalViewAsType(source, R.id.llMonthly, "field 'llMonthly'", LinearLayout.class);
    target.tvTotalAmount = Utils.findOptionalViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.btnAction = Utils.findOptionalViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.tvAgreement = Utils.findOptionalViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.flButtonContainer = Utils.findOptionalViewAsType(source, R.id.flButtonContainer, "field 'flButtonContainer'", LinearLayout.class);
    target.etCreditNumber = Utils.findOptionalViewAsType(source, R.id.etCreditNumber, "field 'etCreditNumber'", EditText.class);
    target.etDueDate = Utils.findOptionalViewAsType(source, R.id.etDueDate, "field 'etDueDate'", EditText.class);
    target.etCvc = Utils.findOptionalViewAsType(source, R.id.etCvc, "field 'etCvc'", EditText.class);
    target.llBackButton = Utils.findOptionalViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.segmentedButtonGroup = null;
    target.llMonthly = null;
    target.tvTotalAmount = null;
    target.btnAction = null;
    target.tvAgreement = null;
    target.flButtonContainer = null;
    target.etCreditNumber = null;
    target.etDueDate = null;
    target.etCvc = null;
    target.llBackButton = null;
  }
}
