/*
 * Inflates the prompt and binds its OK button. The prompt starts hidden; show() reveals it, and
 * the OK button hides it again.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;

/**
 * Tells the user that the support ticket was created. Hidden until show(); the OK button hides it
 * again.
 */
public class CreatedTicketPrompt extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.btnOkay)
    Button btnOkay;

    public CreatedTicketPrompt(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater.from(context).inflate(R.layout.layout_created_ticket_prompt, this);
        ButterKnife.bind(this);
        btnOkay.setOnClickListener(this);
        // Starts hidden even if the XML declares it visible, because the constructor runs before
        // the view is shown.
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (btnOkay == v) {
            // Hiding uses GONE, so the prompt also gives up its layout space.
            setVisibility(View.GONE);
        }
    }
}
