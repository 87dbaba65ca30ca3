/*
 * Holds one card's number, expiry, security code, holder name and billing address as plain fields
 * with getters and setters. Nothing here checks or reformats any of them, so every format rule
 * rests on the code that fills them in.
 */
package com.normevo.miromarlbc.model.payment;

/**
 * A credit card with its billing address. expiration is MM/yyyy.
 */
public class CreditCard {
    /**
     * An int code whose values are not defined in this class; it is 0 until set.
     */
    private int cardType;
    /**
     * The card number is a String, so any spaces or leading zeros are kept just as they were
     * given.
     */
    private String cardNumber;
    /**
     * Stored as text, not as a date, so code that compares expiry dates has to parse it first.
     */
    private String expiration;
    /**
     * Also text, so a code such as "012" keeps its leading zero.
     */
    private String securityCode;
    private String cardHolderName;
    private String address1;
    /**
     * The second address line; nothing here requires it, so it may stay null.
     */
    private String address2;
    private String city;
    private String state;
    private String country;
    /**
     * A String rather than a number, so "02134" stays "02134" where an int would turn it into
     * 2134, and codes that contain letters fit too.
     */
    private String zipCode;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
