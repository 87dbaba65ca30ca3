/*
 * Connects six views of the web page layout, including a progress bar, to WebPageFragment's fields
 * and releases them on unbind. The constructor must run before the fragment touches any of those
 * fields. Unbind may be called only once, and it returns every one of them to null.
 */
package com.normevo.miromarlbc.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class WebPageFragment_ViewBinding implements Unbinder {
    private WebPageFragment target;

    public WebPageFragment_ViewBinding(WebPageFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.navigateBack = Utils.findRequiredViewAsType(source, R.id.navigateBack, "field 'navigateBack'", ImageView.class);
        target.navigateForward = Utils.findRequiredViewAsType(source, R.id.navigateForward, "field 'navigateForward'", ImageView.class);
        target.relWpNavigation = Utils.findRequiredViewAsType(source, R.id.relWpNavigation, "field 'relWpNavigation'", RelativeLayout.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
        // The progress bar is looked up last, but each lookup stands on its own, so their order
        // does not affect the result.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.navigateBack = null;
        target.navigateForward = null;
        target.relWpNavigation = null;
        target.viewDivider = null;
        // Nulling the fields lets the fragment outlive its views without keeping them reachable.
        target.progressBar = null;
    }
}
