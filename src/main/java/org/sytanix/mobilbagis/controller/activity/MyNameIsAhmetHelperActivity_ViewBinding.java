/*
 * Takes tvText and btnOkay from source in the constructor, and unbind() drops the target first and
 * then both fields.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

/**
 * Binds MyNameIsAhmetHelperActivity's text view and Okay button, and nulls them on unbind.
 * Unbinding twice throws IllegalStateException.
 */
public class MyNameIsAhmetHelperActivity_ViewBinding implements Unbinder {
    private MyNameIsAhmetHelperActivity target;

    public MyNameIsAhmetHelperActivity_ViewBinding(MyNameIsAhmetHelperActivity target, View source) {
        this.target = target;

        // The lookup fails with IllegalStateException, quoting the field name, when the id is
        // missing or the view has another class.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.btnOkay = Utils.findRequiredViewAsType(source, R.id.btnOkay, "field 'btnOkay'", Button.class);
    }

    @Override
    public void unbind() {
        MyNameIsAhmetHelperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets the null check above catch a second call.
        this.target = null;

        target.tvText = null;
        target.btnOkay = null;
    }
}
