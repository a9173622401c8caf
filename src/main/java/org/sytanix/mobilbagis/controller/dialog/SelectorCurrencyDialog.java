/*
 * Currency picker dialog. Each of the three currency buttons stores its currency's id through the
 * session helper and closes the dialog. Cancel and a tap on the root layout close it without
 * storing anything. Back and outside touches are blocked by setCancelable(false), so the root
 * layout's own listener is the tap-to-close path.
 */
package org.sytanix.mobilbagis.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;

import app.model.Currency;

import app.base.ListRequestFragment;

public class SelectorCurrencyDialog extends ListRequestFragment implements View.OnClickListener {

    @BindView(R.id.btnTL)
    Button btnTL;
    @BindView(R.id.btnUSD)
    Button btnUSD;
    @BindView(R.id.btnEUR)
    Button btnEUR;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.flRoot)
    FrameLayout flRoot;

    private void selectCurrency(Currency currency) {
        // Only the exchange id is stored here; this dialog sends no event about the change.
        getSessionHelper().setExchangeId(currency.getId());
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_selector_currency;
    }

    @Override
    public void setupContent() {
        setCancelable(false);
    }

    @Override
    public void setupListeners() {
        flRoot.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnEUR.setOnClickListener(this);
        btnTL.setOnClickListener(this);
        btnUSD.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch compares the clicked view by identity with a bound view.
        if (btnCancel == view) {
            dismiss();
        } else if (btnTL == view) {
            selectCurrency(Currency.TL);
        } else if (btnUSD == view) {
            selectCurrency(Currency.USD);
        } else if (btnEUR == view) {
            selectCurrency(Currency.EUR);
        } else if (flRoot == view) {
            dismiss();
        }
    }

}
