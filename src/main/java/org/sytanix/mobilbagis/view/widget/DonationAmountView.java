/*
 * A donation amount input with a price field and currency symbol, up to five preset price buttons,
 * a count stepper and an error line. setPriceOptions decides what shows: presets only when there
 * are several options and the amount is not locked, and the stepper only for a single unlocked
 * option. Tapping a preset writes its amount into the field. Typing an amount equal to a preset
 * selects it through the text watcher. Both paths repaint the presets from selectedPriceIndex.
 * getCost multiplies the parsed field by count. validateAmount shows an error when the price is
 * not above zero, and the next edit clears it.
 */
package org.sytanix.mobilbagis.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.donate.Donation;

import app.model.Currency;

public class DonationAmountView extends LinearLayout implements View.OnClickListener {
  @BindView(R.id.etPrice) EditText etPrice;
  @BindView(R.id.ibDecrementCount) ImageButton ibDecrementCount;
  @BindView(R.id.ibIncrementCount) ImageButton ibIncrementCount;
  @BindView(R.id.llPrices) LinearLayout llPrices;
  @BindView(R.id.llStepper) LinearLayout llStepper;
  @BindView(R.id.tvCount) TextView tvCount;
  @BindView(R.id.tvCurrency) TextView tvCurrency;
  @BindView(R.id.tvError) TextView tvError;
  /**
   * There are five fixed preset slots. Options past the fifth are never shown.
   */
  @BindViews({R.id.tvPrice1, R.id.tvPrice2, R.id.tvPrice3, R.id.tvPrice4, R.id.tvPrice5}) List<TextView> tvPrices;
  @BindView(R.id.vDivider) View vDivider;

