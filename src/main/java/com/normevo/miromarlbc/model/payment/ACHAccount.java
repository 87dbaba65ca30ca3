/*
 * Carries the details of one bank account as plain fields, read and written through getters and
 * setters. Nothing here validates or formats any value.
 */
package com.normevo.miromarlbc.model.payment;

/**
 * A bank account for ACH/EFT payments.
 */
public class ACHAccount {
    /**
     * An int code whose values this class does not define; it is 0 until set.
     */
    private int accountType;
    private String bankName;
    private String accountName;
    /**
     * Routing and account numbers are Strings, so digits such as a leading zero stay exactly as
     * entered. For example "021000021" keeps its first 0, which an int would drop.
     */
    private String routingNumber;
    private String accountNumber;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
