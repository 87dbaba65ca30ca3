package com.normevo.miromarlbc.model.payment;

/**
 * A member's new bank account. scope 1 keeps it for future payments, 2 uses it once.
 */
public class MemberACHAccount {
    private int memberId;
    private int scope;
    private ACHAccount account = new ACHAccount();

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public ACHAccount getAccount() {
        return account;
    }

    public void setAccount(ACHAccount account) {
        this.account = account;
    }
}
