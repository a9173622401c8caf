/*
 * Full-size tooltip page that shows an icon, a title and a description, each taken from a resource
 * id in a TooltipItem.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.TooltipItem;

import org.sytanix.mobilbagis.R;

public class TooltipItemLayout extends FrameLayout {
    @BindView(R.id.ivIcon) ImageView ivIcon;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvDesc) TextView tvDesc;

    public TooltipItemLayout(Context context) {
        super(context);
        
        LayoutInflater.from(context).inflate(R.layout.layout_tip_item, this);
        ButterKnife.bind(this);

        // -1 is MATCH_PARENT for both width and height; these are RelativeLayout params, so they
        // match a RelativeLayout parent.
        setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    }

    public void bind(TooltipItem item){
        ivIcon.setImageResource(item.getIconResId());
        // An int passed to setText is read as a string resource id, so getTitleResId and
        // getDescResId must return valid string resources.
        tvTitle.setText(item.getTitleResId());
        tvDesc.setText(item.getDescResId());
    }
}
