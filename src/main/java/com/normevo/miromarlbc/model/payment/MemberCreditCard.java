package com.normevo.miromarlbc.model.payment;

/**
 * A member's new credit card. scope 1 keeps it for future payments, 2 uses it once; autoPay asks
 * the club to charge statements to it.
 */
public class MemberCreditCard {
    private int memberId;
    private int scope;
    private boolean autoPay;
    private CreditCard card = new CreditCard();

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

    public boolean isAutoPay() {
        return autoPay;
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public CreditCard getCard() {
        return card;
    }

    public void setCard(CreditCard card) {
        this.card = card;
    }
}
