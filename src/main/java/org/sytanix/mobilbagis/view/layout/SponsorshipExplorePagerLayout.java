/*
 * Abstract RelativeLayout base that holds one icon view for subclasses; ivIcon stays null until a
 * ButterKnife binding fills it.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;

public abstract class SponsorshipExplorePagerLayout extends RelativeLayout {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;

    protected SponsorshipExplorePagerLayout(Context context) {
        super(context);
    }

}
