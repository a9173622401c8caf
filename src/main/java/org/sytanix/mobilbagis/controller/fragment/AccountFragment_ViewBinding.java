/*
 * Connects the account screen's thirteen view fields to views in an inflated layout and clears
 * them again. The constructor looks up each id under source with findRequiredViewAsType, which
 * fails when the view is missing or of another type; the quoted field name identifies the field in
 * that failure. unbind nulls every field so the screen no longer holds views, and it may run only
 * once per binding.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.SettingsItemView;

import butterknife.internal.Utils;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound screen until unbind; null marks the bindings as already cleared.
     */
    private AccountFragment target;

    /**
     * Each lookup searches only under source, so every id must exist in the layout it was inflated
     * from.
     */
    public AccountFragment_ViewBinding(AccountFragment target, View source) {
        this.target = target;

        target.menuSponsorships = Utils.findRequiredViewAsType(source, R.id.menuSponsorships, "field 'menuSponsorships'", RelativeLayout.class);
        target.menuQurbans = Utils.findRequiredViewAsType(source, R.id.menuQurbans, "field 'menuQurbans'", RelativeLayout.class);
        target.tvDonateCount = Utils.findRequiredViewAsType(source, R.id.tvDonateCount, "field 'tvDonateCount'", TextView.class);
        target.tvOrphanCount = Utils.findRequiredViewAsType(source, R.id.tvOrphanCount, "field 'tvOrphanCount'", TextView.class);
        target.tvProxyCount = Utils.findRequiredViewAsType(source, R.id.tvProxyCount, "field 'tvProxyCount'", TextView.class);
        target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tvCardCount, "field 'tvCardCount'", TextView.class);
        target.menuCreditCards = Utils.findRequiredViewAsType(source, R.id.menuCreditCards, "field 'menuCreditCards'", RelativeLayout.class);
        target.menuDonates = Utils.findRequiredViewAsType(source, R.id.menuDonates, "field 'menuDonates'", RelativeLayout.class);
        target.sivSupport = Utils.findRequiredViewAsType(source, R.id.sivSupport, "field 'sivSupport'", SettingsItemView.class);
        target.sivBankAccounts = Utils.findRequiredViewAsType(source, R.id.sivBankAccounts, "field 'sivBankAccounts'", SettingsItemView.class);
        target.sivContact = Utils.findRequiredViewAsType(source, R.id.sivContact, "field 'sivContact'", SettingsItemView.class);
        target.sivSettings = Utils.findRequiredViewAsType(source, R.id.sivSettings, "field 'sivSettings'", SettingsItemView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AccountFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a repeated call hits the guard
        // above.
        this.target = null;

        target.menuSponsorships = null;
        target.menuQurbans = null;
        target.tvDonateCount = null;
        target.tvOrphanCount = null;
        target.tvProxyCount = null;
        target.tvCardCount = null;
        target.menuCreditCards = null;
        target.menuDonates = null;
        target.sivSupport = null;
        target.sivBankAccounts = null;
        target.sivContact = null;
        target.sivSettings = null;
        target.llRoot = null;
    }
}
