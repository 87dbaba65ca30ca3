/*
 * Holds one account's share of a surcharged payment, read as an element of a SurchargesWrapper
 * list; nothing is computed here.
 */
package com.normevo.miromarlbc.dao.statement;

/**
 * What one account is paid: the amount entered and the surcharge added to it.
 */
public class SurchargeCharge {
    private String arAccountTypeName;
    private String amountDueDate;
    /**
     * Kept apart from the surcharge so the two can be shown separately: 100.00 entered with a 3.00
     * add-on gives 103.00 only where a screen adds them.
     */
    private double inputPaymentAmount;
    private double paymentAddOnTotal;

    public String getArAccountTypeName() {
        return arAccountTypeName;
    }

    public void setArAccountTypeName(String arAccountTypeName) {
        this.arAccountTypeName = arAccountTypeName;
    }

    /**
     * MM/dd/yyyy.
     */
    public String getAmountDueDate() {
        return amountDueDate;
    }

    public void setAmountDueDate(String amountDueDate) {
        this.amountDueDate = amountDueDate;
    }

    public double getInputPaymentAmount() {
        return inputPaymentAmount;
    }

    public void setInputPaymentAmount(double inputPaymentAmount) {
        this.inputPaymentAmount = inputPaymentAmount;
    }

    public double getPaymentAddOnTotal() {
        return paymentAddOnTotal;
    }

    public void setPaymentAddOnTotal(double paymentAddOnTotal) {
        this.paymentAddOnTotal = paymentAddOnTotal;
    }
}
