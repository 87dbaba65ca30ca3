package com.normevo.miromarlbc.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FirebaseInstanceIDService";

    /**
     * Runs when the registration token changes. Only whether a token exists is logged. The value
     * is neither stored nor passed anywhere here.
     */
    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // The token itself is kept out of logcat
        if (refreshedToken != null) {
            Log.d(TAG, "Refreshed token received");
        } else {
            Log.d(TAG, "Refreshed Token : NULL " );
        }
    }

    private void sendRegistrationToServer(String token) {
        //You can implement this method to store the token on your server
    }
}
