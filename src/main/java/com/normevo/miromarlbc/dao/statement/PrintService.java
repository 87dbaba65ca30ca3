/*
 * Holds the three inputs for requesting a printable statement (member id, statement date string
 * and account type id) as a mutable value object with a getter and setter for each.
 */
package com.normevo.miromarlbc.dao.statement;

public class PrintService {

    private int memberId;
    private String statementDate;
    /**
     * Boxed Integer, unlike memberId, so it can hold null, in line with the Integer accountTypeId
     * parameter of loadStatementBytes.
     */
    private Integer accountTypeId;

    public PrintService(int memberId, String statementDate, Integer accountTypeId) {
        this.memberId = memberId;
        this.statementDate = statementDate;
        this.accountTypeId = accountTypeId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }

    public Integer getAccountTypeId() {
        return accountTypeId;
    }

    public void setAccountTypeId(Integer accountTypeId) {
        this.accountTypeId = accountTypeId;
    }
}
