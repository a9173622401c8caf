/*
 * Assigns FormActivity's WebView and close button from source and clears them on unbind();
 * unbinding a second time throws.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytanix.mobilbagis.R;

/**
 * Binds the WebView and the close button of FormActivity.
 */
public class FormActivity_ViewBinding implements Unbinder {
    private FormActivity target;

    public FormActivity_ViewBinding(FormActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view makes this throw IllegalStateException with the quoted
        // field name.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    }

    @Override
    public void unbind() {
        FormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are, so a second call reaches the null check above and throws.
        this.target = null;

        target.webView = null;
        target.btnClose = null;
    }
}
