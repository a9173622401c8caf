/*
 * TextInputLayout that keeps its edit field's background tinted with the transparent color on
 * every drawable-state change, and swaps that background between an error shape and a normal
 * selector as errors are set or cleared.
 */
package org.sytanix.mobilbagis.view.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import org.sytanix.mobilbagis.R;

public class IhhTextInputLayout extends TextInputLayout {

    private Context context;

    public IhhTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        View editText = getEditText();
        if (editText != null) {
            Drawable background = editText.getBackground();
            // mutate gives this field its own drawable state, so the filter does not spread to
            // other views sharing the background; the field must have a background here.
            background = background.mutate();
            background.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void setError(CharSequence errorText) {
        super.setError(errorText);

        // Any non-null text, even an empty one, counts as an error.
        boolean hasError = errorText != null;
        View editText = getEditText();

        if (editText != null) {
            if (hasError) {
                editText.setBackgroundResource(R.drawable.shape_rounded_edittext_error);
            } else {
                editText.setBackgroundResource(R.drawable.selector_edittext);
            }
        }
    }
}
