/*
 * Binds the donation sheet's layout to the fields of a DonatePopupSheetFragment and wires one text
 * listener. The constructor lets the base binding run first, then looks up each required view by
 * id in the source view, casts it to the field's declared type and stores it on the target. The
 * corporate-name field also gets a TextWatcher that forwards each finished edit to the fragment's
 * onCompanyNameChanged. unbind reverses all of this: it nulls every field, detaches the watcher
 * and then hands over to the base binding. It may run only once per binding.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment_ViewBinding;
import org.sytanix.mobilbagis.view.widget.DonationAmountView;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.FullNameInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

public class DonatePopupSheetFragment_ViewBinding extends BaseSheetFragment_ViewBinding {
  /**
   * Holds the fragment being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private DonatePopupSheetFragment target;

  /**
   * Keeps the corporate-name view so that unbind can detach the watcher from the same view it was
   * added to.
   */
  private View etCorporateNameView;

  /**
   * Kept in a field because removeTextChangedListener needs the same watcher instance that was
   * added.
   */
  private TextWatcher etCorporateNameTextWatcher;

  public DonatePopupSheetFragment_ViewBinding(final DonatePopupSheetFragment target, View source) {
    // The base binding runs first, so any fields it handles are set before this class's own
    // lookups.
    super(target, source);

    this.target = target;

    target.donationAmountView = Utils.findRequiredViewAsType(source, R.id.donationAmountView, "field 'donationAmountView'", DonationAmountView.class);
    target.spDonatorType = Utils.findRequiredViewAsType(source, R.id.spDonatorType, "field 'spDonatorType'", Spinner.class);
    target.spDonateType = Utils.findRequiredViewAsType(source, R.id.spDonateType, "field 'spDonateType'", Spinner.class);
    target.actvGroupName = Utils.findRequiredViewAsType(source, R.id.actvGroupName, "field 'actvGroupName'", AutoCompleteTextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
    target.tvGroupError = Utils.findRequiredViewAsType(source, R.id.tvGroupError, "field 'tvGroupError'", TextView.class);
    // The view is looked up without a cast here because it serves both the field and the listener.
    // The description string names both, so a missing id produces an error that mentions each.
    View view = Utils.findRequiredView(source, R.id.etCorporateName, "field 'etCorporateName' and method 'onCompanyNameChanged'");
    // Casts the looked-up view to EditText for the field, while the raw view is also stored below
    // for the listener.
    target.etCorporateName = Utils.castView(view, R.id.etCorporateName, "field 'etCorporateName'", EditText.class);
    etCorporateNameView = view;
    // Only afterTextChanged does any work. The other two callbacks are left empty, so the fragment
    // hears about an edit once, after the text has changed.
    etCorporateNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The Editable is passed to the fragment as a CharSequence. The index and name arguments
        // only label the cast if it fails.
        target.onCompanyNameChanged(Utils.castParam(s, "afterTextChanged", 0, "onCompanyNameChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etCorporateNameTextWatcher);
    // The remaining lookups follow the same pattern: each required id is found in source and cast
    // to the field's type, and a missing id fails the whole binding.
    target.llCorporate = Utils.findRequiredViewAsType(source, R.id.llCorporate, "field 'llCorporate'", LinearLayout.class);
    target.tvCorporateError = Utils.findRequiredViewAsType(source, R.id.tvCorporateError, "field 'tvCorporateError'", TextView.class);
    target.llSponsor = Utils.findRequiredViewAsType(source, R.id.llSponsor, "field 'llSponsor'", LinearLayout.class);
    target.spSponsor = Utils.findRequiredViewAsType(source, R.id.spSponsor, "field 'spSponsor'", Spinner.class);
    target.llMyUserInfo = Utils.findRequiredViewAsType(source, R.id.llMyUserInfo, "field 'llMyUserInfo'", LinearLayout.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.llAfterPerson = Utils.findRequiredViewAsType(source, R.id.llAfterPerson, "field 'llAfterPerson'", LinearLayout.class);
    target.fullNameInputLayout = Utils.findRequiredViewAsType(source, R.id.fullNameInputLayout, "field 'fullNameInputLayout'", FullNameInputLayout.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", PhoneInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", EmailInputLayout.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    target.llDonateType = Utils.findRequiredViewAsType(source, R.id.llDonateType, "field 'llDonateType'", LinearLayout.class);
    target.llDonatorType = Utils.findRequiredViewAsType(source, R.id.llDonatorType, "field 'llDonatorType'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    // The two divider lines are bound as plain View, so no cast is needed.
    target.vLineTop = Utils.findRequiredView(source, R.id.vLineTop, "field 'vLineTop'");
    target.vLineBottom = Utils.findRequiredView(source, R.id.vLineBottom, "field 'vLineBottom'");
    target.ivBottomContainerBg = Utils.findRequiredViewAsType(source, R.id.ivBottomContainerBg, "field 'ivBottomContainerBg'", ImageView.class);
    target.flBottomContainer = Utils.findRequiredViewAsType(source, R.id.flBottomContainer, "field 'flBottomContainer'", FrameLayout.class);
    target.ivHeaderContainerBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderContainerBg, "field 'ivHeaderContainerBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DonatePopupSheetFragment target = this.target;
    // A second unbind, or an unbind after the bindings were cleared, fails here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the fragment so it no longer refers to views from this layout.
    target.donationAmountView = null;
    target.spDonatorType = null;
    target.spDonateType = null;
    target.actvGroupName = null;
    target.llGroup = null;
    target.tvGroupError = null;
    target.etCorporateName = null;
    target.llCorporate = null;
    target.tvCorporateError = null;
    target.llSponsor = null;
    target.spSponsor = null;
    target.llMyUserInfo = null;
    target.tvFullName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.llAfterPerson = null;
    target.fullNameInputLayout = null;
    target.phoneInputLayout = null;
    target.emailInputLayout = null;
    target.btnAction = null;
    target.ibClose = null;
    target.llDonateType = null;
    target.llDonatorType = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llContainer = null;
    target.scrollView = null;
    target.llHeader = null;
    target.vLineTop = null;
    target.vLineBottom = null;
    target.ivBottomContainerBg = null;
    target.flBottomContainer = null;
    target.ivHeaderContainerBg = null;

    ((TextView) etCorporateNameView).removeTextChangedListener(etCorporateNameTextWatcher);
    etCorporateNameTextWatcher = null;
    etCorporateNameView = null;

    // The base binding is cleared last, after this class's own fields and listener.
    super.unbind();
  }
}
