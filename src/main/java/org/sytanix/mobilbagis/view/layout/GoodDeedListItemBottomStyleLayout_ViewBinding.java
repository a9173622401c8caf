/*
 * Looks up the twelve views that `GoodDeedListItemBottomStyleLayout` uses by id in a source view,
 * checks each against its expected class, and assigns it to the layout's field. `unbind` sets them
 * all back to null. It keeps one reference to the layout between the two calls, and this makes
 * `unbind` single-use.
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

public class GoodDeedListItemBottomStyleLayout_ViewBinding implements Unbinder {
    private GoodDeedListItemBottomStyleLayout target;

    /**
     * Each lookup throws with the field name in its message when the id is absent from `source` or
     * the view has another type. A layout resource that drops or retypes one of these views
     * therefore fails at construction rather than on first use.
     */
    public GoodDeedListItemBottomStyleLayout_ViewBinding(GoodDeedListItemBottomStyleLayout target, View source) {
        this.target = target;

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
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        GoodDeedListItemBottomStyleLayout target = this.target;
        // A second call finds `target` already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the layout's view fields are null, so the layout must not be bound, attached
        // or clicked again.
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
        target.cardView = null;
    }
}
