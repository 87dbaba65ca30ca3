/*
 * Holds a numeric id and a display name through plain getters and setters, with no logic and no
 * rule tying the two fields together.
 */
package com.normevo.miromarlbc.model;

/**
 * A credit card brand the club accepts.
 */
public class CreditCardType {
    /**
     * An int, so it reads 0 until set.
     */
    private int creditCardTypeId;
    private String creditCardTypeName;

    public int getCreditCardTypeId() {
        return creditCardTypeId;
    }

    public void setCreditCardTypeId(int creditCardTypeId) {
        this.creditCardTypeId = creditCardTypeId;
    }

    public String getCreditCardTypeName() {
        return creditCardTypeName;
    }

    public void setCreditCardTypeName(String creditCardTypeName) {
        this.creditCardTypeName = creditCardTypeName;
    }
}
