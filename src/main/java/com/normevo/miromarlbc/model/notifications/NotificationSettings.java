package com.normevo.miromarlbc.model.notifications;

/**
 * A notification setting of the member (type 2, status on or off), or a category title row
 * (type 1) that the settings list puts above its settings. The server's id of the setting and the
 * member's id go back with a saved setting.
 */
public class NotificationSettings {
    private int notificationSettingId;
    private int memberId;
    private String label;
    private int type;
    private boolean status;

    public NotificationSettings() {
    }

    public NotificationSettings(String label, int type) {
        this.label = label;
        this.type = type;
    }

    public int getNotificationSettingId() {
        return notificationSettingId;
    }

    public void setNotificationSettingId(int notificationSettingId) {
        this.notificationSettingId = notificationSettingId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
