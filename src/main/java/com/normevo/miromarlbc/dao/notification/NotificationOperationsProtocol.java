/*
 * Defines the asynchronous notification operations that NotificationManagerNS forwards to and that
 * NotificationOperationsNorthstarJSON implements. No method returns a value. Each reports through
 * its OnFetchData callback, and the implementation decides the shape of the data delivered.
 */
package com.normevo.miromarlbc.dao.notification;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.model.notifications.NotificationRequest;

public interface NotificationOperationsProtocol {
    void loadNotifications(int clubMemeberId, OnFetchData callBack);
    void getUnreadNotifications(int clubMemberId, OnFetchData callBack);
    void deleteNotification(Notification notification, OnFetchData callBack);

    void getNotificationSettingCategories(int id, OnFetchData callBack);
    void saveNotificationSettings(NotificationRequest notificationRequest, OnFetchData callBack);

    void deleteAllNotifications(int id, OnFetchData callBack);
    void getNotificationDetails(int id, OnFetchData callBack);
    void readSingleNotification(int id, OnFetchData callBack);
    void readAllNotifications(int id, OnFetchData callBack);
    /**
     * Takes a wrapper rather than a single Notification, unlike deleteNotification.
     */
    void deleteNotifications(NotificationWrapper notificationWrapper, OnFetchData callBack);
    void readSpecificNotificaitons(NotificationWrapper notificationWrapper, OnFetchData callBack);
}
