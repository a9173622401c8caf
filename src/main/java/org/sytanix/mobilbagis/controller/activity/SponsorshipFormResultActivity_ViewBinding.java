/*
 * Binds the nine views of the result screen into the activity's fields: the back bar, title, icon,
 * success and error panels, bottom bar and three buttons. Each lookup throws IllegalStateException
 * if its id is missing or the view has another type. unbind checks that it has not already run,
 * then nulls every field so the activity no longer references the view hierarchy.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class SponsorshipFormResultActivity_ViewBinding implements Unbinder {
  private SponsorshipFormResultActivity target;

  /**
   * Lookups run in order, so a missing id stops binding at that view, with earlier fields already
   * assigned.
   */
  public SponsorshipFormResultActivity_ViewBinding(SponsorshipFormResultActivity target,
      View source) {
    this.target = target;

    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.llSuccess, "field 'llSuccess'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", LinearLayout.class);
    target.btnAddBasket = Utils.findRequiredViewAsType(source, R.id.btnAddBasket, "field 'btnAddBasket'", Button.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    target.btnBankButton = Utils.findRequiredViewAsType(source, R.id.btnBankButton, "field 'btnBankButton'", Button.class);
  }

  @Override
  public void unbind() {
    SponsorshipFormResultActivity target = this.target;
    // A second call finds target null and throws, because the first call cleared it before nulling
    // the fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llBackButton = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.llSuccess = null;
    target.llError = null;
    target.llBottomContainer = null;
    target.btnAddBasket = null;
    target.btnRetry = null;
    target.btnBankButton = null;
  }
}