  private boolean hasError;
  private Context context;
  /**
   * Starts at 1. onClick never lowers it below 1.
   */
  private int count = 1;
  private List<Donation.OnlinePrice> prices;
  /**
   * -1 means no preset is highlighted. Any other value indexes both prices and tvPrices.
   */
  private int selectedPriceIndex = -1;
  private TextWatcher priceWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Any edit hides an error shown by validateAmount.
      if (hasError) {
        setError(null);
      }
      try {
        // Empty or non-numeric text throws and is ignored. A match selects the first preset with
        // exactly that amount; for example, typing 50 with presets 25, 50 and 100 selects index 1.
        // A value matching none keeps the previous highlight.
        double price = Double.parseDouble(editable.toString());
        for (int i = 0; i < prices.size(); i++) {
          if (price == prices.get(i).getAmount()) {
            selectedPriceIndex = i;
            updatePriceBackgrounds();
            break;
          }
        }
      } catch (Exception e) {
        // Invalid Price entry.
      }
    }
  };

  public DonationAmountView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context)
        .inflate(R.layout.layout_donation_amount, this, true);
    ButterKnife.bind(this);

    this.context = context;
    prices = new ArrayList<>();
    ibDecrementCount.setOnClickListener(this);
    ibIncrementCount.setOnClickListener(this);
    etPrice.addTextChangedListener(priceWatcher);
    // The divider under the field is green while the field has focus and the tertiary fill
    // otherwise.
    etPrice.setOnFocusChangeListener((view, focused) -> vDivider.setBackgroundTintList(
        ColorStateList.valueOf(context.getColor(focused ? R.color.green : R.color.fill_tertiary))));

    for (TextView price : tvPrices) {
      price.setOnClickListener(this);
    }

    etPrice.setHint("0");
    // The currency symbol follows the type id selected in the app instance at construction time.
    int typeId = App.getInstance().getSelectedTypeId();
    tvCurrency.setText(Currency.getFromId(typeId).getSymbol());

    setOrientation(VERTICAL);
    updateCountView();
  }

  private void updateCountView() {
    tvCount.setText(count + "");
    // The decrement button is disabled and dimmed to half opacity only when count is 0 or less.
    ibDecrementCount.setEnabled(count > 0);
    ibDecrementCount.setAlpha(count > 0 ? 1.0f : 0.5f);
  }

  private void updatePriceBackgrounds() {
    for (int i = 0; i < tvPrices.size(); i++) {
      boolean selected = i == selectedPriceIndex;
      // The selected slot gets the green bordered shape with no tint. Every other slot gets the
      // plain rounded shape tinted with the quaternary fill.
      tvPrices.get(i).setBackgroundResource(selected? R.drawable.shape_rectangle_rounded_green_bordered : R.drawable.shape_rectangle_rounded);
      tvPrices.get(i).setBackgroundTintList(selected? null : ColorStateList.valueOf(context.getColor(R.color.fill_quaternary)));
    }
  }

  public boolean hasMultiplePrices() {
    return prices.size() > 1;
  }

  public double getCost() {
    // For example, a field reading 25 with count 3 gives 75. An empty or unparsable field gives 0,
    // and so a cost of 0.
    return getPrice() * count;
  }

  public int getCount() {
    return count;
  }

  public EditText getEditText() {
    return etPrice;
  }

  public double getPrice() {
    String price = etPrice.getText().toString();
    // Empty text and parse failures both yield 0, which validateAmount rejects.
    if (!TextUtils.isEmpty(price)) {
      try {
        return Double.parseDouble(price);
      } catch (Exception e) {
        return 0;
      }
    } else {
      return 0;
    }
  }

  public boolean hasSinglePrice() {
    return prices.size() == 1;
  }

  public boolean validateAmount() {
    if (getPrice() > 0) {
      return true;
    } else {
      setError(context.getString(R.string.validation_enter_amount));
      return false;
    }
  }

  public void setPriceOptions(List<Donation.OnlinePrice> priceOptions, boolean lockAmount) {
    prices.clear();
    prices.addAll(priceOptions);

    // With lockAmount true and one option, the field is disabled and both the stepper and presets
    // are hidden. With lockAmount false and three options, the field is editable, the presets show
    // and the stepper hides.
    etPrice.setEnabled(!lockAmount || !hasSinglePrice());
    setStepperActive(!lockAmount && hasSinglePrice());
    setPricesActive(!lockAmount && hasMultiplePrices());
    // When presets are hidden, this returns before the slot layout and before the focus and
    // keyboard request below.
    if (llPrices.getVisibility() == GONE) {
      return;
    }
    for (int i = 0; i < tvPrices.size(); i++) {
        TextView price = tvPrices.get(i);
        if (i < priceOptions.size()) {
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) price.getLayoutParams();
          // The last used slot gets no right margin and the others get 16 pixels, so spacing
          // appears only between visible slots.
          if (i == priceOptions.size() - 1) {
            params.setMargins(params.leftMargin, params.topMargin, 0, params.bottomMargin);
          } else {
            params.setMargins(params.leftMargin, params.topMargin, 16, params.bottomMargin);
          }
          price.setLayoutParams(params);
          price.setVisibility(VISIBLE);
          price.setText(PriceFormatter.toPlainString(priceOptions.get(i).getAmount()));
        } else {
          price.setVisibility(GONE);
        }
    }

    // Posted to the view's message queue, so focus and the soft keyboard are requested after this
    // call returns rather than during it.
    post(() -> {
      getEditText().requestFocus();
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.showSoftInput(getEditText(), InputMethodManager.SHOW_IMPLICIT);
      }
    });
  }

  @Override
  public void onClick(View view) {
    if (ibDecrementCount == view) {
      if (count > 1) {
        count -= 1;
      }
      updateCountView();
    } else if (ibIncrementCount == view) {
      count += 1;
      updateCountView();
    } else if (view instanceof TextView) {
      // Any other TextView click is treated as a preset. Only slots below prices.size() are
      // visible, so the index found is valid for prices.
      selectedPriceIndex = tvPrices.indexOf((TextView) view);
      setPrice(prices.get(selectedPriceIndex).getAmount());
      updatePriceBackgrounds();
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Binds again after XML inflation finishes. The constructor has already bound once against the
    // same inflated views.
    ButterKnife.bind(this);
  }

  public void setError(String error) {
    // Null or empty text hides the error line and clears hasError, which stops the watcher from
    // calling this again.
    if (!TextUtils.isEmpty(error)) {
      hasError = true;
      tvError.setText(error);
      tvError.setVisibility(VISIBLE);
    } else {
      hasError = false;
      tvError.setVisibility(GONE);
    }
  }

  public void setPrice(double price) {
    // Setting the text fires priceWatcher, which may select the matching preset.
    etPrice.setText(PriceFormatter.toPlainString(price));
  }

  public void setPricesActive(boolean active) {
    llPrices.setVisibility(active? VISIBLE : GONE);
  }

  public void setStepperActive(boolean active) {
    llStepper.setVisibility(active? VISIBLE: GONE);
  }
}
