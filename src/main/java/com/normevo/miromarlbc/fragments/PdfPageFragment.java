/*
 * Shows a side-menu page as a PDF, either from a local file or by downloading the page's URL, and
 * routes links tapped inside the PDF to new screens. onCreate reads the arguments: a SideMenuItem
 * as JSON, an optional document flag with a file path, and an optional loadNetwork flag.
 * onViewCreated opens the local file when the flag is set. Otherwise it installs a WebViewClient
 * and calls openUrl, which downloads through FileLoader when the page has parameters and otherwise
 * shows the document in the WebView through an online viewer. A failed download is retried once
 * without the query before a dialog sends the user back.
 */
package com.normevo.miromarlbc.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.sidemenuitem.PageParameterKeyValue;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PdfPageFragment extends BaseFragment implements View.OnClickListener, OnPageErrorListener {
    private final String CACHE_DIRECTORY_NAME = "clubNow";
    /**
     * If this text appears anywhere in a tapped link, the copied item's header and parameter lists
     * are cleared, so the next screen requests the link without them.
     */
    private final String INTENT_CONTENT = "forms";
    /**
     * Checked case-insensitively with a trailing colon, before any other link routing.
     */
    private final String INTENT_MAIL = "mailto";
    /**
     * Matched against the tapped link's path to choose between another PdfPageFragment and a
     * WebPageFragment.
     */
    private final String INTENT_DOCUMENT = "pdf";
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    View view;
    private SideMenuItem item;
    /**
     * When true, onViewCreated opens path directly and makes no download.
     */
    private boolean document;
    private String path;
    /**
     * Set to true after the WebView's first onPageFinished and never reset.
     */
    private boolean pdfLoaded = false;

    private String url;
    /**
     * Passed as the second argument of FileLoader.load. It stays false unless the KEY_LOAD_NETWORK
     * argument says otherwise.
     */
    private Boolean loadNetwork=false;
    /**
     * Starts true so the first download carries the page parameters. openUrl sets it to false
     * after a failed attempt, which makes the retry the last attempt.
     */
    private boolean loadWithParams=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without KEY_WEB_VIEW the item stays null, and the non-document branch of onViewCreated
        // fails inside its try block, so nothing is loaded.
        if (getArguments() != null && getArguments().containsKey(Constants.KEY_WEB_VIEW)) {
            String jsonObject = getArguments().getString(Constants.KEY_WEB_VIEW);
            setItem(gson.fromJson(jsonObject, SideMenuItem.class));
        }

        if (getArguments() != null && getArguments().containsKey(Constants.KEY_IS_DOCUMENT)) {
            document=getArguments().getBoolean(Constants.KEY_IS_DOCUMENT);
            // The path is read only together with the document flag, under the fixed key
            // "receiver_file_path".
            path=getArguments().getString("receiver_file_path");
        }

        if (getArguments() != null && getArguments().containsKey(Constants.KEY_LOAD_NETWORK)) {
            loadNetwork=getArguments().getBoolean(Constants.KEY_LOAD_NETWORK);
        }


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
        if(document)
        {
            openPdfOffline(new File(getPath()));
        }else
        {
            try {
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setWebViewClient(new WebViewClient() {
                    // Returning true for every address keeps the WebView on the page it was given.
                    // Taps on links inside that page are only logged.
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            Log.e(PdfPageFragment.class.getSimpleName(), "Override Url");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }

                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // The loader shown here is hidden again in onPageFinished.
                        showLoader();
                        super.onPageStarted(view, url, favicon);
                        Log.e(PdfPageFragment.class.getSimpleName(), "onPageStarted");
                    }

                    public void onPageFinished(WebView view, String url) {
                        hideLoader();
                        Log.e(PdfPageFragment.class.getSimpleName(), "onPageFinished");
                        if (!isPdfLoaded()) {
                            setPdfLoaded(true);
                        }
                    }

                    @Override
                    public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        Log.e(PdfPageFragment.class.getSimpleName(), "onReceivedError");
                    }

                    @Override
                    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                        super.onReceivedSslError(view, handler, error);
                        Log.e(PdfPageFragment.class.getSimpleName(), "onReceivedSslError");
                    }
                });
                // Starts from the item's own URL. openUrl adds the query string and chooses
                // between downloading and the viewer.
                openUrl(webview, getItem().getWebPage().getUrl(),loadWithParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * @return Instance of the fragment webpage.
     */
    public static BaseFragment newInstance() {
        // Creates the fragment with no arguments. Callers attach a bundle afterwards, as the link
        // handler below does with KEY_WEB_VIEW.
        return new PdfPageFragment();
    }

    @Override
    public void onDestroyView() {
        // The plain WebViewClient replaces the fragment's callbacks before the WebView is stopped
        // and destroyed. A late onPageStarted or onPageFinished then no longer shows or hides this
        // fragment's loader.
        if (webview != null) {
            webview.setWebViewClient(new WebViewClient());
            webview.stopLoading();
            webview.destroy();
        }
        super.onDestroyView();
    }


    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // A null top bar, or a failure while reading the item, is caught. In that case
        // hideRightIcons may be skipped.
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


        }
    }

    private void openUrl(WebView webView, String url,boolean loadWithParam) {
        if (webView != null) {
            try {
                StringBuilder builder = new StringBuilder();
                builder.append(url);
                if (getItem().getWebPage() != null && getItem().getWebPage().getPageParameterKeyValue() != null) {
                    if (loadWithParam) {
                        String postBody = getPostData(getItem().getWebPage().getPageParameterKeyValue());
                        builder.append("?");
                        if (postBody != null) {
                            builder.append(postBody);
                        }
                    }
                    // The loader covers the download and is hidden in both FileLoader callbacks. A
                    // null body hides it without opening anything.
                    showLoader();
                    FileLoader.with(getActivity())
                            .load("" + builder.toString(), loadNetwork)
                            .fromDirectory(CACHE_DIRECTORY_NAME, 2)
                            .asFile(new FileRequestListener<File>() {
                                @Override
                                public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                                    hideLoader();
                                    File loadedFile = response.getBody();
                                    if (loadedFile != null) {
                                        openPdfOffline(loadedFile);
                                    }
                                }

                                @Override
                                public void onError(FileLoadRequest request, Throwable t) {
                                    hideLoader();
                                    // Retry once without the page parameters before giving up
                                    if(loadWithParam)
                                    {
                                        loadWithParams=false;
                                        // url is the bare method argument, not the built address,
                                        // so the retry drops the query string. With loadWithParams
                                        // now false, a second failure reaches the dialog.
                                        openUrl(webview, url, loadWithParams);
                                    }else
                                    {
                                        // Dismissing the dialog leaves this screen through
                                        // onBackPressed.
                                        showInfoDialog("something went wrong", new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(final Object object) {
                                                onBackPressed();
                                            }
                                        });
                                    }

                                }
                            });

                } else {
                    openPdf(webView, url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openPdfOffline(File loadedFile) {
        try {
            // A missing file leaves the views as they are.
            if (loadedFile != null && loadedFile.exists()) {
                webview.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                pdfView.fromFile(loadedFile)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(getMainActivity()))
                        .spacing(5)
                        .onPageError(this)
                        .linkHandler(new LinkHandler() {
                            @Override
                            public void handleLinkEvent(LinkTapEvent linkTapEvent) {
                                try
                                {
                                    // Acts only when the item has a web page and the tapped link
                                    // has a URI; any other tap is ignored.
                                    if (getItem() != null && getItem().getWebPage() != null && linkTapEvent.getLink() != null && linkTapEvent.getLink().getUri() != null) {
                                        // Round-tripping through JSON gives an independent copy,
                                        // so changing its URL and lists leaves this fragment's
                                        // item unchanged.
                                        SideMenuItem linkItem = gson.fromJson(gson.toJson(getItem()), SideMenuItem.class);
                                        linkItem.getWebPage().setUrl(linkTapEvent.getLink().getUri());
                                        if(linkTapEvent.getLink().getUri().contains(INTENT_CONTENT))
                                        {
                                            linkItem.getWebPage().setPageHeaderKeyValue(null);
                                            linkItem.getWebPage().setPageParameterKeyValue(null);
                                        }
                                        String linkPath = Uri.parse(linkTapEvent.getLink().getUri()).getPath();

                                        // Mail links are tested first, so a "MAILTO:" link goes to
                                        // sendEmail even if it also contains "forms" or ends in
                                        // .pdf.
                                        if(linkTapEvent.getLink().getUri().toLowerCase().startsWith(INTENT_MAIL + ":"))
                                        {
                                            sendEmail(linkTapEvent.getLink().getUri());
                                        }else
                                        if(linkPath != null && linkPath.toLowerCase().endsWith("." + INTENT_DOCUMENT))
                                        {
                                            Bundle bundle = new Bundle();
                                            bundle.putString(HomeFragment.KEY_WEB_VIEW, gson.toJson(linkItem));
                                            BaseFragment fragment = PdfPageFragment.newInstance();
                                            fragment.setArguments(bundle);
                                            replaceFragment(fragment);
                                        }else
                                        {
                                            // Any other link, including one with no path, opens
                                            // the copied item in a WebPageFragment.
                                            Bundle bundle = new Bundle();
                                            bundle.putString(HomeFragment.KEY_WEB_VIEW, gson.toJson(linkItem));
                                            BaseFragment fragment = WebPageFragment.newInstance();
                                            fragment.setArguments(bundle);
                                            replaceFragment(fragment);
                                        }
                                    }
                                }catch (Exception ex)
                                {
                                    ex.printStackTrace();
                                }
                            }
                        })
                        .load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPdf(WebView webView, String url) {
        if (webView != null) {
            try {
                // Uri.encode escapes the document address, so its own "&", "?" and "=" stay inside
                // the viewer's url parameter instead of splitting the outer query.
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SideMenuItem getItem() {
        return item;
    }

    public void setItem(SideMenuItem item) {
        this.item = item;
    }


    /**
     * Joins each parameter as key=value, separated by "&". Keys equal to "token" in any case keep
     * their value unencoded. Other values are URL-encoded as UTF-8, and a null value becomes
     * "key=". An empty list gives "". A null key throws outside the inner catch, so the method
     * returns null and openUrl appends only "?".
     */
    private String getPostData(ArrayList<PageParameterKeyValue> postList) {
        try {
            StringBuilder postBody = new StringBuilder();
            for (PageParameterKeyValue parameter : postList) {
                try {
                    if(parameter.getKey().equalsIgnoreCase("token"))
                    {
                        postBody.append(parameter.getKey() + "=" + parameter.getValue());
                    }else
                    {
                        postBody.append(parameter.getKey() + "=" + URLEncoder.encode(parameter.getValue() != null ? parameter.getValue() : "", "UTF-8"));
                    }

                    postBody.append('&');
                } catch (UnsupportedEncodingException uEx) {
                    uEx.printStackTrace();
                }
            }
            String text = postBody.toString();
            if (text.length() > 0) {
                // Drops the "&" added after the last parameter.
                text = text.substring(0, text.length() - 1);
            }
            return text;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public boolean isPdfLoaded() {
        return pdfLoaded;
    }

    public void setPdfLoaded(boolean pdfLoaded) {
        this.pdfLoaded = pdfLoaded;
    }

    @Override
    public void onPageError(int i, Throwable throwable) {
        throwable.printStackTrace();
    }

    public boolean isDocument() {
        return document;
    }

    public void setDocument(boolean document) {
        this.document = document;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private void sendEmail(String email)
    {
        try {
            // ACTION_SENDTO with the mailto URI limits the chooser to apps that handle that
            // scheme. If no app exists the user sees a dialog; other failures reach the link
            // handler's catch.
            Uri uri = Uri.parse(email);
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(uri);
            startActivity(Intent.createChooser(intent, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            showInfoDialog("Email clients not found");
        }
    }


}
