/*
 * Loads the URL of one side menu item's web page into a WebView, reusing the layout of the club
 * page screen. onCreate turns the JSON argument into the item. onViewCreated sets up the view's
 * client and loads the URL on its own. The client's callbacks drive the loader and refresh the
 * arrows after each page. onDestroyView detaches and destroys the view, so load callbacks stop
 * reaching the fragment once the screen closes.
 */
package com.normevo.miromarlbc.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

/**
 * Shows an outside web site, the URL of a side menu item's web page (passed as JSON under
 * Constants.KEY_WEB_VIEW), as it is: no club parameters or headers are sent. Links keep loading in
 * the view, and the arrows below it go back and forward; mailto and tel links go to the app that
 * handles them. The screen's loader shows while a page loads.
 */
public class WebPageFragmentExternal extends BaseFragment implements View.OnClickListener {
    /**
     * Prefixes matched at the start of a link; only links with these schemes leave the view.
     */
    private final String INTENT_MAIL = "mailto:";
    private final String INTENT_PHONE = "tel:";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.navigateBack)
    ImageView navigateBack;
    @BindView(R.id.navigateForward)
    ImageView navigateForward;
    @BindView(R.id.relWpNavigation)
    RelativeLayout relWpNavigation;
    @BindView(R.id.viewDivider)
    View viewDivider;
    View view;
    /**
     * Null when the arguments lack KEY_WEB_VIEW, which leads to the content-not-found dialog
     * instead of a load.
     */
    private SideMenuItem item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(Constants.KEY_WEB_VIEW)) {
            String jsonObject = getArguments().getString(Constants.KEY_WEB_VIEW);
            setItem(gson.fromJson(jsonObject, SideMenuItem.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_web_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dims both arrows first, since the view has no history before its first load.
        updateNavigation();
        if (getItem() != null && getItem().getWebPage() != null && getItem().getWebPage().getUrl() != null) {
            try {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // A null URL, or any other scheme, stays in the view.
                        if (url != null && (url.startsWith(INTENT_MAIL) || url.startsWith(INTENT_PHONE))) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            } catch (Exception e) {
                                // When no app takes the link, startActivity throws, the exception
                                // is printed, and the false below lets the view try the link
                                // itself.
                                e.printStackTrace();
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Each page start shows the loader and each finish hides it.
                        showLoader();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        hideLoader();
                        // Refreshes the arrows after each load, including links followed inside
                        // the page.
                        updateNavigation();
                    }
                });
                // Plain loadUrl: the item's URL is requested exactly as stored, with no query or
                // headers added.
                webView.loadUrl(getItem().getWebPage().getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showInfoDialog("Content not found");
        }
    }

    @Override
    protected void setEventListeners() {
        navigateBack.setOnClickListener(this);
        navigateForward.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(WebPageFragmentExternal.class.getSimpleName());
    }

    /**
     * @return Instance of the fragment; the caller sets the side menu item as JSON under
     * Constants.KEY_WEB_VIEW in its arguments.
     */
    public static BaseFragment newInstance() {
        return new WebPageFragmentExternal();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // A plain client replaces this one first, so load callbacks arriving during teardown
            // no longer reach showLoader, hideLoader or updateNavigation. stopLoading ends any
            // load in progress before destroy, and the view must not be used after that.
            webView.setWebViewClient(new WebViewClient());
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {
            if (getItem() != null) {
                customTopBar.setTitle(getItem().getAppMenuItemName());
            }
            customTopBar.hideRightIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigateBack:
                // Nothing happens at the start of history; the arrows are refreshed either way.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                updateNavigation();
                break;
            case R.id.navigateForward:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                updateNavigation();
                break;
        }
    }

    /**
     * The arrows are dimmed when there is no page to go to.
     */
    private void updateNavigation() {
        if (webView != null) {
            // An arrow with nowhere to go is shown at 0.3 opacity.
            navigateBack.setAlpha(webView.canGoBack() ? 1f : 0.3f);
            navigateForward.setAlpha(webView.canGoForward() ? 1f : 0.3f);
        }
    }

    public SideMenuItem getItem() {
        return item;
    }

    public void setItem(SideMenuItem item) {
        this.item = item;
    }
}
