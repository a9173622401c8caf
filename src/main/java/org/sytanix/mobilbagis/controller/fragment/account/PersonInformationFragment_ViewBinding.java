/*
 * Binds PersonInformationFragment's view fields to views found under a source view, and clears
 * them again. The constructor looks up each id with its expected type. unbind nulls the same six
 * fields so the fragment no longer holds the views, and it may run only once per binding.
 */
package org.sytanix.mobilbagis.controller.fragment.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.FullNameInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

public class PersonInformationFragment_ViewBinding implements Unbinder {
  private PersonInformationFragment target;

  public PersonInformationFragment_ViewBinding(PersonInformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent under
    // source or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.fullNameInputLayout = Utils.findRequiredViewAsType(source, R.id.fullNameInputLayout, "field 'fullNameInputLayout'", FullNameInputLayout.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", PhoneInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", EmailInputLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    PersonInformationFragment target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.fullNameInputLayout = null;
    target.phoneInputLayout = null;
    target.emailInputLayout = null;
    target.btnSave = null;
  }
}
