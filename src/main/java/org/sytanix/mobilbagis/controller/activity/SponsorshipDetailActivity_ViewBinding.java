/*
 * Binds views for SponsorshipDetailActivity. The constructor looks up each id in the source view
 * and stores it, cast, in the activity's matching field, and unbind sets those fields back to
 * null. A binding object can be unbound only once, because unbind clears its target and a second
 * call throws IllegalStateException.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.sytanix.mobilbagis.R;

public class SponsorshipDetailActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity being bound, and unbind uses it to tell whether the bindings were
     * already released.
     */
    private SponsorshipDetailActivity target;

    /**
     * Utils.findOptionalViewAsType gets the label string so that a lookup failure can name the field. Every id
     * has to exist in activity_sponsorship_detail.
     */
    public SponsorshipDetailActivity_ViewBinding(SponsorshipDetailActivity target, View source) {
        this.target = target;

        target.btnPayment = Utils.findOptionalViewAsType(source, R.id.btnPayment, "field 'btnPayment'", Button.class);
        target.llContainer = Utils.findOptionalViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.segmentedButtonGroup = Utils.findOptionalViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
        target.rvSponsorship = Utils.findOptionalViewAsType(source, R.id.rvSponsorship, "field 'rvSponsorship'", RecyclerView.class);
        target.llPaymentPlans = Utils.findOptionalViewAsType(source, R.id.llPaymentPlans, "field 'llPaymentPlans'", LinearLayout.class);
        target.spYear = Utils.findOptionalViewAsType(source, R.id.spYear, "field 'spYear'", Spinner.class);
        target.rvPaymentPlans = Utils.findOptionalViewAsType(source, R.id.rvPaymentPlans, "field 'rvPaymentPlans'", RecyclerView.class);
        target.svDetailedInfo = Utils.findOptionalViewAsType(source, R.id.svDetailedInfo, "field 'svDetailedInfo'", ScrollView.class);
        target.llDetailContainer = Utils.findOptionalViewAsType(source, R.id.llDetailContainer, "field 'llDetailContainer'", LinearLayout.class);
        target.llBackButton = Utils.findOptionalViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        target.llSupport = Utils.findOptionalViewAsType(source, R.id.llSupport, "field 'llSupport'", LinearLayout.class);
        target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTotal = Utils.findOptionalViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.llEmpty = Utils.findOptionalViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.btnMakePayment = Utils.findOptionalViewAsType(source, R.id.btnMakePayment, "field 'btnMakePayment'", Button.class);
        target.ivClock = Utils.findOptionalViewAsType(source, R.id.ivClock, "field 'ivClock'", ImageView.class);
    }

    @Override
    public void unbind() {
        SponsorshipDetailActivity target = this.target;
        // The null check means a second call to unbind fails loudly instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is set back to null here, so the activity stops
        // referencing its views.
        target.btnPayment = null;
        target.llContainer = null;
        target.segmentedButtonGroup = null;
        target.rvSponsorship = null;
        target.llPaymentPlans = null;
        target.spYear = null;
        target.rvPaymentPlans = null;
        target.svDetailedInfo = null;
        target.llDetailContainer = null;
        target.llBackButton = null;
        target.llSupport = null;
        target.tvStatus = null;
        target.tvTotal = null;
        target.llEmpty = null;
        target.btnMakePayment = null;
        target.ivClock = null;
    }
}
