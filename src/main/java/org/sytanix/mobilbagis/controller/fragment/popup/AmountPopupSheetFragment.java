/*
 * Shows a bottom sheet where the user types an amount. show stores the starting amount in the
 * arguments, prepareData reads it back, and setupContent prefills the field and shows the currency
 * symbol for the selected account type. A text watcher enables the add button only while the field
 * parses to a positive number. Tapping add passes that number to the listener and closes the
 * sheet.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;

import app.model.Currency;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

public class AmountPopupSheetFragment extends BaseSheetFragment implements View.OnClickListener {

  /**
   * Bundle key for the starting amount. It is read back in prepareData.
   */
  private static final String AMOUNT_KEY = BaseActivity2.nextExtraKey();

  @BindView(R.id.ibClose) ImageButton ibClose;
  @BindView(R.id.tvCurrency) TextView tvCurrency;
  @BindView(R.id.etPrice) EditText etPrice;
  @BindView(R.id.btnAddBasket) Button btnAddBasket;
  @BindView(R.id.vLineTop) View vLineTop;
  @BindView(R.id.vLineBottom) View vLineBottom;
  @BindView(R.id.ivBottomContainerBg) ImageView ivBottomContainerBg;
  @BindView(R.id.ivHeaderContainerBg) ImageView ivHeaderContainerBg;

  /**
   * The starting amount read in prepareData. setupContent prefills the field only when it is
   * positive.
   */
  private double amount;

  private AmountListener listener;
  /**
   * Reparses the field after every edit. For example, "12.5" enables the button at full alpha,
   * while "" or "abc" give 0 and leave it disabled at alpha 0.5.
   */
  private TextWatcher priceWatcher = new TextWatcher(){
    @Override public void afterTextChanged(Editable editable){
      double amount = readAmount();
      btnAddBasket.setEnabled(amount > 0d);
      btnAddBasket.setAlpha(amount > 0d ? 1f : 0.5f);
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2){

    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2){

    }
  };

  /**
   * The sheet closes only when the amount is positive and a listener is set; otherwise the tap
   * does nothing.
   */
  private void submitAmount(){
    double chosenAmount = readAmount();
    if(chosenAmount > 0d && listener != null){
      listener.onAmountChosen(chosenAmount);
      bottomSheetDialog.cancel();
    }
  }

  public static void show(ResponseActivity activity, double amount, AmountListener listener){
    Bundle args = new Bundle();
    args.putDouble(AMOUNT_KEY, amount);
    AmountPopupSheetFragment fragment = new AmountPopupSheetFragment();
    fragment.setArguments(args);
    fragment.listener = listener;
    fragment.show(activity.getSupportFragmentManager(), "");
  }

  @Override public void onFirstShow(){
    super.onFirstShow();
    // The button starts disabled and is turned on by the text watcher once a positive amount is
    // read.
    btnAddBasket.setEnabled(false);
    etPrice.requestFocus();
    refreshContainerPosition();
  }

  @Override public void onSheetResume(){
    super.onSheetResume();
    refreshContainerPosition();
  }

  @Override public void setupContent(){
    bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    // The user cannot drag the sheet to change its state.
    bottomSheetDialog.getBehavior().setDraggable(false);
    App instance = App.getInstance();
    int accountTypeId = instance.getSelectedTypeId();
    Currency currency = Currency.getFromId(accountTypeId);
    tvCurrency.setText(currency.getSymbol());
    // A zero or negative amount leaves the field empty rather than showing 0.
    if(amount > 0){
      etPrice.setText(PriceFormatter.toPlainString(amount));
    }else{
      etPrice.setText("");
    }
  }

  @Override public void setupListeners(){
    btnAddBasket.setOnClickListener(this);
    ibClose.setOnClickListener(this);
    etPrice.addTextChangedListener(priceWatcher);
    AmountPopupSheetFragment fragment = this;
    // Done only clears focus. Returning false leaves the editor's default handling of the action
    // in place.
    etPrice.setOnEditorActionListener((textView, actionId, keyEvent) -> {
      if(actionId == EditorInfo.IME_ACTION_DONE){
        fragment.etPrice.clearFocus();
      }
      return false;
    });
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState){
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Resizes the dialog window when the soft keyboard opens.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    return dialog;
  }

  /**
   * Parses with Double.parseDouble, which takes only a dot as the decimal mark. "12,5" or any
   * other parse failure returns 0, and so does an empty field.
   */
  public double readAmount(){
    String value = etPrice.getText().toString();
    if(!TextUtils.isEmpty(value)){
      try{
        return Double.parseDouble(value);
      }catch(Exception e){
        return 0d;
      }
    }
    return 0d;
  }

  @Override public void onClick(View view){
    if(view == ibClose){
      bottomSheetDialog.cancel();
    }else if(view == btnAddBasket){
      submitAmount();
    }
  }

  @Override public void onViewCreated(final View view, Bundle savedInstanceState){
    super.onViewCreated(view, savedInstanceState);
    if(etPrice != null){
      etPrice.requestFocus();
      // The keyboard is requested 200 ms after focus. The lookup result is checked for null before
      // use.
      etPrice.postDelayed(()->{
        InputMethodManager systemService = (InputMethodManager)requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(systemService != null){
          systemService.showSoftInput(etPrice, InputMethodManager.SHOW_IMPLICIT);
        }
      }, 200);
    }
  }

  @Override public void prepareData(){
    // Falls back to 0 when the key is absent.
    amount = getArguments().getDouble(AMOUNT_KEY, 0d);
  }

  @Override public int getLayoutId(){
    return R.layout.sheet_amount;
  }

  public interface AmountListener {

    void onAmountChosen(double amount);

  }
}
