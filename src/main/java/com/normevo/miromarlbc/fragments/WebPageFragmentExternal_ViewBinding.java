/*
 * Attaches the web view, the back and forward arrows, their navigation bar and a divider from a
 * layout to WebPageFragmentExternal's fields, and detaches them again. Construction fills the five
 * fields, and a single later call to unbind nulls them and marks the binding as spent.
 */
package com.normevo.miromarlbc.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class WebPageFragmentExternal_ViewBinding implements Unbinder {
    private WebPageFragmentExternal target;

    public WebPageFragmentExternal_ViewBinding(WebPageFragmentExternal target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.navigateBack = Utils.findRequiredViewAsType(source, R.id.navigateBack, "field 'navigateBack'", ImageView.class);
        target.navigateForward = Utils.findRequiredViewAsType(source, R.id.navigateForward, "field 'navigateForward'", ImageView.class);
        target.relWpNavigation = Utils.findRequiredViewAsType(source, R.id.relWpNavigation, "field 'relWpNavigation'", RelativeLayout.class);
        // viewDivider is needed only as a plain View, so its lookup checks presence but not class.
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    }

    @Override
    public void unbind() {
        WebPageFragmentExternal target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, a second unbind call fails fast instead of
        // quietly nulling again.
        this.target = null;

        target.webView = null;
        target.navigateBack = null;
        target.navigateForward = null;
        target.relWpNavigation = null;
        target.viewDivider = null;
    }
}
