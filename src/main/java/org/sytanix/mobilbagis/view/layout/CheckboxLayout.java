/*
 * Inflates layout_checkbox into this row and copies the XML android:text attribute to the label. A
 * tap anywhere on the row toggles the inner CheckBox. The box's own change callback feeds the
 * outer listener, so both taps and setChecked reach it.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.sytanix.mobilbagis.R;

/**
 * A check box row: the box and its label (android:text). A tap anywhere on the row toggles the
 * box.
 */
public class CheckboxLayout extends LinearLayout implements View.OnClickListener {

    /** Told when the box is ticked or cleared. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckboxLayout layout, boolean checked);
    }

    private CheckBox cbCheck;

    public CheckboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_checkbox, this, true);
        setOrientation(HORIZONTAL);
        cbCheck = findViewById(R.id.cbCheck);
        TextView tvText = findViewById(R.id.tvText);

        // A one-element attribute array, so index 0 below is android:text. The TypedArray must be
        // recycled after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = typedArray.getText(0);
        typedArray.recycle();
        // If the attribute is absent, the layout file's own label text stays.
        if (text != null) {
            tvText.setText(text);
        }
        setOnClickListener(this);
    }

    public boolean isChecked() {
        return cbCheck.isChecked();
    }

    public void setChecked(boolean checked) {
        cbCheck.setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // CheckBox fires only on a real state change, so setChecked with the current value
        // notifies nobody. A new listener replaces the earlier one.
        cbCheck.setOnCheckedChangeListener((box, checked) -> listener.onCheckedChanged(this, checked));
    }

    @Override
    public void onClick(View view) {
        // toggle() goes through the CheckBox's change callback, so the listener hears about taps.
        cbCheck.toggle();
    }
}
