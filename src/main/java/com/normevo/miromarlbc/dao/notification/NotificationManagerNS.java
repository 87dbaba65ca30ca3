/*
 * Gives callers one entry point for notification calls. Each public method passes its arguments
 * and callback straight to the operations object that Operations supplied when the manager was
 * built. No method returns a value, so results reach the caller only through the OnFetchData
 * callback once the underlying operation replies. The manager keeps no notification data of its
 * own; everything it does is a single delegation per call.
 */
package com.normevo.miromarlbc.dao.notification;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.model.notifications.NotificationRequest;

public class NotificationManagerNS {
    private final Context context;
    NotificationOperationsProtocol notificationOperationsProtocol;

    public NotificationManagerNS(Context context) {
        this.context = context;
        // This is the only assignment of the field, so every later call on this manager goes
        // through this same operations object.
        notificationOperationsProtocol = Operations.getNotificationOperations();
    }

    public void loadNotifications(int clubMemberId, OnFetchData callBack) {
        notificationOperationsProtocol.loadNotifications(clubMemberId, callBack);
    }

    public void getUnreadNotifications(int clubMemberId, OnFetchData fetchData) {
        notificationOperationsProtocol.getUnreadNotifications(clubMemberId, fetchData);
    }

    /**
     * The notification is forwarded whole. The JSON operations read its id and type, so a null
     * notification fails there before any request is made.
     */
    public void deleteNotification(Notification notification, OnFetchData callBack){
        notificationOperationsProtocol.deleteNotification(notification, callBack);
    }

    public void getNotificationSettingCategories(int id, OnFetchData callBack){
        notificationOperationsProtocol.getNotificationSettingCategories(id, callBack);
    }

    public void saveNotificationSettings(NotificationRequest request, OnFetchData callBack){
        notificationOperationsProtocol.saveNotificationSettings(request, callBack);
    }


    public void deleteAllNotifications(int id, OnFetchData fetchData){
        notificationOperationsProtocol.deleteAllNotifications(id, fetchData);
    }

    public void getNotificationDetails(int id, OnFetchData fetchData){
        notificationOperationsProtocol.getNotificationDetails(id, fetchData);
    }

    public void readSingleNotification(int id, OnFetchData fetchData){
        notificationOperationsProtocol.readSingleNotification(id, fetchData);
    }

    public void readAllNotifications(int id, OnFetchData fetchData){
        notificationOperationsProtocol.readAllNotifications(id, fetchData);
    }

    /**
     * Forwards to the protocol's deleteNotifications, not deleteNotification, and passes the
     * wrapper on unchanged.
     */
    public void deleteCustomNotifications(NotificationWrapper notificationWrapper, OnFetchData fetchData){
        notificationOperationsProtocol.deleteNotifications(notificationWrapper, fetchData);
    }

    public void readSpecificNotificaitons(NotificationWrapper notificationWrapper, OnFetchData fetchData){
        notificationOperationsProtocol.readSpecificNotificaitons(notificationWrapper, fetchData);
    }
}
