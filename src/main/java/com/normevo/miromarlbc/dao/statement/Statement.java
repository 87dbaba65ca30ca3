/*
 * Holds one account statement as plain mutable fields: balances, aging buckets, dates, messages,
 * and lists of minimums and transactions, each read and written through a getter and setter pair.
 * Only getDownloadUrl does real work. It combines this statement's date with the member and client
 * held by the shared Configuration singleton to build a file download address. It returns null
 * when any of those pieces is missing.
 */
package com.normevo.miromarlbc.dao.statement;

import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.model.MinimumService;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

public class Statement {
    private double amountDue;
    private double balanceForward;
    private double currentBalance;
    private double agingBalance30;
    private double agingBalance60;
    private double agingBalance90;
    private double agingBalance120;
    /**
     * Stored as a String, unlike the double balance fields, so no numeric parsing or rounding
     * happens in this class.
     */
    private String paymentAmount;
    /**
     * getDownloadUrl parses this with the pattern MM/dd/yyyy and rewrites it as yyyy-MM-dd for the
     * download query, so a value in another layout produces no URL if the formatter returns null.
     */
    private String statementDate;
    private double creditBookBalance;
    private String dueDate;
    private Integer accountTypeId;
    /**
     * The three lists start empty, so a Statement built without calling their setters returns
     * empty lists rather than null; the setters replace the reference, and a null passed in is
     * stored as is.
     */
    private ArrayList<MinimumService> minimums = new ArrayList<>();
    private ArrayList<StatementTransaction> statementTransactions = new ArrayList<>();
    private ArrayList<String> messagesList = new ArrayList<>();
    private String messageCreditCard;
    private String messageStatement;
    private String spouseName;

    public double getCreditBookBalance() {
        return creditBookBalance;
    }

    public void setCreditBookBalance(double creditBookBalance) {
        this.creditBookBalance = creditBookBalance;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getMessageCreditCard() {
        return messageCreditCard;
    }

    public void setMessageCreditCard(String messageCreditCard) {
        this.messageCreditCard = messageCreditCard;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }

    public double getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(double amountDue) {
        this.amountDue = amountDue;
    }

    public double getBalanceForward() {
        return balanceForward;
    }

    public void setBalanceForward(double balanceForward) {
        this.balanceForward = balanceForward;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public double getAgingBalance30() {
        return agingBalance30;
    }

    public void setAgingBalance30(double agingBalance30) {
        this.agingBalance30 = agingBalance30;
    }

    public double getAgingBalance60() {
        return agingBalance60;
    }

    public void setAgingBalance60(double agingBalance60) {
        this.agingBalance60 = agingBalance60;
    }

    public double getAgingBalance90() {
        return agingBalance90;
    }

    public void setAgingBalance90(double agingBalance90) {
        this.agingBalance90 = agingBalance90;
    }

    public double getAgingBalance120() {
        return agingBalance120;
    }

    public void setAgingBalance120(double agingBalance120) {
        this.agingBalance120 = agingBalance120;
    }

    /**
     * The list getters hand out the field itself, not a copy, so items a caller adds or removes
     * show up in this statement.
     */
    public ArrayList<MinimumService> getMinimums() {
        return minimums;
    }

    public void setMinimums(ArrayList<MinimumService> minimums) {
        this.minimums = minimums;
    }

    public ArrayList<StatementTransaction> getStatementTransactions() {
        return statementTransactions;
    }

    public void setStatementTransactions(ArrayList<StatementTransaction> statementTransactions) {
        this.statementTransactions = statementTransactions;
    }

    public ArrayList<String> getMessagesList() {
        return messagesList;
    }

    public void setMessagesList(ArrayList<String> messagesList) {
        this.messagesList = messagesList;
    }

    public String getMessageStatement() {
        return messageStatement;
    }

    public void setMessageStatement(String messageStatement) {
        this.messageStatement = messageStatement;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Builds root + "/downloadfile/?memberId=" + id + "&statementDate=" + formatted date. Here
     * root is the client's application root URL, and id is the member held by Configuration, not a
     * field of this statement. Returns null if the Configuration member or client is null, the
     * statement date is null, or the formatter returns null. Each check guards the dereference in
     * the next step.
     */
    public String getDownloadUrl() {
        String url = null;
        if (Configuration.getInstance().getMember() != null && Configuration.getInstance().getClient() != null) {
            if (getStatementDate() != null) {
                String statementDateFormatted = Utilities.getFormattedDate(getStatementDate(), "MM/dd/yyyy", "yyyy-MM-dd");
                if (statementDateFormatted != null) {
                    String temp = "downloadfile" + "/?memberId=" + Configuration.getInstance().getMember().getMemberId() + "&statementDate=" + statementDateFormatted;
                    // The root is joined with a single "/" by plain concatenation, so a root that
                    // already ends in a slash produces two slashes in a row.
                    String baseUrl = Configuration.getInstance().getClient().getApplicationRootURL();
                    url = baseUrl + "/" + temp;
                }
            }
        }

        return url;
    }

    public Integer getAccountTypeId() {
        return accountTypeId;
    }

    public void setAccountTypeId(Integer accountTypeId) {
        this.accountTypeId = accountTypeId;
    }
}
