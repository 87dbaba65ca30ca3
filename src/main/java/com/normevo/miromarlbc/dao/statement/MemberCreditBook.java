/*
 * Holds one credit book of a member as parsed from the loadCreditBooks reply, with no logic beyond
 * getters and setters. The three amounts are stored as the server sends them. Nothing here checks
 * that remainingAmount equals issueAmount minus usedAmount, so a screen showing all three shows
 * the server's figures.
 */
package com.normevo.miromarlbc.dao.statement;

/**
 * A credit book of the member, passed on as JSON to the credit-book screen. Books are grouped
 * there under their issuedFrom (the outlet or account that issued them).
 */
public class MemberCreditBook {
    private int creditBookId;
    private String creditBookName;
    private String issuedFrom;
    /**
     * Both dates are kept as text with no format fixed in this class, so any parsing or comparison
     * happens where they are used.
     */
    private String issueDate;
    private String expiryDate;
    /**
     * Plain doubles, so sums over many books can carry binary rounding error and should be rounded
     * for display.
     */
    private double issueAmount;
    private double usedAmount;
    private double remainingAmount;

    public int getCreditBookId() {
        return creditBookId;
    }

    public void setCreditBookId(int creditBookId) {
        this.creditBookId = creditBookId;
    }

    public String getCreditBookName() {
        return creditBookName;
    }

    public void setCreditBookName(String creditBookName) {
        this.creditBookName = creditBookName;
    }

    public String getIssuedFrom() {
        return issuedFrom;
    }

    public void setIssuedFrom(String issuedFrom) {
        this.issuedFrom = issuedFrom;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public double getIssueAmount() {
        return issueAmount;
    }

    public void setIssueAmount(double issueAmount) {
        this.issueAmount = issueAmount;
    }

    public double getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(double usedAmount) {
        this.usedAmount = usedAmount;
    }

    public double getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(double remainingAmount) {
        this.remainingAmount = remainingAmount;
    }
}
