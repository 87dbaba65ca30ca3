// Stand-in for the Estimote SDK's EstimoteSDK, which no registry serves: it records the
// credentials and the debug-logging switch the app passes in.
package com.estimote.sdk;

import android.content.Context;

public final class EstimoteSDK {

    private static Context applicationContext;
    private static String appId;
    private static String appToken;
    private static boolean debugLogging;

    private EstimoteSDK() {
    }

    public static synchronized void initialize(Context context, String appId, String appToken) {
        Context app = context.getApplicationContext();
        EstimoteSDK.applicationContext = app != null ? app : context;
        EstimoteSDK.appId = appId;
        EstimoteSDK.appToken = appToken;
    }

    public static synchronized void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }
}
