/*
 * Abstract RelativeLayout base whose only constructor passes a null Context upward.
 */
package org.sytanix.mobilbagis.view.layout;

import android.widget.RelativeLayout;

public abstract class MyDonationSmsListItemLayout extends RelativeLayout {

    protected MyDonationSmsListItemLayout() {
        super(null);
    }
}
