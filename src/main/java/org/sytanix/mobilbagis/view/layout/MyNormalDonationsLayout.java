/*
 * Abstract FrameLayout typed to receive API responses, item clicks and view clicks; its
 * constructor passes a null context.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.FrameLayout;

import app.listener.ItemClickListener;

import app.request.ApiCallback;

public abstract class MyNormalDonationsLayout extends FrameLayout implements ApiCallback, ItemClickListener, View.OnClickListener {

    protected MyNormalDonationsLayout() {
        super(null);
    }
}
