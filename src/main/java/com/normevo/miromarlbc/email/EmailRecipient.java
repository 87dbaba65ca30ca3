/*
 * Pairs an address and display name with one of the TO_TYPE codes, which EmailManager maps to the
 * TO, CC or BCC extra and ignores for reply-to.
 */
package com.normevo.miromarlbc.email;

public class EmailRecipient {
    public static final int TO_TYPE_TO = 1;
    public static final int TO_TYPE_CC = 2;
    public static final int TO_TYPE_BCC = 3;
    public static final int TO_TYPE_REPLY_TO = 4;

    private int toType;
    private String name;
    private String emailAddress;

    /**
     * Arguments run type, address, name; Email passes the address as both address and name.
     */
    public EmailRecipient(int toType, String emailAddress, String name) {
        this.toType = toType;
        this.emailAddress = emailAddress;
        this.name = name;

    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
