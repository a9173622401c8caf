/*
 * Binds the row, card, add icon and spot text fields of a BasketSuggestionLayout to views in its
 * inflated layout, and clears them on unbind.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class BasketSuggestionLayout_ViewBinding implements Unbinder {
  private BasketSuggestionLayout target;

  public BasketSuggestionLayout_ViewBinding(BasketSuggestionLayout target, View source) {
    this.target = target;

    target.llRow = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
    // Must be a CardView because it is the click target set in BasketSuggestionLayout's
    // constructor; a missing or mistyped view throws here.
    target.cvBackground = Utils.findRequiredViewAsType(source, R.id.cvBackground, "field 'cvBackground'", CardView.class);
    target.ivAddIcon = Utils.findRequiredViewAsType(source, R.id.ivAddIcon, "field 'ivAddIcon'", ImageView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tvSpot, "field 'tvSpot'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketSuggestionLayout target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRow = null;
    target.cvBackground = null;
    target.ivAddIcon = null;
    target.tvSpot = null;
  }
}
