package com.normevo.miromarlbc.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.gson.Gson;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.notification.NotificationManagerNS;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.notifications.GeneralDetails;
import com.normevo.miromarlbc.utils.Utilities;

import java.io.File;

public class OfflineContentWebPageFragment extends BaseFragment implements View.OnClickListener, OnPageErrorListener {


    private final String FILE_NAME = "test";
    private final String FILE_EXTENSIONS = ".html";
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    View view;
    NotificationManagerNS notificationManagerNS;
    private GeneralDetails details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManagerNS = new NotificationManagerNS(getActivity());
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pdf_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the announcement key nothing is loaded, and the WebView keeps the visibility set
        // in the layout. newInstance falls back to an instance with no arguments, which also ends
        // up here.
        if (getArguments() != null && getArguments().containsKey(Constants.KEY_ANNOUNCEMENTS_DESC)) {
            webview.setVisibility(View.VISIBLE);
            String jsonObject = getArguments().getString(Constants.KEY_ANNOUNCEMENTS_DESC);
            setDetails(gson.fromJson(jsonObject, GeneralDetails.class));
            loadData(getDetails());
        }
    }

    private void loadData(GeneralDetails details) {
        if (details != null) {
            try {
                // JavaScript and DOM storage are on so scripted content in the description can
                // run. App cache is off and, from KitKat on, the cache mode is LOAD_NO_CACHE, so
                // each load reads the file rather than a stored copy.
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setDomStorageEnabled(true);
                webview.getSettings().setLoadsImagesAutomatically(true);
                webview.getSettings().setAppCacheEnabled(false);
                webview.getSettings().setBuiltInZoomControls(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
                if (getCustomTopBar() != null) {
                    getCustomTopBar().setTitle(details.getTitle());
                }
                // A null description leaves the WebView empty, but the clients below are still
                // installed. If the temporary file cannot be created, an info dialog replaces the
                // blank page.
                if (details.getDescription() != null) {
                    File file = Utilities.createTempFile(getMainActivity(), FILE_NAME, details.getDescription(), FILE_EXTENSIONS);
                    if (file != null) {
                        webview.loadUrl("file://" + file.getAbsolutePath());
                    } else {
                        showInfoDialog("Content not found");
                    }

                }

                webview.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            if (url != null && getUrlResolveMethod(url)) {
                                if (url.contains("pdf")) {
                                    openUrl(webview, url);
                                } else {
                                    resolveLink(url);
                                }
                            } else {
                                view.loadUrl(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                        return true;
                    }

                    public void onPageFinished(WebView view, String url) {
                    }
                });


                webview.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onPermissionRequest(final PermissionRequest request) {
                        // The request is answered on the UI thread and denied whatever its origin.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Uri origin = request.getOrigin();
                                    if (origin != null && "file".equalsIgnoreCase(origin.getScheme())) {
                                        request.deny();
                                    } else {
                                        request.deny();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        });

                    }

                    @Override
                    public boolean onCreateWindow(final WebView view, final boolean isDialog, final boolean isUserGesture, final Message resultMsg) {
                        // Get the url by WebView.getHitTestResult()
                        try {
                            // A page that tries to open a new window has the link under the tap
                            // sent to openUrl to be downloaded. Returning false means no new
                            // window is created, and a null link does nothing.
                            final String url = view.getHitTestResult().getExtra();
                            if (url != null) {
                                openUrl(webview, url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);

                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean getUrlResolveMethod(String url) {
        return (url != null && url.contains("pdf")) || url.contains(".ppt") || url.contains(".doc") || url.contains(".docx") || url.contains("mailto:") || url.contains("tel:");
    }

    private void resolveLink(final String url) {
        try {
            // ACTION_VIEW lets the system choose an app for mail, phone and office links. A
            // failure such as having no matching app is only printed.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(browserIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(OfflineContentWebPageFragment.class.getSimpleName());
    }


    /**
     * @param details
     * @return Instance of the fragment webpage.
     */
    public static OfflineContentWebPageFragment newInstance(GeneralDetails details) {
        // Any failure while serialising returns a fragment with no arguments, which onViewCreated
        // treats as having no content.
        try {
            Bundle params = new Bundle();
            String json = new Gson().toJson(details);
            params.putString(Constants.KEY_ANNOUNCEMENTS_DESC, json);
            OfflineContentWebPageFragment webPageFragment = new OfflineContentWebPageFragment();
            webPageFragment.setArguments(params);
            return webPageFragment;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new OfflineContentWebPageFragment();
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        // The title is set here only once details with a description exist. Otherwise loadData
        // sets it when it runs and a top bar is present.
        super.setCustomTopBar(customTopBar);
        if (customTopBar != null) {
            customTopBar.hideRightIcons();
            if (getDetails() != null && getDetails().getDescription() != null) {
                customTopBar.setTitle(getDetails().getTitle());
            }
        }

    }


    public GeneralDetails getDetails() {
        return details;
    }

    public void setDetails(GeneralDetails details) {
        this.details = details;
    }

    /**
     * Fetches the document through FileLoader into the clubNow directory and passes the file to
     * openPdfOffline. A null body is ignored, and a load error shows a dialog. The webView
     * argument is only checked for null.
     */
    private void openUrl(WebView webView, String url) {
        if (webView != null) {
            try {
                FileLoader.with(getActivity())
                        .load("" + url, true)
                        .fromDirectory("clubNow", 2)
                        .asFile(new FileRequestListener<File>() {
                            @Override
                            public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                                File loadedFile = response.getBody();
                                if (loadedFile != null) {
                                    openPdfOffline(loadedFile);
                                }
                            }

                            @Override
                            public void onError(FileLoadRequest request, Throwable t) {
                                t.printStackTrace();
                                showInfoDialog("Unable to open the document");
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openPdfOffline(File loadedFile) {
        try {
            // The PDF view takes the WebView's place in the same layout. Pages are spaced 5 apart,
            // annotations are drawn, and page errors go to onPageError, which only prints them.
            webview.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            pdfView.fromFile(loadedFile)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(getMainActivity()))
                    .spacing(5)
                    .onPageError(this)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {
        t.printStackTrace();
    }
}
