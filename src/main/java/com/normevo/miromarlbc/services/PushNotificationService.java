/*
 * A deprecated FCM service whose onMessageReceived is empty, so incoming messages post nothing
 * through it. ShowSimpleNotifications posts an expandable big-text notification that opens
 * SplashActivityCC with the payload as JSON.
 */
package com.normevo.miromarlbc.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.activities.SplashActivityCC;
import com.normevo.miromarlbc.dao.notification.GCMNotification;

@Deprecated
public class PushNotificationService extends FirebaseMessagingService {

    //GCM notification item
    private GCMNotification gcmNotification;
    //Shared objects instance
    private BaseApplication baseApplication;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void ShowSimpleNotifications(String message, String contentTitle, String tickerText, GCMNotification gcmNotification) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setContentTitle(contentTitle);
        mBuilder.setContentText(message);
        mBuilder.setTicker(tickerText);
        // The expanded view shows the full message under contentTitle, and the summary line
        // repeats the message.
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(message);
        bigStyle.setBigContentTitle(contentTitle);
        bigStyle.setSummaryText(message);
        mBuilder.setStyle(bigStyle);
        mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        Intent notificationIntent = new Intent(this, SplashActivityCC.class);
        // Uses the same extra keys as AndroidFirebaseMessagingService and opens the same launcher.
        notificationIntent.putExtra("FROM_NOTIFICATION", true);
        Gson gsonObj = new Gson();
        notificationIntent.putExtra("BUNDLE_NOTIFICATION_DATA", gsonObj.toJson(gcmNotification));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(notificationIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification from here shares one
        // PendingIntent, whose extras are replaced by the latest payload's JSON.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 11221 makes each call replace the notification shown before, which matches
        // the single shared PendingIntent above.
        mNotificationManager.notify(11221, mBuilder.build());
    }
}
