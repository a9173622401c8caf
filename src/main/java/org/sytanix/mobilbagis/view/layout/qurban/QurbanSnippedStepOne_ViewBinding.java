/*
 * Wires the qurban first-step layout to its views. The constructor assigns each bound field by id,
 * and for the corporate name field it also adds a TextWatcher that forwards each edit to
 * removeErrorOnTextChanged. The view and the watcher are kept so unbind can remove exactly that
 * listener after nulling the target's fields. A second unbind throws because the target is already
 * null.
 */
package org.sytanix.mobilbagis.view.layout.qurban;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.widget.DonationAmountView;

import butterknife.internal.Utils;

public class QurbanSnippedStepOne_ViewBinding implements Unbinder {

    private QurbanSnippedStepOne target;

    /**
     * Both are kept so unbind removes the same watcher from the same view.
     */
    private View corporateNameView;
    private TextWatcher corporateNameWatcher;

    public QurbanSnippedStepOne_ViewBinding(QurbanSnippedStepOne target, View source) {
        this.target = target;

        target.donationAmountView = Utils.findRequiredViewAsType(source, R.id.donationAmountView,
                "field 'donationAmountView'", DonationAmountView.class);
        target.llDonatorType = Utils.findRequiredViewAsType(source, R.id.llDonatorType,
                "field 'llDonatorType'", LinearLayout.class);
        target.spDonatorType = Utils.findRequiredViewAsType(source, R.id.spDonatorType,
                "field 'spDonatorType'", Spinner.class);
        target.llRegion = Utils.findRequiredViewAsType(source, R.id.llRegion,
                "field 'llRegion'", LinearLayout.class);
        target.spRegion = Utils.findRequiredViewAsType(source, R.id.spRegion,
                "field 'spRegion'", Spinner.class);
        target.llShareType = Utils.findRequiredViewAsType(source, R.id.llShareType,
                "field 'llShareType'", LinearLayout.class);
        target.spShareType = Utils.findRequiredViewAsType(source, R.id.spShareType,
                "field 'spShareType'", Spinner.class);
        target.llCorporate = Utils.findRequiredViewAsType(source, R.id.llCorporate,
                "field 'llCorporate'", LinearLayout.class);
        // Looked up as a plain View first, so one reference can be cast into the field and also
        // carry the text listener.
        View view = Utils.findRequiredView(source, R.id.etCorporateName,
                "field 'etCorporateName' and method 'removeErrorOnTextChanged'");
        target.etCorporateName = Utils.castView(view, R.id.etCorporateName,
                "field 'etCorporateName'", EditText.class);
        corporateNameView = view;
        corporateNameWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

                // Only afterTextChanged forwards; the Editable is passed as the CharSequence the
                // target method takes.
                target.removeErrorOnTextChanged(Utils.castParam(editable, "afterTextChanged", 0, "removeErrorOnTextChanged", 0, CharSequence.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }
        };
        ((TextView) view).addTextChangedListener(corporateNameWatcher);

        target.tvCorporateError = Utils.findRequiredViewAsType(source, R.id.tvCorporateError,
                "field 'tvCorporateError'", TextView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.llGroup,
                "field 'llGroup'", LinearLayout.class);
        target.actvGroupName = Utils.findRequiredViewAsType(source, R.id.actvGroupName,
                "field 'actvGroupName'", AutoCompleteTextView.class);
        target.tvGroupError = Utils.findRequiredViewAsType(source, R.id.tvGroupError,
                "field 'tvGroupError'", TextView.class);
    }

    @Override
    public void unbind() {
        QurbanSnippedStepOne target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The watcher is detached at the end as well, so later edits to the corporate field no
        // longer call into the released target.
        this.target = null;

        target.donationAmountView = null;
        target.llDonatorType = null;
        target.spDonatorType = null;
        target.llRegion = null;
        target.spRegion = null;
        target.llShareType = null;
        target.spShareType = null;
        target.llCorporate = null;
        target.etCorporateName = null;
        target.tvCorporateError = null;
        target.llGroup = null;
        target.actvGroupName = null;
        target.tvGroupError = null;

        ((TextView) corporateNameView).removeTextChangedListener(corporateNameWatcher);
        corporateNameWatcher = null;
        corporateNameView = null;
    }

}
