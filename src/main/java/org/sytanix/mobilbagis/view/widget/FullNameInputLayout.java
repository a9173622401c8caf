/*
 * Builds a full-name field from its own layout: a title, an edit field inside a bordered container
 * and an error label, plus an error flag that decides the container's background. validate sets
 * the flag and shows the label, the next edit clears both, and focus changes pick the error,
 * focused or plain background with the error taking precedence. The title comes from the view's
 * XML attribute.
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

import validation.EmailValidator;

import org.sytanix.mobilbagis.R;


public class FullNameInputLayout extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.etFullName)
    EditText etFullName;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private boolean error;

    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The error check comes first, so a focus change never hides an unresolved error.
            if (FullNameInputLayout.this.hasError()) {
                FullNameInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
            } else if (hasFocus) {
                FullNameInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_focused);
            } else {
                FullNameInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext);
            }
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the first edit after a failed validation acts; it sets the focused background
            // since the user is typing in the field.
            if (FullNameInputLayout.this.hasError()) {
                FullNameInputLayout.this.setError(false);
                FullNameInputLayout.this.tvError.setVisibility(View.GONE);
                FullNameInputLayout.this.llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_focused);
            }
        }
    };

    public FullNameInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_full_name_input, this, true);
        // Must precede the listener setup below, which uses the bound fields.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        etFullName.setOnFocusChangeListener(focusListener);
        etFullName.addTextChangedListener(textWatcher);

        Theme theme = context.getTheme();
        // Only attributes present in XML are visited; styleable index 0 is read as the title, and
        // the array is recycled afterwards.
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.FullNameInputLayout, 0, 0);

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

    public boolean validate() {
        String fullName = etFullName.getText().toString();

        // Rejects only empty text that EmailValidator also rejects, so any non-empty name passes;
        // the error label and background stay until the text changes.
        if (TextUtils.isEmpty(fullName) && !EmailValidator.isValid(fullName)) {
            this.error = true;
            tvError.setVisibility(View.VISIBLE);
            llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
            return false;
        }
        return true;
    }

    public EditText getEditText() {
        return etFullName;
    }

    public String getFullName() {
        return etFullName.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // Moves focus into the text field only when the container itself is the clicked view.
        if (llContainer == view) {
            etFullName.requestFocus();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setFullName(String fullName) {
        etFullName.setText(fullName);
    }

    private boolean hasError() {
        return this.error;
    }

    private void setError(boolean z) {
        this.error = z;
    }
}
