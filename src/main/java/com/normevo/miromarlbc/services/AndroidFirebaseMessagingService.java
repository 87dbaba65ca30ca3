/*
 * Receives FCM data messages, turns their payload into a GCMNotification, pushes its badge to the
 * app's badge observable and the launcher icon, then posts a notification that opens
 * SplashActivityCC with the payload as JSON. onMessageReceived stores the application and the
 * notification in fields that getSound later reads, so getSound depends on onMessageReceived
 * having run first in this instance. Token refreshes go straight to
 * FirebaseInstanceIDService.sendRegistrationToServer. sendNotification and showNotification each
 * use a fixed id and replace their own previous notification, while ShowSimpleNotifications gives
 * each message its own id.
 */
package com.normevo.miromarlbc.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.activities.SplashActivityCC;
import com.normevo.miromarlbc.dao.notification.GCMNotification;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

import java.util.Date;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AndroidFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "AndroidFCM";
    private GCMNotification gcmNotification;
    /**
     * Reassigned on every message in onMessageReceived; getSound reads baseApplication from here,
     * and preferenceHelper is rebuilt on each getSound call.
     */
    private BaseApplication baseApplication;
    private BasePreferenceHelper preferenceHelper;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // An exception thrown below, from payload parsing, the cast to BaseApplication or the
        // badge update, is printed and the message is dropped with no notification shown.
        try {
            remoteMessage.getFrom();
            Map<String, String> data = remoteMessage.getData();
            Log.d(TAG, "From: " + remoteMessage.getFrom());
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            }

            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            }
            // Built from the data map only; the message's notification block is logged above but
            // never used.
            gcmNotification = new GCMNotification(data);
            baseApplication = (BaseApplication) getApplication();
            // The observable receives the badge as the raw string, before any check that it is a
            // number.
            baseApplication.getBadgeCounterObservable().notifyOthers(gcmNotification.getBadge());

            if (baseApplication.getApplicationContext() != null) {
                // A null or non-numeric badge leaves the launcher's count as it is; the message is
                // still posted.
                try {
                    ShortcutBadger.applyCount(baseApplication.getApplicationContext(), Integer.parseInt(gcmNotification.getBadge()));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
            Log.e("Push Notification: ", gcmNotification.getContent());
            gcmNotification = new GCMNotification(data);
            baseApplication = (BaseApplication) getApplication();
            baseApplication.getBadgeCounterObservable().notifyOthers(gcmNotification.getBadge());
            Log.e("Push Notification: ", gcmNotification.getContent());
            // The title and the ticker both come from the app name resource: with an app name of
            // "Club", the title is "Club" and the ticker "Club Notification"; the text is the
            // payload's content.
            this.ShowSimpleNotifications(gcmNotification.getContent(), getResources().getString(R.string.app_name), getResources().getString(R.string.app_name) + " Notification", gcmNotification);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FCM's callback for a new registration token (FirebaseInstanceIdService.onTokenRefresh is no
     * longer called); the token goes where FirebaseInstanceIDService sends it.
     */
    @Override
    public void onNewToken(String token) {
        FirebaseInstanceIDService.sendRegistrationToServer(this, token);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        // Request code 0 and notification ID 0 are fixed, so each call replaces the previous
        // notification. FLAG_ONE_SHOT lets the pending intent fire only once; FLAG_IMMUTABLE is
        // required from Android 12 on for the target SDK.
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed instead of a
        // second MainActivity being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("FCM Message")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


    /**
     * Builds a notification on channel "channel-01" whose tap opens SplashActivityCC with
     * FROM_NOTIFICATION set to true and the whole GCMNotification serialised by Gson under
     * BUNDLE_NOTIFICATION_DATA. Any exception is printed and that notification is skipped.
     */
    public void ShowSimpleNotifications(String message, String contentTitle, String tickerText, GCMNotification gcmNotification) {
        try {
            String channelid = "channel-01";
            String channelname = getResources().getString(R.string.app_name);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelid);
            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setContentTitle(contentTitle);
            mBuilder.setContentText(message);
            mBuilder.setTicker(tickerText);
            mBuilder.setSound(getSound());
            Intent notificationIntent = new Intent(this, SplashActivityCC.class);
            notificationIntent.putExtra("FROM_NOTIFICATION", true);
            Gson gsonObj = new Gson();
            notificationIntent.putExtra("BUNDLE_NOTIFICATION_DATA", gsonObj.toJson(gcmNotification));
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // addParentStack adds only the parent activities declared for MainActivity in the
            // manifest, not MainActivity itself; with none declared, the stack holds just
            // SplashActivityCC.
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(notificationIntent);
            // The request code is the announced notification's id, so each posted notification
            // keeps its own payload; FLAG_UPDATE_CURRENT only refreshes a repeat of the same one.
            // FLAG_IMMUTABLE: required from Android 12 on for the target SDK.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(gcmNotification.getId(),PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(resultPendingIntent);
            NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android 8.0 (API 26); creating a channel again with an
            // existing id keeps the settings the user has already changed, so repeating it for
            // each message leaves the channel as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelid, channelname, NotificationManager.IMPORTANCE_HIGH);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            // The id is whole seconds since the epoch, wrapped into int range: getTime() of
            // 5,000,999 ms gives 5000 s and id 5000. Two messages within the same second share an
            // id, so the later one replaces the earlier.
            mNotificationManager.notify((int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE), mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the saved chat notification tone parsed as a URI, or the system default notification
     * sound when none is saved or reading fails. It reads baseApplication, which only
     * onMessageReceived sets; called before that, the NullPointerException is caught and the
     * default is returned.
     */
    private Uri getSound() {

        try {
            preferenceHelper = new BasePreferenceHelper(baseApplication.getApplicationContext());
            if(preferenceHelper.getChatNotificationTone()!=null){
                return Uri.parse(preferenceHelper.getChatNotificationTone());
            }
        } catch (Exception ignore) {
           ignore.printStackTrace();
        }
        return Settings.System.DEFAULT_NOTIFICATION_URI;
    }


    /**
     * Posts on "channel-01" with fixed notification id 1 and request code 0, so each call replaces
     * the previous notification and its tap intent. The manager and stack come from the given
     * context, while the intent's target is built from this service.
     */
    public void showNotification(Context context, String title, String body, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        String NOTIFICATION_CHANNEL_ID = "channel-01";

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body);


        Intent resultIntent = new Intent(this, SplashActivityCC.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
        notificationBuilder.setContentIntent(resultPendingIntent);

        notificationManager.notify(1, notificationBuilder.build());
    }
}
