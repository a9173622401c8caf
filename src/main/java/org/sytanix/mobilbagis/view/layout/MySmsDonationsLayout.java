/*
 * Abstract FrameLayout typed to receive API responses, view clicks and item clicks; its
 * constructor passes a null context.
 */
package org.sytanix.mobilbagis.view.layout;

import android.view.View;
import android.widget.FrameLayout;

import app.listener.ItemClickListener;

import app.request.ApiCallback;

public abstract class MySmsDonationsLayout extends FrameLayout implements ApiCallback, View.OnClickListener, ItemClickListener {

    protected MySmsDonationsLayout() {
        super(null);
    }
}
