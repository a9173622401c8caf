/*
 * Wires the six view fields of PosResultActivity to views found by id under a source view, and
 * clears them again on unbind.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class PosResultActivity_ViewBinding implements Unbinder {

    private PosResultActivity target;

    /**
     * Each lookup requires the id to exist with the given view class; the quoted field name
     * appears in the error raised when it does not.
     */
    public PosResultActivity_ViewBinding(PosResultActivity target, View source) {
        this.target = target;

        target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.btnFeedback = Utils.findRequiredViewAsType(source, R.id.btnFeedback, "field 'btnFeedback'", Button.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    }

    @Override
    public void unbind() {
        PosResultActivity target = this.target;
        // A second unbind throws because target is nulled by the first; after that, the activity's
        // view fields are released so it no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lottie = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.btnFeedback = null;
        target.btnAction = null;
        target.btnCancel = null;
    }

}
