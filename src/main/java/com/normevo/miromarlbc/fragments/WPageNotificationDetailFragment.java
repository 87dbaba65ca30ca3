/*
 * Shows one notification's HTML body in a WebView and marks that notification as read.
 * onViewCreated takes the notification held by the main activity and, if it has an id, asks
 * NotificationManagerNS for its details. A valid reply sends a read request for the same id and
 * then calls loadData, which configures the WebView, sets the top bar title and loads the HTML.
 * Links tapped in the page open either in an outside viewer or in the same WebView, depending on
 * the notification. The layout's web navigation bar is hidden.
 */
package com.normevo.miromarlbc.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.notification.Notification;
import com.normevo.miromarlbc.dao.notification.NotificationManagerNS;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

/*
This fragment is to get notification detail
* */
public class WPageNotificationDetailFragment extends BaseFragment implements View.OnClickListener
{

    @BindView(R.id.progressBar)            ProgressBar progressBar;
    @BindView(R.id.webView)                WebView     webView;
    @BindView(R.id.navigateForward)                ImageView navigateForward;
    @BindView(R.id.navigateBack)                   ImageView navigateBack;
    @BindView(R.id.relWpNavigation)
    RelativeLayout relWpNavigation;
    @BindView(R.id.relBackground)
    RelativeLayout relBackground;
    @BindView(R.id.viewDivider)
    View viewDivider;
    View          view;
    /**
     * Taken from the main activity's current notification in onViewCreated. It stays null when
     * there is no notification or it has no id, and then no request is made.
     */
    private Integer        referenceId;
    NotificationManagerNS notificationManagerNS;
    private SideMenuItem   sideMenuItem;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        notificationManagerNS =new NotificationManagerNS(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_web_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        if(getMainActivity().getNotification()!=null)
        {
            referenceId = getMainActivity().getNotification().getId();
            if(referenceId!=null)
            {
                // The Integer is unboxed to int here; the null check just above keeps this from
                // throwing.
                getNotificationDetail(getReferenceId());
            }
        }
        // Hidden whether or not a request was sent.
        relWpNavigation.setVisibility(View.GONE);

    }

    private void getNotificationDetail(final int referenceId)
    {
        //Show Loader
        showLoader();

        // An invalid reply only hides the loader, so the page stays blank.
        notificationManagerNS.getNotificationDetails(referenceId, new OnFetchData()
        {
            @Override
            public void receivedData(Response response)
            {
                hideLoader();
                if(response.isValid())
                {
                    // The read request goes out only after the details arrive successfully, so a
                    // failed fetch never marks the notification as read. readSingleNotification
                    // shows the loader again until its own reply arrives.
                    readSingleNotification(referenceId);
                    Notification notification= (Notification) response.getResponse();
                    loadData(notification);
                }
            }
        });

    }

    private void readSingleNotification(final int referenceId)
    {
        //Show Loader
        showLoader();

        notificationManagerNS.readSingleNotification(referenceId, new OnFetchData()
        {
            @Override
            public void receivedData(Response response)
            {
                hideLoader();
                // The read reply only hides the loader; its validity does not change what is
                // shown.
                response.isValid();
            }
        });
    }

    private void loadData(final Notification notification)
    {

        if(notification!=null)
        {
            try
            {
                // JavaScript and DOM storage are enabled for the notification HTML. The app cache
                // is off, and from KITKAT on the cache mode also makes every load skip the cache.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setAppCacheEnabled(false);
                webView.getSettings().setBuiltInZoomControls(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
                if(notification!=null)
                {
                    // Replaces the empty title that setCustomTopBar set with the notification's
                    // own title.
                    getCustomTopBar().setTitle(notification.getTitle());
                    // With a null base URL the page gets about:blank as its base, so relative
                    // links in the HTML do not resolve against any site.
                    webView.loadDataWithBaseURL(null, notification.getDetail(), "text/html", "UTF-8", null);
                }

                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                        try{
                            // Both branches return true, telling the WebView the app handled the
                            // URL. If startActivity throws, for example when no app can open the
                            // link, the method returns false and the WebView loads the URL itself.
                            if(notification.isOpenLinksInNewWindow())
                            {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }
                            else
                            {
                                view.loadUrl(url);
                            }
                            return  true;
                        }catch (Exception exception)
                        {
                            exception.printStackTrace();
                        }
                        return false;
                    }
                    @Override
                    public void onPageFinished (WebView view, String url)
                    {

                    }
                });
            }
            catch (Exception exception)
            {
                // An exception while setting up the WebView is printed and the page is left as it
                // was.
                exception.printStackTrace();
            }
        }
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(WPageNotificationDetailFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance()
    {
        BaseFragment fragment = new WPageNotificationDetailFragment();
        return fragment;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar)
    {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        // The title starts blank; loadData fills in the notification's title once the details
        // arrive.
        customTopBar.setTitle("");
    }

    public void onClick(View v)
    {
        // Opens a ConfirmationDialog only for clicks from txtShowSideMenu; clicks from other views
        // do nothing.
        if (v.getId() == R.id.txtShowSideMenu)
        {
            showDialog();
        }
    }


    public void showDialog()
    {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    public SideMenuItem getSideMenuItem() {
        return sideMenuItem;
    }

    public void setSideMenuItem(SideMenuItem sideMenuItem) {
        this.sideMenuItem = sideMenuItem;
    }

    public Integer getReferenceId()
    {
        return referenceId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }
}
