package com.normevo.miromarlbc.dao.api.retrofit;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.dao.Response;

/**
 * The adapter used by screens: it hides the current activity's loader before handing the Response
 * on. The error messages NETWORK_ERROR_CONNECTION_TIMOEUT and NETWORK_ERROR_NO_INTERNET_CONNECTION
 * are inherited.
 */
public class CallbackAdapter extends CallbackAdapterWithoutDialogs {

    @Override
    protected void deliver(Response response) {
        if (BaseApplication.dockActivity != null) {
            BaseApplication.dockActivity.hideLoader();
        }
        super.deliver(response);
    }
}
