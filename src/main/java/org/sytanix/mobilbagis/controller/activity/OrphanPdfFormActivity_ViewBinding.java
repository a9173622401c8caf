/*
 * Binds OrphanPdfFormActivity's viewer, back and export views from the layout and releases them on
 * unbind.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;

import org.sytanix.mobilbagis.R;

import butterknife.internal.Utils;

public class OrphanPdfFormActivity_ViewBinding implements Unbinder {
  private OrphanPdfFormActivity target;

  public OrphanPdfFormActivity_ViewBinding(OrphanPdfFormActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.llBackButton = Utils.findRequiredViewAsType(source, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
    // The field llShare is filled from the view with id llExport, so renaming either side needs
    // this binding updated too.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llExport, "field 'llShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrphanPdfFormActivity target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.llBackButton = null;
    target.llShare = null;
  }
}
