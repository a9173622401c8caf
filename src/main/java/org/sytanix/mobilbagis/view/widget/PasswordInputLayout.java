/*
 * Builds a password field with a title, a container holding the edit field and an eye icon, and an
 * error label. The edit field's tag holds a Boolean telling whether the password is shown;
 * clicking the eye flips it through showPassword or hidePassword, which swap the transformation
 * method and the icon. validate and matchesPassword set an error flag and show the label, the next
 * edit clears it, and focus changes choose between error, focused and plain backgrounds with the
 * error winning.
 */
package org.sytanix.mobilbagis.view.widget;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;


public class PasswordInputLayout extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.ivEye)
    ImageView ivEye;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private boolean error;

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // As in the other inputs, the error background wins over focus state.
            if (PasswordInputLayout.this.hasError()) {
                PasswordInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
            } else if (hasFocus) {
                PasswordInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_focused);
            } else {
                PasswordInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext);
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clears the error on the first edit after a failed check and shows the focused
            // background, since the user is typing.
            if (PasswordInputLayout.this.hasError()) {
                PasswordInputLayout.this.setError(false);
                PasswordInputLayout.this.tvError.setVisibility(View.GONE);
                PasswordInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_focused);
            }
        }
    };

    public PasswordInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_password_input, this, true);
        ButterKnife.bind(this);
        // The tag starts false to match the masked text; togglePasswordVisibility unboxes it, so
        // it must be set before the eye can be clicked.
        etPassword.setTag(false);
        ivEye.setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
        etPassword.setOnFocusChangeListener(this.focusListener);
        etPassword.addTextChangedListener(this.textWatcher);
        // Both the eye and the container go to onClick, which tells them apart by identity.
        llContainer.setOnClickListener(this);

        Theme theme = context.getTheme();
        // Only attributes present in XML are visited; styleable index 0 becomes the title.
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.PasswordInputLayout, 0, 0);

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

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int stringId) {
        tvTitle.setText(stringId);
    }

    private void togglePasswordVisibility(EditText editText, ImageView imageView) {
        // A true tag means the text is shown, so this click masks it.
        if ((Boolean) editText.getTag()) {
            hidePassword(editText, imageView);
        } else {
            showPassword(editText, imageView);
        }
    }

    private void hidePassword(EditText editText, ImageView imageView) {
        editText.setTransformationMethod(new PasswordTransformationMethod());
        editText.setTag(false);
        imageView.setImageResource(R.drawable.ic_eye_closed);
        // Puts the cursor back after the last character following the swap; showPassword does the
        // same.
        editText.setSelection(editText.getText().length());
    }

    private void showPassword(EditText editText, ImageView imageView) {
        editText.setTransformationMethod(null);
        editText.setTag(true);
        imageView.setImageResource(R.drawable.ic_eye_opened);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Compares case-sensitively with the current text and needs a non-null argument; on mismatch
     * it writes the mismatch message into tvError, which stays there for later validate failures
     * since validate only toggles visibility.
     */
    public boolean matchesPassword(String password) {
        if (password.equals(getPassword())) {
            return true;
        }

        this.error = true;
        tvError.setText(R.string.password_input_error_mismatch);
        tvError.setVisibility(View.VISIBLE);
        llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
        return false;
    }

    public boolean validate() {
        String password = etPassword.getText().toString();

        boolean valid = true;

        // Only emptiness is checked; any non-empty text passes.
        if (TextUtils.isEmpty(password)) {
            this.error = true;
            tvError.setVisibility(View.VISIBLE);
            llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
            valid = false;
        }

        return valid;
    }

    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void onClick(View view) {
        if (this.ivEye == view) {
            togglePasswordVisibility(etPassword, ivEye);
        } else if (llContainer == view) {
            etPassword.requestFocus();
        }
    }

    private boolean hasError() {
        return this.error;
    }

    private void setError(boolean z) {
        this.error = z;
    }

    public void setPassword(String password) {
        etPassword.setText(password);
    }
}
