/*
 * Loads one side menu item's web page into a WebView and routes the links the page opens. onCreate
 * turns the JSON argument into the item, and onViewCreated sets up the view's client. When the
 * item has a URL, openPage builds the request from getPostData and getHeaders. Each link the page
 * follows passes through handleLink, which hands it to another app, replaces this screen with the
 * PDF screen carrying a new item, or lets the view load it. The client shows the progress bar
 * while a page loads and calls updateNavigation when it finishes, so the arrows' dimming follows
 * the view's history.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.sidemenuitem.PageHeaderKeyValue;
import com.normevo.miromarlbc.dao.sidemenuitem.PageParameterKeyValue;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;
import com.normevo.miromarlbc.dao.sidemenuitem.WebPage;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the club web page of a side menu item (passed as JSON under Constants.KEY_WEB_VIEW): the
 * page is requested with its parameters and headers, by GET or by POST as its methodType says, and
 * the arrows below it go back and forward through the pages visited. A link to a PDF opens the PDF
 * screen; mailto and tel links, and every link of a page that opens links in a new window, go to
 * the app that handles them.
 */
public class WebPageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * WebPage.getMethodType value of a page that is posted; any other value (or none) means GET.
     */
    public static final int METHOD_TYPE_POST = 2;
    /**
     * Matched against the end of a link's path in lower case. So /docs/Report.PDF?v=2 counts as a
     * PDF, while a .pdf that appears only in the query does not.
     */
    private final String INTENT_DOCUMENT = ".pdf";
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
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    View view;
    /**
     * Null when the arguments carry no KEY_WEB_VIEW; then nothing is loaded and a dialog says the
     * content is missing.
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
        // Dims both arrows before anything loads, since the view has no history yet.
        updateNavigation();
        if (getItem() != null && getItem().getWebPage() != null && getItem().getWebPage().getUrl() != null) {
            try {
                // Any exception from this setup or the first load is printed, and the view stays
                // empty.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning true stops the view from loading the link itself.
                        return handleLink(url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Refreshes the arrows after each finished load, so links followed inside
                        // the page update them too.
                        updateNavigation();
                    }
                });
                openPage(getItem().getWebPage());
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
        handleBottomMenu(WebPageFragment.class.getSimpleName());
    }

    /**
     * @return Instance of the fragment webpage; the caller sets the side menu item as JSON under
     * Constants.KEY_WEB_VIEW in its arguments.
     */
    public static BaseFragment newInstance() {
        return new WebPageFragment();
    }

    @Override
    public void onDestroyView() {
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
     * GET pages get their parameters in the query and their headers on the request; POST pages
     * are posted with their parameters as a form body.
     */
    private void openPage(WebPage webPage) {
        // Null when the page has no parameters.
        String parameters = getPostData(webPage.getPageParameterKeyValue());
        // methodType is checked for null first because it is unboxed for the comparison; only the
        // value 2 posts.
        if (webPage.getMethodType() != null && webPage.getMethodType() == METHOD_TYPE_POST) {
            // getHeaders is not consulted on this path. With no parameters, an empty body is
            // posted.
            webView.postUrl(webPage.getUrl(), parameters == null ? new byte[0] : parameters.getBytes());
        } else {
            StringBuilder builder = new StringBuilder(webPage.getUrl());
            if (parameters != null) {
                // Adds & when the URL already has a query, else starts one. For example, page?x=1
                // plus a=1 gives page?x=1&a=1, and page plus a=1 gives page?a=1.
                builder.append(webPage.getUrl().contains("?") ? "&" : "?").append(parameters);
            }
            webView.loadUrl(builder.toString(), getHeaders(webPage.getPageHeaderKeyValue()));
        }
    }

    /**
     * @return true when the link was handed on (PDF screen or another app), false to load it here.
     */
    private boolean handleLink(String url) {
        try {
            // A null URL is left to the view.
            if (url == null) {
                return false;
            }
            // When the page opens links in a new window, every link goes to another app, PDFs
            // included, because this check comes before the PDF one.
            if (url.startsWith(INTENT_MAIL) || url.startsWith(INTENT_PHONE)
                    || (getItem().getWebPage() != null && getItem().getWebPage().isOpenLinksInNewWindow())) {
                // If no app handles the link, startActivity throws, the catch prints it, and the
                // final false lets the view try to load it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            if (Uri.parse(url).getPath() != null && Uri.parse(url).getPath().toLowerCase().endsWith(INTENT_DOCUMENT)) {
                // The PDF screen gets a new item holding only the link and this item's name,
                // passed as JSON under the same key this screen reads.
                WebPage page = new WebPage();
                page.setUrl(url);
                SideMenuItem pdfItem = new SideMenuItem();
                pdfItem.setAppMenuItemName(getItem().getAppMenuItemName());
                pdfItem.setWebPage(page);
                Bundle bundle = new Bundle();
                bundle.putString(Constants.KEY_WEB_VIEW, gson.toJson(pdfItem));
                BaseFragment fragment = PdfPageFragment.newInstance();
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The arrows are dimmed when there is no page to go to.
     */
    private void updateNavigation() {
        if (webView != null) {
            // Full opacity when a step is possible, 0.3 otherwise.
            navigateBack.setAlpha(webView.canGoBack() ? 1f : 0.3f);
            navigateForward.setAlpha(webView.canGoForward() ? 1f : 0.3f);
        }
    }

    /**
     * Joins the parameters as key=value pairs separated by &; this string is the form body for
     * POST and the query for GET. For example, a="x y" and token="ab" give a=x+y&token=ab. A null
     * or empty list gives null, which openPage reads as no parameters.
     */
    private String getPostData(ArrayList<PageParameterKeyValue> postList) {
        if (postList == null || postList.isEmpty()) {
            return null;
        }
        StringBuilder postBody = new StringBuilder();
        for (PageParameterKeyValue parameter : postList) {
            try {
                if (postBody.length() > 0) {
                    postBody.append('&');
                }
                // A key named token, in any letter case, keeps its value as given. Every other
                // value is URL-encoded in UTF-8, where a space becomes +.
                if (parameter.getKey().equalsIgnoreCase("token")) {
                    postBody.append(parameter.getKey() + "=" + parameter.getValue());
                } else {
                    postBody.append(parameter.getKey() + "=" + URLEncoder.encode(parameter.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException uEx) {
                uEx.printStackTrace();
            }
        }
        return postBody.toString();
    }

    private Map<String, String> getHeaders(ArrayList<PageHeaderKeyValue> headerList) {
        // A null list gives an empty map. Pairs with a null key or value are skipped, and a
        // repeated key keeps its last value.
        Map<String, String> headers = new HashMap<>();
        if (headerList != null) {
            for (PageHeaderKeyValue header : headerList) {
                if (header.getKey() != null && header.getValue() != null) {
                    headers.put(header.getKey(), header.getValue());
                }
            }
        }
        return headers;
    }

    public SideMenuItem getItem() {
        return item;
    }

    public void setItem(SideMenuItem item) {
        this.item = item;
    }
}
