/*
 * An email field inside a styled container, with a title read from an XML attribute and an error
 * line. A focus listener and a text watcher share the invalid flag that validate sets. While the
 * flag is set, the container keeps the error background. The first edit after a failed validate
 * clears the flag, hides the error and shows the focused style. Tapping the container moves focus
 * to the field.
 */
package org.sytanix.mobilbagis.view.widget;

import android.content.Context;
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


public class EmailInputLayout extends LinearLayout implements View.OnClickListener {
  @BindView(R.id.etMailAddress) EditText etMailAddress;
  @BindView(R.id.llContainer) LinearLayout llContainer;
  @BindView(R.id.tvError) TextView tvError;
  @BindView(R.id.tvTitle) TextView tvTitle;

  private boolean invalid;

  /**
   * The error style wins over focus. Only when the value is not invalid does focus choose between
   * the focused and plain backgrounds.
   */
  private final OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
    @Override
    public void onFocusChange(View view, boolean focused) {
      if (invalid) {
        llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
      } else if (focused) {
        llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_focused);
      } else {
        llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext);
      }
    }
  };

  private final TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      // The reset happens only once per failed validate. Later edits leave the background to the
      // focus listener.
      if (invalid) {
        invalid = false;
        tvError.setVisibility(GONE);
        llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_focused);
      }
    }
  };

  public EmailInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context)
        .inflate(R.layout.layout_email_input, this, true);
    ButterKnife.bind(this);

    setOrientation(VERTICAL);

    etMailAddress.setOnFocusChangeListener(focusChangeListener);
    etMailAddress.addTextChangedListener(textWatcher);
    llContainer.setOnClickListener(this);

    // Reads the EmailInputLayout styleable attributes set on this view in XML.
    TypedArray typedArray = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.EmailInputLayout, 0, 0);
    int indexCount = typedArray.getIndexCount();
    for (int i = 0; i < indexCount; i++) {
      int index = typedArray.getIndex(i);
      switch (index) {
        // Index 0 of the EmailInputLayout styleable array is read as the title text. Other indexes
        // are ignored.
        case 0:
          String title = typedArray.getString(index);
          tvTitle.setText(title);
          break;
      }
    }
    // Recycling returns the TypedArray after use; it must not be read afterwards.
    typedArray.recycle();
  }

  public boolean validate() {
    String mail = etMailAddress.getText().toString();
    // An empty or malformed address is rejected.
    if (TextUtils.isEmpty(mail) || !EmailValidator.isValid(mail)) {
      // Both an empty value and a value EmailValidator rejects set the error state. A passing
      // value returns true without touching that state.
      invalid = true;
      tvError.setVisibility(VISIBLE);
      llContainer.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
      return false;
    } else {
      return true;
    }
  }

  public EditText getEditText() {
    return etMailAddress;
  }

  public String getMailAddress() {
    return etMailAddress.getText().toString();
  }

  @Override
  public void onClick(View view) {
    // Tapping anywhere in the container, not only on the field, focuses the input.
    if (llContainer == view) {
      etMailAddress.requestFocus();
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Binds again after XML inflation, against the views the constructor already inflated and
    // bound.
    ButterKnife.bind(this);
  }

  public void setEmailAddress(String email) {
    etMailAddress.setText(email);
  }

}
