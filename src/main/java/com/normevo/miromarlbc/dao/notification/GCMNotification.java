package com.normevo.miromarlbc.dao.notification;

import java.util.Map;

/**
 * A push message's data payload: the notification it announces (id, type, title, content) and the
 * member's unread count (badge). Its fields carry Notification's names, so its JSON reads back as
 * the Notification it announces.
 */
public class GCMNotification {
    private int id;
    private int type;
    private String title;
    private String content;
    private String badge;

    /**
     * Reads the data map's keys id, type, title, content and badge; a missing or non-numeric id or
     * type is 0, a missing text stays null.
     */
    public GCMNotification(Map<String, String> data) {
        this.id = toInt(data.get("id"));
        this.type = toInt(data.get("type"));
        this.title = data.get("title");
        this.content = data.get("content");
        this.badge = data.get("badge");
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBadge() {
        return badge;
    }
}
