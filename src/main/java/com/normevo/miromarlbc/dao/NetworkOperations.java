/*
 * Base for network-backed data operations. It keeps the Client whose services root picks the
 * server, wraps OnFetchData callbacks in adapters, and hands out a WebServices instance from
 * WebServiceFactory after checking connectivity. If building that instance throws, the callback
 * receives the NETWORK_ERROR response from noResponse and the method returns null, so callers must
 * check the returned value before making a request.
 */
package com.normevo.miromarlbc.dao;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.api.retrofit.CallbackAdapter;
import com.normevo.miromarlbc.dao.api.retrofit.CallbackAdapterWithoutDialogs;
import com.normevo.miromarlbc.dao.api.retrofit.WebServiceFactory;
import com.normevo.miromarlbc.dao.api.retrofit.WebServices;

public class NetworkOperations {
    /**
     * Set once by the constructor; its services root is the base address used by get(callback) and
     * get(callback, offSet).
     */
    Client client;
    CallbackAdapter callbackAdapter;
    CallbackAdapterWithoutDialogs callbackAdapterWithoutDialogs;

    protected final String ERROR_INTERNET_NOT_AVAILABLE = "Network not connected. Please check your Internet Connection or try again";

    public NetworkOperations(Client client) {
        this.client = client;
    }

    public CallbackAdapter getCallBack(OnFetchData callbackProtocol) {
        // Each call replaces the field with a fresh adapter, so the field only refers to the most
        // recently built one.
        callbackAdapter = new CallbackAdapter();
        callbackAdapter.setCallBack(callbackProtocol);
        return callbackAdapter;
    }


    public CallbackAdapterWithoutDialogs getCallbackAdapterWithoutDialogs(OnFetchData callbackProtocol){
        callbackAdapterWithoutDialogs = new CallbackAdapterWithoutDialogs();
        callbackAdapterWithoutDialogs.setCallBack(callbackProtocol);
        return callbackAdapterWithoutDialogs;
    }

    /**
     * When connected, the returned instance targets the client's services root; an exception while
     * building it is passed to the callback as noResponse() and yields null. When offline with no
     * dockActivity, null comes back and the callback is not called.
     */
    public WebServices get(OnFetchData callback) {
        if (isNetworkAvailable(BaseApplication.getAppContext())) {
            try {
                Log.e("Server URL",client.getServicesRoot());
                return WebServiceFactory.getInstance().getWebServices(client.getServicesRoot());
            } catch (Exception e) {
                e.printStackTrace();
                callback.receivedData(noResponse());
            }
        }else{
            if (BaseApplication.dockActivity!=null) {
                BaseApplication.dockActivity.hideLoader();
                return WebServiceFactory.getInstance().getWebServices(client.getServicesRoot());
            }
        }
        return null;
    }

    /**
     * Targets servicesRootParam instead of the client's root. When offline, it shows the
     * ERROR_INTERNET_NOT_AVAILABLE toast, hides the loader if dockActivity exists, and returns
     * null without calling the callback.
     */
    public WebServices get(OnFetchData callback,String servicesRootParam) {
        if (isNetworkAvailable(BaseApplication.getAppContext())) {
            try {
                return WebServiceFactory.getInstance().getWebServices(servicesRootParam);
            } catch (Exception e) {
                e.printStackTrace();
                callback.receivedData(noResponse());
            }
        }else{
            showMessage(BaseApplication.getAppContext(),ERROR_INTERNET_NOT_AVAILABLE);
            if (BaseApplication.dockActivity!=null) {
                BaseApplication.dockActivity.hideLoader();
            }
        }
        return null;
    }


    /**
     * Follows the same flow as get(callback), with offSet passed to the factory alongside the
     * services root.
     */
    public WebServices get(OnFetchData callback, long offSet) {
        if (isNetworkAvailable(BaseApplication.getAppContext())) {
            try {
                Log.e("Server URL",client.getServicesRoot());
                return WebServiceFactory.getInstance().getWebServices(client.getServicesRoot(),offSet);
            } catch (Exception e) {
                e.printStackTrace();
                callback.receivedData(noResponse());
            }
        }else{
            if (BaseApplication.dockActivity!=null) {
                BaseApplication.dockActivity.hideLoader();
                return WebServiceFactory.getInstance().getWebServices(client.getServicesRoot(),offSet);
            }
        }
        return null;
    }

    /**
     * The code NETWORK_ERROR ("04") makes isValid() return false for this response, so receivers
     * see it as a failure.
     */
    protected Response noResponse() {
        Response na = new Response();
        na.setResponseCode(Response.NETWORK_ERROR);
        na.setResponseMessage("Invalid Operation");
        return na;
    }


    /**
     * True only when an active network exists and reports itself connected; getActiveNetworkInfo
     * returns null when there is no default network.
     */
    protected boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    protected void showMessage(Context context, String message) {
        // A null context, or a null or empty message, skips the toast without any notice.
        if (context != null && message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }


}
