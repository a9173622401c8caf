/*
 * Builds a phone field that pairs a CountryCodePicker with an edit field registered to it, and
 * shows the selected dial code in a label as "+<code>", refreshed whenever the country changes. An
 * error flag set by validate drives the error label and background until the next edit, as in the
 * other inputs. Focus changes pick a background and can be passed on to a listener set through
 * setFocusListener, and getNumber joins the dial code with the typed digits.
 */
package org.sytanix.mobilbagis.view.widget;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hbb20.CountryCodePicker;

import java.util.Locale;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.Profile;


public class PhoneInputLayout extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.ccp)
    CountryCodePicker ccp;

    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;

    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private boolean error;
    private View.OnFocusChangeListener externalFocusListener;

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // An error keeps its background and also suppresses forwarding, so the external
            // listener misses focus changes while an error is shown.
            if (PhoneInputLayout.this.hasError()) {
                PhoneInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
            } else {
                if (hasFocus) {
                    PhoneInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_focused);
                } else {
                    PhoneInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext);
                }
                if (PhoneInputLayout.this.getExternalFocusListener() != null) {
                    PhoneInputLayout.this.getExternalFocusListener().onFocusChange(v, hasFocus);
                }
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        private boolean updating;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PhoneInputLayout.this.hasError()) {
                // The first edit after a failed validation clears the error and shows the focused
                // background.
                PhoneInputLayout.this.setError(false);
                PhoneInputLayout.this.tvError.setVisibility(View.GONE);
                PhoneInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_focused);
            }
        }
    };

    public PhoneInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_phone_input, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // validate and setNumber go through ccp, which works on the field registered here.
        ccp.registerCarrierNumberEditText(etPhoneNumber);
        ccp.setOnCountryChangeListener(() -> {
           tvCountryCode.setText(String.format(Locale.ENGLISH, "+%s", ccp.getSelectedCountryCode()));
        });
        // Fills the label for the initial country; the listener above covers later changes.
        tvCountryCode.setText(String.format(Locale.ENGLISH, "+%s", ccp.getSelectedCountryCode()));
        etPhoneNumber.setOnFocusChangeListener(focusListener);
        etPhoneNumber.addTextChangedListener(textWatcher);
        llContainer.setOnClickListener(this);

        Theme theme = context.getTheme();
        // Only attributes present in XML are visited; styleable index 0 becomes the title.
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.PhoneInputLayout, 0, 0);

        int length = ta.getIndexCount();
        for (int i = 0; i < length; ++i) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 0: {
                    String title = ta.getString(attr);
                    tvTitle.setText(title);
                    break;
                }
            }
        }
        ta.recycle();
    }

    public void fillFromProfile(Profile profile) {
        setNumber(profile.getFullPhoneNumberTrimmed());
    }

    public boolean isForeignNumber() {
        String selectedCountryCode = this.ccp.getSelectedCountryCode();
        // Any selected dial code other than "90" counts as foreign, e.g. "49" gives true.
        return !"90".equals(selectedCountryCode);
    }

    private OnFocusChangeListener getExternalFocusListener() {
        return this.externalFocusListener;
    }

    private boolean hasError() {
        return this.error;
    }

    private void setError(boolean error) {
        this.error = error;
    }

    public boolean validate() {
        boolean valid = true;

        // Validity of the whole number is left to the picker and the field registered with it.
        if (!ccp.isValidFullNumber()) {
            this.error = true;
            tvError.setVisibility(View.VISIBLE);
            llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
            valid = false;
        }

        return valid;
    }

    public String getCountryCode() {
        // E.g. a selected code "44" gives "+44".
        return String.format("+%s", new Object[]{this.ccp.getSelectedCountryCode()});
    }

    public EditText getEditText() {
        return this.etPhoneNumber;
    }

    public String getNumber() {
        String phone = this.etPhoneNumber.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            // Spaces are stripped before joining, e.g. code "44" and text "123 45 67" give
            // "+441234567"; empty text gives null rather than just the code.
            return String.format("%s%s", new Object[]{getCountryCode(), phone.replaceAll(" ", "")});
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        if (llContainer == view) {
            etPhoneNumber.requestFocus();
        }
    }

    /**
     * Receives focus changes of the phone field only while no error is set; null stops forwarding.
     */
    public void setFocusListener(OnFocusChangeListener onFocusChangeListener) {
        this.externalFocusListener = onFocusChangeListener;
    }

    public void setNumber(String number) {
        ccp.setFullNumber(number);
    }
}
