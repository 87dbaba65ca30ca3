package com.normevo.miromarlbc.model;

/**
 * A kind of bank account (e.g. checking, savings) an ACH/EFT account can be.
 */
public class BankAccountType {
    private int bankAccountTypeId;
    private String bankAccountTypeName;

    public int getBankAccountTypeId() {
        return bankAccountTypeId;
    }

    public void setBankAccountTypeId(int bankAccountTypeId) {
        this.bankAccountTypeId = bankAccountTypeId;
    }

    public String getBankAccountTypeName() {
        return bankAccountTypeName;
    }

    public void setBankAccountTypeName(String bankAccountTypeName) {
        this.bankAccountTypeName = bankAccountTypeName;
    }
}
