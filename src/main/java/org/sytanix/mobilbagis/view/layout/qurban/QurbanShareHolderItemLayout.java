/*
 * Builds one share holder entry in the qurban form. The constructor inflates the item layout into
 * itself and binds the order label and the name, phone and e-mail widgets. It then hooks all three
 * inputs to one focus listener supplied by the caller. When the user is logged in, the stored
 * profile prefills the fields. The getters read back whatever is currently entered, and setOrder
 * labels the entry with its one-based position.
 */
package org.sytanix.mobilbagis.view.layout.qurban;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.Profile;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.FullNameInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

public class QurbanShareHolderItemLayout extends LinearLayout {

    @BindView(R.id.tvShareHolderOrder)
    TextView tvShareHolderOrder;
    @BindView(R.id.fullNameInputLayout)
    FullNameInputLayout fullNameInputLayout;
    @BindView(R.id.phoneInputLayout)
    PhoneInputLayout phoneInputLayout;
    @BindView(R.id.emailInputLayout)
    EmailInputLayout emailInputLayout;

    /**
     * Inflation must come before ButterKnife.bind, because bind looks the annotated fields up
     * among the inflated children. The listener wiring and the profile prefill after it both rely
     * on those bound fields.
     */
    public QurbanShareHolderItemLayout(Context context, View.OnFocusChangeListener focusListener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_qurban_shareholder_item, this);
        ButterKnife.bind(this);

        fullNameInputLayout.getEditText().setOnFocusChangeListener(focusListener);
        emailInputLayout.getEditText().setOnFocusChangeListener(focusListener);
        phoneInputLayout.setFocusListener(focusListener);
        setDefaultField(context);
    }

    /**
     * Leaves the fields as inflated when no one is logged in; otherwise name, e-mail and phone are
     * copied from the saved profile.
     */
    private void setDefaultField(Context context) {
        AppPreferences pref = AppPreferences.getInstance(context);
        if (pref.isLoggedIn()) {
            Profile profile = pref.getProfile();
            fullNameInputLayout.setFullName(profile.getName());
            emailInputLayout.setEmailAddress(profile.getMail());
            phoneInputLayout.fillFromProfile(profile);
        }
    }

    /**
     * The phone widget's foreign-number flag as it is.
     */
    public boolean isForeignNumber() {
        return phoneInputLayout.isForeignNumber();
    }

    public String getEmail() {
        return emailInputLayout.getMailAddress();
    }

    public String getGSM() {
        return phoneInputLayout.getNumber();
    }

    public String getName() {
        return fullNameInputLayout.getFullName();
    }

    /**
     * Takes a zero-based index and shows it one-based through the format string, so index 0 is
     * formatted as 1 and index 2 as 3.
     */
    public void setOrder(int i) {
        tvShareHolderOrder.setText(getContext().getString(R.string.qurban_sheet_shareholder, i + 1));
    }

}
