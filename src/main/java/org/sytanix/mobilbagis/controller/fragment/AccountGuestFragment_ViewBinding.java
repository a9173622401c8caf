/*
 * Connects the guest account screen's seven view fields to views in an inflated layout and clears
 * them again. The constructor resolves each id under source with findRequiredViewAsType, which
 * fails when a view is missing or of another type and names the field in that failure. unbind
 * nulls every field, and a second call throws IllegalStateException.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.SettingsItemView;

import butterknife.internal.Utils;

public class AccountGuestFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private AccountGuestFragment target;

    public AccountGuestFragment_ViewBinding(AccountGuestFragment target, View source) {
        this.target = target;

        target.svRoot = Utils.findRequiredViewAsType(source, R.id.svRoot, "field 'svRoot'", ScrollView.class);
        target.sivBankAccounts = Utils.findRequiredViewAsType(source, R.id.sivBankAccounts, "field 'sivBankAccounts'", SettingsItemView.class);
        target.sivContact = Utils.findRequiredViewAsType(source, R.id.sivContact, "field 'sivContact'", SettingsItemView.class);
        target.sivSettings = Utils.findRequiredViewAsType(source, R.id.sivSettings, "field 'sivSettings'", SettingsItemView.class);
        target.vpTips = Utils.findRequiredViewAsType(source, R.id.vpTips, "field 'vpTips'", ViewPager2.class);
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dotsIndicator, "field 'dotsIndicator'", DotsIndicator.class);
        target.btnSignInUp = Utils.findRequiredViewAsType(source, R.id.btnSignInUp, "field 'btnSignInUp'", Button.class);
    }

    @Override
    public void unbind() {
        AccountGuestFragment target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svRoot = null;
        target.sivBankAccounts = null;
        target.sivContact = null;
        target.sivSettings = null;
        target.vpTips = null;
        target.dotsIndicator = null;
        target.btnSignInUp = null;
    }
}
