package com.normevo.miromarlbc.services;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FirebaseInstanceIDService";

    /**
     * Runs when the registration token changes. Only whether a token exists is logged; the token
     * goes to sendRegistrationToServer.
     */
    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // The token itself is kept out of logcat
        if (refreshedToken != null) {
            Log.d(TAG, "Refreshed token received");
            sendRegistrationToServer(refreshedToken);
        } else {
            Log.d(TAG, "Refreshed Token : NULL " );
        }
    }

    private void sendRegistrationToServer(String token) {
        sendRegistrationToServer(this, token);
    }

    /**
     * Keeps the token where BasePreferenceHelper.getDeviceToken reads it and, with a member signed
     * in, sends it to the club's server as the member's device token. FCM's newer token callback
     * (AndroidFirebaseMessagingService.onNewToken) comes here too, and MainActivity sends a token
     * kept before sign-in once a member is signed in.
     */
    public static void sendRegistrationToServer(Context context, String token) {
        new BasePreferenceHelper(context).getSharedPreferences().edit()
                .putString(BasePreferenceHelper.KEY_DEV_TOKEN, token).apply();
        Member member = Configuration.getInstance().getMember();
        if (member == null || Configuration.getInstance().getClient() == null) {
            return;
        }
        member.setDeviceToken(token);
        new MemberManager(context).updateMemberDeviceToken(member, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                Log.d(TAG, "Device token " + (response.isValid() ? "sent" : "not sent: " + response.getResponseMessage()));
            }
        });
    }
}
