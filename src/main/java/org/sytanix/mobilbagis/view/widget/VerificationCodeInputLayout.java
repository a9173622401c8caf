/*
 * Shows a verification-code field with a title, an error line and a resend button that is locked
 * for three minutes. Clicking the button or calling setCallback clears the field, cancels any
 * running countdown and calls the callback if one is set. It then starts a 180-second timer that
 * writes the remaining time into the button and re-enables it at the end. The focus listener and
 * text watcher share hasError to choose the field's background drawable. Because setCallback
 * assigns the callback only after starting the countdown, that first countdown does not call
 * onResend; later button clicks do.
 */
package org.sytanix.mobilbagis.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;

public class VerificationCodeInputLayout extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.etVerificationCode)
    EditText etVerificationCode;
    @BindView(R.id.btnResendCode)
    Button btnResendCode;
    private ResendCallback callback;
    private CountDownTimer countDownTimer;
    private boolean hasError;

    /**
     * The error background takes priority over focus, so a field in error keeps the error drawable
     * when it gains or loses focus.
     */
    private final OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasError) {
                llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
            } else if (hasFocus) {
                llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_focused);
            } else {
                llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext);
            }
        }
    };

    private final TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit clears the error. INVISIBLE keeps the error line's space, and the focused
            // background is used because typing implies the field has focus.
            if (hasError) {
                hasError = false;
                tvError.setVisibility(INVISIBLE);
                llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_focused);
            }
        }
    };

    public VerificationCodeInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(
                R.layout.layout_verification_code_input, this, true);
        // Binding must come before the listener calls below, which dereference the bound fields.
        ButterKnife.bind(this);
        this.setOrientation(VERTICAL);
        btnResendCode.setOnClickListener(this);
        etVerificationCode.setOnFocusChangeListener(focusChangeListener);
        etVerificationCode.addTextChangedListener(codeTextWatcher);
    }

    @Override
    public void onClick(View v) {
        // The resend button is the only view registered with this listener.
        if (btnResendCode == v) {
            startResendCountdown();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void requestCodeFocus() {
        etVerificationCode.requestFocus();
    }

    public void setCallback(ResendCallback callback) {
        // Clearing the text also fires afterTextChanged, which resets any error state.
        etVerificationCode.setText("");
        startResendCountdown();
        this.callback = callback;
    }

    public String getVerificationCode() {
        return etVerificationCode.getText().toString();
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setVerificationCode(String verificationCode) {
        // Setting text programmatically fires the text watcher too, which clears any shown error.
        etVerificationCode.setText(verificationCode);
    }

    private void startResendCountdown() {
        etVerificationCode.setText("");
        // Cancelling first stops an older timer from continuing to rewrite and re-enable the
        // button alongside the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        btnResendCode.setEnabled(false);
        if (callback != null) {
            // onResend runs synchronously, before the new timer starts.
            callback.onResend();
        }
        // 180000 ms total with 1000 ms ticks; for example, 125000 ms left gives 125 seconds, which
        // formatElapsedTime shows as 02:05.
        countDownTimer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                CharSequence text = DateUtils.formatElapsedTime(millisUntilFinished / 1000);
                btnResendCode.setText(text);
                // The button is disabled again on every tick, so enabling it from outside lasts at
                // most one second.
                btnResendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnResendCode.setEnabled(true);
                btnResendCode.setText(R.string.verification_code_fragment_resend_button);
                // Nulling the field after finishing lets the next startResendCountdown skip the
                // cancel branch and create a fresh timer.
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }.start();
    }

    /**
     * Implemented by the host to send a new code; it is invoked each time a countdown starts and a
     * callback is set.
     */
    public interface ResendCallback {

        void onResend();
    }
}
