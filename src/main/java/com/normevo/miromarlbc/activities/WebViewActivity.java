package com.normevo.miromarlbc.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;

/**
 * Shows the web page of a side menu item passed as JSON under Constants.KEY_WEB_VIEW, with the
 * item's name as the title and a back button that closes the screen.
 */
public class WebViewActivity extends DockActivity implements View.OnClickListener {

    AnyTextView txtTitle;
    AnyTextView txtBack;
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        txtTitle = findViewById(R.id.txtTitle);
        txtBack = findViewById(R.id.txtBack);
        webView = findViewById(R.id.webView);
        txtBack.setOnClickListener(this);

        SideMenuItem sideMenuItem = null;
        if (getIntent() != null && getIntent().hasExtra(Constants.KEY_WEB_VIEW)) {
            sideMenuItem = new Gson().fromJson(getIntent().getStringExtra(Constants.KEY_WEB_VIEW), SideMenuItem.class);
        }

        if (sideMenuItem != null) {
            txtTitle.setText(sideMenuItem.getAppMenuItemName());
        }

        // Links keep loading in this view instead of opening a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        if (sideMenuItem != null && sideMenuItem.getWebPage() != null && sideMenuItem.getWebPage().getUrl() != null) {
            webView.loadUrl(sideMenuItem.getWebPage().getUrl());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtBack) {
            finish();
        }
    }

    /**
     * Back goes to the previous page first, and closes the screen on the first page.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentFrameId() {
        return 0;
    }

    @Override
    public void onBackStackChanged() {

    }
}
