/*
 * Connects the sponsorship form's layout to its activity. The constructor looks up each required
 * view in the source hierarchy, casts it to the declared widget type and stores it in the
 * activity's package fields. It also attaches two text watchers, so edits to the corporate-name
 * and address fields call onCompanyNameChanged and onAddressChanged with the current text. unbind
 * reverses this: it clears every stored view and detaches both watchers. The four private view and
 * watcher fields exist only so unbind can reach the exact listener objects it added, and a second
 * unbind throws IllegalStateException.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.layout.CheckboxLayout;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.FullNameInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

import butterknife.internal.Utils;

/**
 * Implements Butter Knife's Unbinder, so the activity releases all of these views and listeners
 * through a single unbind call.
 */
public class SponsorshipFormActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a repeated unbind call is
   * detected.
   */
  private SponsorshipFormActivity target;

  /**
   * Kept as a plain View so unbind can cast it back to TextView and remove the watcher even after
   * the activity's typed etCorporateName field has been nulled.
   */
  private View corporateNameView;

  /**
   * Removing a TextWatcher needs the same instance that was added, so the watcher is stored rather
   * than recreated in unbind.
   */
  private TextWatcher corporateNameWatcher;

  /**
   * Plays the same role for the address field that corporateNameView plays for the corporate name.
   */
  private View addressView;

  /**
   * The same instance passed to addTextChangedListener below, kept so unbind can detach it.
   */
  private TextWatcher addressWatcher;

  /**
   * Butter Knife's findRequired helpers throw IllegalStateException, quoting the description
   * string, when an id is absent from source or the view has another type. Lookups run in order,
   * so a layout missing one id stops binding at that view, with every earlier field already
   * assigned.
   */
  public SponsorshipFormActivity_ViewBinding(SponsorshipFormActivity target, View source) {
    // Stored so unbind knows which activity's fields to clear.
    this.target = target;

    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.vLineTop = Utils.findRequiredView(source, R.id.vLineTop, "field 'vLineTop'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llOrphanEdu = Utils.findRequiredViewAsType(source, R.id.llOrphanEdu, "field 'llOrphanEdu'", LinearLayout.class);
    target.ibEduMinus = Utils.findRequiredViewAsType(source, R.id.ibEduMinus, "field 'ibEduMinus'", ImageButton.class);
    target.tvEduCount = Utils.findRequiredViewAsType(source, R.id.tvEduCount, "field 'tvEduCount'", TextView.class);
    target.ibEduPlus = Utils.findRequiredViewAsType(source, R.id.ibEduPlus, "field 'ibEduPlus'", ImageButton.class);
    target.llSponsorTime = Utils.findRequiredViewAsType(source, R.id.llSponsorTime, "field 'llSponsorTime'", LinearLayout.class);
    target.llSponsorKind = Utils.findRequiredViewAsType(source, R.id.llSponsorKind, "field 'llSponsorKind'", LinearLayout.class);
    target.llRegion = Utils.findRequiredViewAsType(source, R.id.llRegion, "field 'llRegion'", LinearLayout.class);
    target.llSponsorEndAction = Utils.findRequiredViewAsType(source, R.id.llSponsorEndAction, "field 'llSponsorEndAction'", LinearLayout.class);
    target.llSendType = Utils.findRequiredViewAsType(source, R.id.llSendType, "field 'llSendType'", LinearLayout.class);
    target.spSponsorTime = Utils.findRequiredViewAsType(source, R.id.spSponsorTime, "field 'spSponsorTime'", Spinner.class);
    target.spSponsorKind = Utils.findRequiredViewAsType(source, R.id.spSponsorKind, "field 'spSponsorKind'", Spinner.class);
    target.spRegion = Utils.findRequiredViewAsType(source, R.id.spRegion, "field 'spRegion'", Spinner.class);
    target.spSponsorEndAction = Utils.findRequiredViewAsType(source, R.id.spSponsorEndAction, "field 'spSponsorEndAction'", Spinner.class);
    target.spSendType = Utils.findRequiredViewAsType(source, R.id.spSendType, "field 'spSendType'", Spinner.class);
    target.atvSchool = Utils.findRequiredViewAsType(source, R.id.atvSchool, "field 'atvSchool'", AutoCompleteTextView.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.llSchool, "field 'llSchool'", LinearLayout.class);
    target.tvGroupError = Utils.findRequiredViewAsType(source, R.id.tvGroupError, "field 'tvGroupError'", TextView.class);
    target.tvSchoolError = Utils.findRequiredViewAsType(source, R.id.tvSchoolError, "field 'tvSchoolError'", TextView.class);
    target.tvCorporateError = Utils.findRequiredViewAsType(source, R.id.tvCorporateError, "field 'tvCorporateError'", TextView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.llClass, "field 'llClass'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
    target.llCorporate = Utils.findRequiredViewAsType(source, R.id.llCorporate, "field 'llCorporate'", LinearLayout.class);
    target.actvGroupName = Utils.findRequiredViewAsType(source, R.id.actvGroupName, "field 'actvGroupName'", AutoCompleteTextView.class);
    // Looked up once as a plain View because the same view serves both the typed field and the
    // listener. The description names the field and the method, so a missing-view error points to
    // both.
    View view = Utils.findRequiredView(source, R.id.etCorporateName, "field 'etCorporateName' and method 'onCompanyNameChanged'");
    // castView throws IllegalStateException if the view found under this id is not an EditText.
    target.etCorporateName = Utils.castView(view, R.id.etCorporateName, "field 'etCorporateName'", EditText.class);
    // Keeps the untyped reference for unbind, which cannot rely on target.etCorporateName once it
    // has been nulled.
    corporateNameView = view;
    // Only afterTextChanged forwards to the activity. The other two callbacks are empty, so the
    // handler sees the final text after each edit; typing "A" then "B" gives two calls, with "A"
    // and "AB".
    corporateNameWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      public void afterTextChanged(android.text.Editable editable) {
        // Editable implements CharSequence, so castParam here only narrows the parameter to the
        // type onCompanyNameChanged declares.
        target.onCompanyNameChanged(Utils.castParam(editable, "afterTextChanged", 0, "onCompanyNameChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(corporateNameWatcher);
    // The custom input layouts are bound by their own class types, so a layout using a plain
    // widget under these ids fails the type check.
    target.fullNameInputLayout = Utils.findRequiredViewAsType(source, R.id.fullNameInputLayout, "field 'fullNameInputLayout'", FullNameInputLayout.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", PhoneInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", EmailInputLayout.class);
    // The payer checkbox is a custom CheckboxLayout rather than a platform CheckBox.
    target.cbOtherPerson = Utils.findRequiredViewAsType(source, R.id.cbOtherPerson, "field 'cbOtherPerson'", CheckboxLayout.class);
    target.llOtherPayer = Utils.findRequiredViewAsType(source, R.id.llOtherPayer, "field 'llOtherPayer'", LinearLayout.class);
    target.otherFullNameInputLayout = Utils.findRequiredViewAsType(source, R.id.otherFullNameInputLayout, "field 'otherFullNameInputLayout'", FullNameInputLayout.class);
    target.otherPhoneInputLayout = Utils.findRequiredViewAsType(source, R.id.otherPhoneInputLayout, "field 'otherPhoneInputLayout'", PhoneInputLayout.class);
    target.otherEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.otherEmailInputLayout, "field 'otherEmailInputLayout'", EmailInputLayout.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", LinearLayout.class);
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.spCountry, "field 'spCountry'", Spinner.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.spCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", Spinner.class);
    target.llTown = Utils.findRequiredViewAsType(source, R.id.llTown, "field 'llTown'", LinearLayout.class);
    target.spTown = Utils.findRequiredViewAsType(source, R.id.spTown, "field 'spTown'", Spinner.class);
    target.llDistrict = Utils.findRequiredViewAsType(source, R.id.llDistrict, "field 'llDistrict'", LinearLayout.class);
    target.spDistrict = Utils.findRequiredViewAsType(source, R.id.spDistrict, "field 'spDistrict'", Spinner.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    // Reuses the local view variable for the address field, following the same find, cast, store
    // and watch sequence as the corporate name.
    view = Utils.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'onAddressChanged'");
    target.etAddress = Utils.castView(view, R.id.etAddress, "field 'etAddress'", EditText.class);
    addressView = view;
    // Like the corporate-name watcher, it forwards only after each change, passing the whole
    // current address text.
    addressWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      public void afterTextChanged(android.text.Editable editable) {
        // The cast cannot fail because Editable is a CharSequence.
        target.onAddressChanged(Utils.castParam(editable, "afterTextChanged", 0, "onAddressChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(addressWatcher);
    target.tvAddressError = Utils.findRequiredViewAsType(source, R.id.tvAddressError, "field 'tvAddressError'", TextView.class);
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.llPayment, "field 'llPayment'", LinearLayout.class);
    target.llMethod = Utils.findRequiredViewAsType(source, R.id.llMethod, "field 'llMethod'", LinearLayout.class);
    target.spPayment = Utils.findRequiredViewAsType(source, R.id.spPayment, "field 'spPayment'", Spinner.class);
    target.spMethod = Utils.findRequiredViewAsType(source, R.id.spMethod, "field 'spMethod'", Spinner.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", LinearLayout.class);
    target.vLineBottom = Utils.findRequiredView(source, R.id.vLineBottom, "field 'vLineBottom'");
    target.llEduTotalPrice = Utils.findRequiredViewAsType(source, R.id.llEduTotalPrice, "field 'llEduTotalPrice'", LinearLayout.class);
    target.tvEduTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvEduTotalPrice, "field 'tvEduTotalPrice'", TextView.class);
    // Last lookup. Once it returns, every field the activity expects from this layout is set.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  /**
   * Releases the bindings. It must run at most once, because a second call throws.
   */
  @Override
  public void unbind() {
    SponsorshipFormActivity target = this.target;
    // A null target means this binding was already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Marks the binding released before touching the fields, so any repeat call hits the check
    // above.
    this.target = null;

    // Nulling each field drops the activity's references to the view hierarchy. Any code that
    // reads these fields after unbind gets null.
    target.llBackButton = null;
    target.tvTitle = null;
    target.vLineTop = null;
    target.scrollView = null;
    target.llOrphanEdu = null;
    target.ibEduMinus = null;
    target.tvEduCount = null;
    target.ibEduPlus = null;
    target.llSponsorTime = null;
    target.llSponsorKind = null;
    target.llRegion = null;
    target.llSponsorEndAction = null;
    target.llSendType = null;
    target.spSponsorTime = null;
    target.spSponsorKind = null;
    target.spRegion = null;
    target.spSponsorEndAction = null;
    target.spSendType = null;
    target.atvSchool = null;
    target.etClass = null;
    target.llSchool = null;
    target.tvGroupError = null;
    target.tvSchoolError = null;
    target.tvCorporateError = null;
    target.llClass = null;
    target.llGroup = null;
    target.llCorporate = null;
    target.actvGroupName = null;
    target.etCorporateName = null;
    target.fullNameInputLayout = null;
    target.phoneInputLayout = null;
    target.emailInputLayout = null;
    target.cbOtherPerson = null;
    target.llOtherPayer = null;
    target.otherFullNameInputLayout = null;
    target.otherPhoneInputLayout = null;
    target.otherEmailInputLayout = null;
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
    target.llPayment = null;
    target.llMethod = null;
    target.spPayment = null;
    target.spMethod = null;
    target.llBottomContainer = null;
    target.vLineBottom = null;
    target.llEduTotalPrice = null;
    target.tvEduTotalPrice = null;
    target.btnNext = null;

    ((TextView) corporateNameView).removeTextChangedListener(corporateNameWatcher);
    // The watcher is removed through the stored view, because target.etCorporateName is already
    // null. Without removal, later edits to that view would still call onCompanyNameChanged on the
    // activity.
    corporateNameWatcher = null;
    corporateNameView = null;
    ((TextView) addressView).removeTextChangedListener(addressWatcher);
    // Same detachment for the address field. Both watchers and their views are then released.
    addressWatcher = null;
    addressView = null;
  }
}
