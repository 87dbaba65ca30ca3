/*
 * Wraps a list of notifications in one object with a no-argument constructor and accessors. The
 * list-taking constructor and the setter store the reference they are given; neither copies it.
 */
package com.normevo.miromarlbc.dao.notification;

import java.util.ArrayList;

/**
 * The notifications to delete or mark read.
 */
public class NotificationWrapper {
    private ArrayList<Notification> notifications;

    public NotificationWrapper() {
    }

    public NotificationWrapper(ArrayList<Notification> notifications) {
        this.notifications = notifications;
    }

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(ArrayList<Notification> notifications) {
        this.notifications = notifications;
    }
}
