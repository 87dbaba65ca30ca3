/*
 * Binds seven views of the notification web page layout into fields of
 * WPageNotificationDetailFragment and later clears them. The constructor looks up each view by its
 * resource id under the given root view and writes it straight into the fragment's field, so the
 * fragment may use those fields only after construction. Unbind must then be called once, after
 * which the fields are null again.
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

public class WPageNotificationDetailFragment_ViewBinding implements Unbinder {
    private WPageNotificationDetailFragment target;

    /**
     * The lookups run against source, so source must be the inflated layout. A missing id, or a
     * view of another class, makes the lookup throw, and the message names the quoted field.
     */
    public WPageNotificationDetailFragment_ViewBinding(WPageNotificationDetailFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
        target.navigateBack = Utils.findRequiredViewAsType(source, R.id.navigateBack, "field 'navigateBack'", ImageView.class);
        target.navigateForward = Utils.findRequiredViewAsType(source, R.id.navigateForward, "field 'navigateForward'", ImageView.class);
        target.relWpNavigation = Utils.findRequiredViewAsType(source, R.id.relWpNavigation, "field 'relWpNavigation'", RelativeLayout.class);
        target.relBackground = Utils.findRequiredViewAsType(source, R.id.relBackground, "field 'relBackground'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WPageNotificationDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
        target.viewDivider = null;
        target.navigateBack = null;
        target.navigateForward = null;
        target.relWpNavigation = null;
        target.relBackground = null;
    }
}
