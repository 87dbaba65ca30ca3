/*
 * Binds PdfPageFragment's webview and pdfView fields to R.id.webview and R.id.pdfView in the given
 * view, and sets them to null on unbind. findRequiredViewAsType throws if either view is missing
 * or has the wrong type.
 */
package com.normevo.miromarlbc.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.normevo.miromarlbc.R;

public class PdfPageFragment_ViewBinding implements Unbinder {
  private PdfPageFragment target;

  public PdfPageFragment_ViewBinding(PdfPageFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PdfPageFragment target = this.target;
    // A second unbind throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.pdfView = null;
  }
}
