/*
 * Pairs a title with a list of NotificationSettings rows. Both fields are null until they are set.
 */
package com.normevo.miromarlbc.model.notifications;

import java.util.ArrayList;

/**
 * A group of notification settings under a title.
 */
public class NotificationSettingCategory {
    private String title;
    /**
     * The list is stored and returned as the same ArrayList, so every holder shares it. Code that
     * loops over it must check for null first.
     */
    private ArrayList<NotificationSettings> notificationsetting;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<NotificationSettings> getNotificationsetting() {
        return notificationsetting;
    }

    public void setNotificationsetting(ArrayList<NotificationSettings> notificationsetting) {
        this.notificationsetting = notificationsetting;
    }
}
