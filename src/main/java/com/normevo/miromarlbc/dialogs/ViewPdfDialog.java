/*
 * Loads a PDF in a full-screen dialog by handing its URL to the Google Docs viewer. The URL from
 * the arguments is read in onCreate and the views are bound right after inflation. onViewCreated
 * then builds the viewer address and starts loading. The window is stretched to full size in
 * onStart, once it exists.
 */
package com.normevo.miromarlbc.dialogs;

import android.net.Uri;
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
 * Shows the PDF at the URL passed under KEY_URL over the whole screen through the Google Docs
 * viewer, with a progress bar until it has loaded; back closes it.
 */
public class ViewPdfDialog extends BaseDialog {
    public static final String KEY_URL = "key_url";
    /**
     * The PDF URL is appended percent-encoded as the viewer's url parameter. Uri.encode turns
     * a/b?c=d into a%2Fb%3Fc%3Dd, so the URL's own slashes and query stay apart from the viewer's.
     */
    private static final String DOCS_VIEWER = "https://docs.google.com/gview?embedded=true&url=";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.prgbar)
    ProgressBar prgbar;
    View mView;
    private String url;

    public static ViewPdfDialog newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        ViewPdfDialog dialog = new ViewPdfDialog();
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
        setCancelable(true);
        // The window feature must be requested before the layout is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(R.layout.dialog_view_pdf, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webview.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient keeps navigation inside this WebView. The progress bar is
        // hidden at the first finished page and is not shown again on later loads.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                prgbar.setVisibility(View.GONE);
            }
        });
        // Without a URL nothing loads, onPageFinished never runs and the progress bar stays
        // visible.
        if (url != null) {
            webview.loadUrl(DOCS_VIEWER + Uri.encode(url));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
