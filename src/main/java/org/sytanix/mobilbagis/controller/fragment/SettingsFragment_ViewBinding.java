/*
 * Connects SettingsFragment's view fields to the inflated layout. The constructor looks up each id
 * in source and assigns it to the matching field, and unbind sets every one of those fields back
 * to null. Utils.findRequiredViewAsType throws an exception naming the field when an id is missing
 * or its view has another class. The layout must therefore contain every listed id with a matching
 * view type. The target reference is kept only so that unbind can reach the fields later.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.SettingsItemView;

import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to tell a first call from a
   * repeated one.
   */
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // The class passed to each lookup must be assignable to the declared field type, here CardView
    // for cvAccountInfo. The quoted field name appears only in the error raised on a failed
    // lookup.
    target.cvAccountInfo = Utils.findRequiredViewAsType(source, R.id.cvAccountInfo, "field 'cvAccountInfo'", CardView.class);
    target.cvProfileIcon = Utils.findRequiredViewAsType(source, R.id.cvProfileIcon, "field 'cvProfileIcon'", CardView.class);
    target.ivProfileIcon = Utils.findRequiredViewAsType(source, R.id.ivProfileIcon, "field 'ivProfileIcon'", ImageView.class);
    target.tvAbbreviatedName = Utils.findRequiredViewAsType(source, R.id.tvAbbreviatedName, "field 'tvAbbreviatedName'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.sivLanguage = Utils.findRequiredViewAsType(source, R.id.sivLanguage, "field 'sivLanguage'", SettingsItemView.class);
    target.sivCurrency = Utils.findRequiredViewAsType(source, R.id.sivCurrency, "field 'sivCurrency'", SettingsItemView.class);
    target.sivNoticeSetting = Utils.findRequiredViewAsType(source, R.id.sivNoticeSetting, "field 'sivNoticeSetting'", SettingsItemView.class);
    target.sivFeedback = Utils.findRequiredViewAsType(source, R.id.sivFeedback, "field 'sivFeedback'", SettingsItemView.class);
    target.sivGDPR = Utils.findRequiredViewAsType(source, R.id.sivGDPR, "field 'sivGDPR'", SettingsItemView.class);
    target.sivKVKK = Utils.findRequiredViewAsType(source, R.id.sivKVKK, "field 'sivKVKK'", SettingsItemView.class);
    target.sivTermsOfUse = Utils.findRequiredViewAsType(source, R.id.sivTermsOfUse, "field 'sivTermsOfUse'", SettingsItemView.class);
    target.sivAppScore = Utils.findRequiredViewAsType(source, R.id.sivAppScore, "field 'sivAppScore'", SettingsItemView.class);
    target.sivTwitter = Utils.findRequiredViewAsType(source, R.id.sivTwitter, "field 'sivTwitter'", SettingsItemView.class);
    target.sivInstagram = Utils.findRequiredViewAsType(source, R.id.sivInstagram, "field 'sivInstagram'", SettingsItemView.class);
    target.sivYoutube = Utils.findRequiredViewAsType(source, R.id.sivYoutube, "field 'sivYoutube'", SettingsItemView.class);
    target.sivFacebook = Utils.findRequiredViewAsType(source, R.id.sivFacebook, "field 'sivFacebook'", SettingsItemView.class);
    target.sivWhatsapp = Utils.findRequiredViewAsType(source, R.id.sivWhatsapp, "field 'sivWhatsapp'", SettingsItemView.class);
    target.sivTelegram = Utils.findRequiredViewAsType(source, R.id.sivTelegram, "field 'sivTelegram'", SettingsItemView.class);
    target.cvLogout = Utils.findRequiredViewAsType(source, R.id.cvLogout, "field 'cvLogout'", CardView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", Button.class);
    // The lookups fill the fields one after another. If one throws, the fields before it stay
    // assigned and the rest stay unset.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvCorporateName = Utils.findRequiredViewAsType(source, R.id.tvCorporateName, "field 'tvCorporateName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tvCopyright, "field 'tvCopyright'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is copied into a local before the field is cleared, so the views can still be nulled
    // through it. A second call finds null and fails fast with IllegalStateException instead of
    // doing nothing.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view hierarchy be released while the fragment object
    // lives on. Any later use of these fields throws NullPointerException until a new binding
    // assigns them.
    target.cvAccountInfo = null;
    target.cvProfileIcon = null;
    target.ivProfileIcon = null;
    target.tvAbbreviatedName = null;
    target.tvFullName = null;
    target.tvEmail = null;
    target.sivLanguage = null;
    target.sivCurrency = null;
    target.sivNoticeSetting = null;
    target.sivFeedback = null;
    target.sivGDPR = null;
    target.sivKVKK = null;
    target.sivTermsOfUse = null;
    target.sivAppScore = null;
    target.sivTwitter = null;
    target.sivInstagram = null;
    target.sivYoutube = null;
    target.sivFacebook = null;
    target.sivWhatsapp = null;
    target.sivTelegram = null;
    target.cvLogout = null;
    target.btnLogout = null;
    target.scrollView = null;
    target.tvCorporateName = null;
    target.tvVersion = null;
    target.tvCopyright = null;
  }
}
