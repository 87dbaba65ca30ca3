/*
 * Wraps a single NotificationSettings object in an outer object. The constructor and the setter
 * both store the reference they are given, null included.
 */
package com.normevo.miromarlbc.model.notifications;

/**
 * Saves one notification setting of the member.
 */
public class NotificationRequest {
    /**
     * This is the caller's own object, not a copy, so later changes to that setting show through
     * here.
     */
    private NotificationSettings notificationSettings;

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public NotificationRequest(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }
}
