package com.normevo.miromarlbc.dao.member.model;

/**
 * The three text lines the club shows on the member's card.
 */
public class MemberPreferences {
    private String lineOne;
    private String lineTwo;
    private String lineThree;
    /**
     * How the cards' codes are drawn: 0 none, 1 barcode, 2 QR code, 3 both.
     */
    private int codeTypeId;

    public String getLineOne() {
        return lineOne;
    }

    public void setLineOne(String lineOne) {
        this.lineOne = lineOne;
    }

    public String getLineTwo() {
        return lineTwo;
    }

    public void setLineTwo(String lineTwo) {
        this.lineTwo = lineTwo;
    }

    public String getLineThree() {
        return lineThree;
    }

    public void setLineThree(String lineThree) {
        this.lineThree = lineThree;
    }

    public int getCodeTypeId() {
        return codeTypeId;
    }

    public void setCodeTypeId(int codeTypeId) {
        this.codeTypeId = codeTypeId;
    }
}
