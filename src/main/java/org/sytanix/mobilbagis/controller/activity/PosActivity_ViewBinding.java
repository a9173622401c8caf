/*
 * Fills PosActivity's WebView field from the given root view and clears it on unbind.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class PosActivity_ViewBinding implements Unbinder {
  private PosActivity target;

  public PosActivity_ViewBinding(PosActivity target, View source) {
    this.target = target;

    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * Throws IllegalStateException if called again after the bindings are cleared.
   */
  @Override
  public void unbind() {
    PosActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
  }
}
