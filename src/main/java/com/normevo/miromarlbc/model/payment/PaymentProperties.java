package com.normevo.miromarlbc.model.payment;

import java.util.ArrayList;

/**
 * How the club takes payments: which kinds of account (paymentOption 0 none, 1 credit cards,
 * 2 bank accounts, 3 both), whether new accounts may be added, whether amounts due are prefilled,
 * whether a card's security code is required, and the dates a bank payment may be made on.
 */
public class PaymentProperties {
    private int paymentOption;
    private boolean addNewAccount;
    private boolean amountDuePrefilled;
    private boolean enableSecurityCode;
    private boolean creditCardMerchantEFT;
    private boolean enableAutoPay;
    private ArrayList<String> paymentDates;

    public int getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(int paymentOption) {
        this.paymentOption = paymentOption;
    }

    public boolean getAddNewAccount() {
        return addNewAccount;
    }

    public void setAddNewAccount(boolean addNewAccount) {
        this.addNewAccount = addNewAccount;
    }

    public boolean getAmountDuePrefilled() {
        return amountDuePrefilled;
    }

    public void setAmountDuePrefilled(boolean amountDuePrefilled) {
        this.amountDuePrefilled = amountDuePrefilled;
    }

    public boolean getEnableSecurityCode() {
        return enableSecurityCode;
    }

    public void setEnableSecurityCode(boolean enableSecurityCode) {
        this.enableSecurityCode = enableSecurityCode;
    }

    public boolean isCreditCardMerchantEFT() {
        return creditCardMerchantEFT;
    }

    public void setCreditCardMerchantEFT(boolean creditCardMerchantEFT) {
        this.creditCardMerchantEFT = creditCardMerchantEFT;
    }

    public boolean isEnableAutoPay() {
        return enableAutoPay;
    }

    public void setEnableAutoPay(boolean enableAutoPay) {
        this.enableAutoPay = enableAutoPay;
    }

    /**
     * Dates in MM/dd/yyyy.
     */
    public ArrayList<String> getPaymentDates() {
        return paymentDates;
    }

    public void setPaymentDates(ArrayList<String> paymentDates) {
        this.paymentDates = paymentDates;
    }
}
