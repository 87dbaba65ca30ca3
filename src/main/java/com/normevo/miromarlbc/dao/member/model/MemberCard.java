package com.normevo.miromarlbc.dao.member.model;

/**
 * One membership card: its name and the code drawn as its barcode or QR code.
 */
public class MemberCard {
    private String cardName;
    private String cardCode;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
