/*
 * Binds five view fields of a BasketSuggestionPopupSheetFragment to views found under a source
 * view, after the base class binds its own views, and clears them again on unbind. Unbind may run
 * only once per binding.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment_ViewBinding;

import butterknife.internal.Utils;

public class BasketSuggestionPopupSheetFragment_ViewBinding extends BaseSheetFragment_ViewBinding {
  private BasketSuggestionPopupSheetFragment target;

  public BasketSuggestionPopupSheetFragment_ViewBinding(
      BasketSuggestionPopupSheetFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws at construction if the layout has no view with this id or the view is of
    // another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tvSpot, "field 'tvSpot'", TextView.class);
    target.pbPrice = Utils.findRequiredViewAsType(source, R.id.pbPrice, "field 'pbPrice'", SeekBar.class);
    target.btnAddBasket = Utils.findRequiredViewAsType(source, R.id.btnAddBasket, "field 'btnAddBasket'", Button.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BasketSuggestionPopupSheetFragment target = this.target;
    // A second unbind call lands here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvSpot = null;
    target.pbPrice = null;
    target.btnAddBasket = null;
    target.ibClose = null;

    // The base class releases its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
