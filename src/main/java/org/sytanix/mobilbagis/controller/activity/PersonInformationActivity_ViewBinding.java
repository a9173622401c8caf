/*
 * Fills PersonInformationActivity's back row and container fields from the given root view and
 * clears them on unbind.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class PersonInformationActivity_ViewBinding implements Unbinder {
  private PersonInformationActivity target;

  public PersonInformationActivity_ViewBinding(PersonInformationActivity target, View source) {
    this.target = target;

    // A missing ID leaves the field null rather than failing.
    target.llBackButton = Utils.findOptionalViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.flContainer = Utils.findOptionalViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    PersonInformationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llBackButton = null;
    target.flContainer = null;
  }
}
