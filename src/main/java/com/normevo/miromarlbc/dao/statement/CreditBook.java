package com.normevo.miromarlbc.dao.statement;

/**
 * A row of the credit-book screen: type 1 is a heading (bookName is its text), type 2 a book with
 * its issued, used and remaining amounts.
 */
public class CreditBook {
    private int type;
    private String bookName;
    private double issueAmount;
    private double usedAmount;
    private double remaining;

    public CreditBook() {
    }

    public CreditBook(int type, String bookName) {
        this.type = type;
        this.bookName = bookName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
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

    public double getRemaining() {
        return remaining;
    }

    public void setRemaining(double remaining) {
        this.remaining = remaining;
    }
}
