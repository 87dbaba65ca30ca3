/*
 * Follows the same flow as the PDF dialog, but loads the URL from the arguments as it is, with DOM
 * storage enabled as well as JavaScript. The URL is read in onCreate, the views are bound after
 * inflation, loading starts in onViewCreated and the window is made full size in onStart.
 */
package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;

/**
 * Shows the web page at the URL passed under KEY_URL over the whole screen, with a progress bar
 * until the page has loaded. Links keep loading in the dialog; back closes it.
 */
public class WebViewDialog extends BaseDialog {
    public static final String KEY_URL = "key_url";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.prgBar)
    ProgressBar prgBar;
    View mView;
    private String url;

    public static WebViewDialog newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        WebViewDialog dialog = new WebViewDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(KEY_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With setCancelable(true), back dismisses the whole dialog rather than going back in the
        // page's history.
        setCancelable(true);
        // The window feature must be requested before the layout is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(R.layout.dialog_web_view, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Because a client is set, followed links load here instead of in a browser app. prgBar
        // hides after the first page finishes and stays hidden for later ones.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                prgBar.setVisibility(View.GONE);
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart because the dialog's window exists by then; the null checks
        // skip this step if it does not.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
