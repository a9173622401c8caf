/*
 * Connects the layout's thirteen view fields to the views in its inflated hierarchy and clears
 * them on unbind. The constructor assigns each field by id and expected type, and unbind sets the
 * same fields back to null. After unbind, any method of the layout that touches one of these views
 * would hit a null field.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class GoodDeedListItemTopStyleLayout_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards.
   */
  private GoodDeedListItemTopStyleLayout target;

  public GoodDeedListItemTopStyleLayout_ViewBinding(GoodDeedListItemTopStyleLayout target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops the binding with an
    // exception whose message uses the quoted field description.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.btnDonate = Utils.findRequiredViewAsType(source, R.id.btnDonate, "field 'btnDonate'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tvPeopleCount, "field 'tvPeopleCount'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
    target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.llInfoContainer, "field 'llInfoContainer'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.llInfoContainerTop = Utils.findRequiredViewAsType(source, R.id.llInfoContainerTop, "field 'llInfoContainerTop'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    GoodDeedListItemTopStyleLayout target = this.target;
    // target doubles as the bound flag and is cleared before the fields, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvCategoryTitle = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.btnDonate = null;
    target.progressBar = null;
    target.tvPeopleCount = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.llInfoContainer = null;
    target.flContainer = null;
    target.llInfoContainerTop = null;
    target.cardView = null;
  }
}
