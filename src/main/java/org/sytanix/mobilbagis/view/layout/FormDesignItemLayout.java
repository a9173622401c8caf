/*
 * Inflates the template cell and binds its row and title. bind stores the FormDesign and shows its
 * name, and a tap on the row passes that stored template to the listener.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.FormDesign;

/**
 * A form template cell. Clicks on llRow pass the bound template to the listener.
 */
public class FormDesignItemLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.llRow)
    LinearLayout llRow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private FormDesignListener listener;
    /**
     * The template from the latest bind; null until bind is called.
     */
    private FormDesign formDesign;

    public FormDesignItemLayout(Context context, FormDesignListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_form_design_item, this);
        ButterKnife.bind(this);
        this.listener = listener;
        llRow.setOnClickListener(this);
    }

    public void bind(FormDesign formDesign) {
        this.formDesign = formDesign;
        // Only the name is shown; the rest of the template reaches the listener on a tap.
        tvTitle.setText(formDesign.getName());
    }

    @Override
    public void onClick(View v) {
        if (llRow == v) {
            // Taps before any bind pass null.
            listener.onFormDesign(formDesign);
        }
    }
}
