/*
 * Butter Knife view binding for EmailInputLayout. It copies four views from the source into the
 * target's fields and nulls them, with the target reference, on unbind.
 */
package org.sytanix.mobilbagis.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class EmailInputLayout_ViewBinding implements Unbinder {
  private EmailInputLayout target;

  public EmailInputLayout_ViewBinding(EmailInputLayout target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, naming the field in the message.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.etMailAddress = Utils.findRequiredViewAsType(source, R.id.etMailAddress, "field 'etMailAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    EmailInputLayout target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvTitle = null;
    target.tvError = null;
    target.etMailAddress = null;
  }
}
