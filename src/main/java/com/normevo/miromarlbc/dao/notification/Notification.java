/*
 * Holds one notification as a plain mutable bean. GCMNotification in this package has fields with
 * the same names for id, type, title and content. Every int defaults to 0 and every boolean to
 * false until set, and no setter checks its value.
 */
package com.normevo.miromarlbc.dao.notification;

/**
 * A notification sent to the member.
 */
public class Notification {
    private int id;
    /**
     * This is a bare int with no named values here. Compare it only with constants defined
     * elsewhere.
     */
    private int type;
    private String title;
    private String content;
    private String detail;
    /**
     * The date is stored as a String, and this class never parses it.
     */
    private String date;
    /**
     * This is a bare int with no named values defined in this class.
     */
    private int status;
    private boolean openLinksInNewWindow;
    /**
     * showCheckBox and checkBoxSelected are independent flags. Nothing here clears the selection
     * when showCheckBox is false.
     */
    private boolean showCheckBox;
    private boolean checkBoxSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isOpenLinksInNewWindow() {
        return openLinksInNewWindow;
    }

    public void setOpenLinksInNewWindow(boolean openLinksInNewWindow) {
        this.openLinksInNewWindow = openLinksInNewWindow;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public boolean isCheckBoxSelected() {
        return checkBoxSelected;
    }

    public void setCheckBoxSelected(boolean checkBoxSelected) {
        this.checkBoxSelected = checkBoxSelected;
    }
}
