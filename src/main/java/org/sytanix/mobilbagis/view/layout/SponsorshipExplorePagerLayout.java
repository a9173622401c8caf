package org.sytanix.mobilbagis.view.layout;

import android.widget.RelativeLayout;

/**
 * Abstract RelativeLayout; only subclasses can be instantiated.
 */
public abstract class SponsorshipExplorePagerLayout extends RelativeLayout {

    protected SponsorshipExplorePagerLayout() {
        super(null);
    }

}
