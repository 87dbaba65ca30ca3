package com.normevo.miromarlbc.dao.campaign;

/**
 * A kind of campaign email the member can opt in to (status 1) or out of (status 0), sent to the
 * member's address of one email type. The category with id 0 stands for all categories of its email
 * type. memberId tells the server whose choice an update is.
 */
public class CampaignCategory {
    private int categoryId;
    private String categoryName;
    private int memberId;
    private String emailType;
    private String emailAddress;
    private int status;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
