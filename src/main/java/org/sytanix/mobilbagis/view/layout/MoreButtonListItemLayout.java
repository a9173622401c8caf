/*
 * A row holding a single "more" button whose clicks are forwarded to an ItemClickListener.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ItemClickListener;

import org.sytanix.mobilbagis.R;

public class MoreButtonListItemLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.btnMore)
    Button btnMore;

    private ItemClickListener listener;

    public MoreButtonListItemLayout(Context context, ItemClickListener listener) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.layout_more_button, this);
        ButterKnife.bind(this);

        this.listener = listener;
        this.btnMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (btnMore == v) {
            // Passes null as the item because the button stands for no entry, so the listener has
            // to accept a null argument.
            listener.onItemClick(null);
        }
    }
}
