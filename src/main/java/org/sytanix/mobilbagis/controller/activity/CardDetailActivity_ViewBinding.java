/*
 * Attaches CardDetailActivity's seven view fields to their views by resource id and nulls them
 * again on unbind(). These include the header text views, the order RecyclerView and the summary
 * container.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  public CardDetailActivity_ViewBinding(CardDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw here, so the layout must
    // provide every id listed in this constructor.
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    target.llSupport = Utils.findRequiredViewAsType(source, R.id.llSupport, "field 'llSupport'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rvCards, "field 'rvCards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardDetailActivity target = this.target;
    // unbind() can run only once; the cleared target reference makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackButton = null;
    target.llSupport = null;
    target.tvPrice = null;
    target.tvPeriod = null;
    target.tvDesc = null;
    target.llContainer = null;
    target.rvCards = null;
  }
}
