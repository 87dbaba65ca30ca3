/*
 * Binds ViewPdfDialog's WebView and ProgressBar fields by id from the inflated view; each lookup
 * fails if its view is missing or has another type. unbind nulls both fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.normevo.miromarlbc.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class ViewPdfDialog_ViewBinding implements Unbinder {
  private ViewPdfDialog target;

  public ViewPdfDialog_ViewBinding(ViewPdfDialog target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.prgbar = Utils.findRequiredViewAsType(source, R.id.prgbar, "field 'prgbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewPdfDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.prgbar = null;
  }
}
