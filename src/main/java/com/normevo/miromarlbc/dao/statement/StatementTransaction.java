/*
 * Carries one statement row for two purposes: the list uses rowDisplayType, the type codes,
 * descriptions and amounts, and the detail screen uses the detail view. The detail loaders in the
 * statement operations parse their reply into this class, which is how a server-made view arrives
 * here. getStatementTransactionDetailView returns that view, or else builds a minimal one titled
 * with a transaction's first description, so a caller never gets null back.
 */
package com.normevo.miromarlbc.dao.statement;

import com.normevo.miromarlbc.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.miromarlbc.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.miromarlbc.model.payment.StatementProperties;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

/**
 * A line of a statement, or a heading or total row that the statement screen adds; rowDisplayType
 * tells the list how to draw it.
 */
public class StatementTransaction implements StatementTransactionViewable {
    /**
     * Unset fields default to 0 or null, so heading and total rows built on the device can leave
     * descriptions and amounts empty.
     */
    private int rowDisplayType;
    private int transactionType;
    private int transactionSubType;
    private String transactionDate;
    private String transDesc1;
    private String transDesc2;
    private String transDesc3;
    /**
     * As primitives, amount and totalAmount read 0.0 when never set, so a zero cannot be told
     * apart from a value the server left out.
     */
    private double amount;
    private double totalAmount;
    private StatementProperties statementProperties;
    /**
     * The detail screen as the server lays it out; null when the server has none.
     */
    private StatementTransactionDetailView statementTransactionDetailView;

    public int getRowDisplayType() {
        return rowDisplayType;
    }

    public void setRowDisplayType(int rowDisplayType) {
        this.rowDisplayType = rowDisplayType;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getTransactionSubType() {
        return transactionSubType;
    }

    public void setTransactionSubType(int transactionSubType) {
        this.transactionSubType = transactionSubType;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransDesc1() {
        return transDesc1;
    }

    public void setTransDesc1(String transDesc1) {
        this.transDesc1 = transDesc1;
    }

    public String getTransDesc2() {
        return transDesc2;
    }

    public void setTransDesc2(String transDesc2) {
        this.transDesc2 = transDesc2;
    }

    public String getTransDesc3() {
        return transDesc3;
    }

    public void setTransDesc3(String transDesc3) {
        this.transDesc3 = transDesc3;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public StatementProperties getStatementProperties() {
        return statementProperties;
    }

    public void setStatementProperties(StatementProperties statementProperties) {
        this.statementProperties = statementProperties;
    }

    /**
     * The detail screen the server sent with this transaction, or else one titled with the given
     * transaction's first description.
     */
    public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper prefHelper) {
        // A server-sent view is returned as the stored instance, so edits a caller makes to it
        // persist on this transaction.
        if (statementTransactionDetailView != null) {
            return statementTransactionDetailView;
        }
        // The fallback is built fresh on every call and never stored, so two calls return
        // different objects and edits to one are not kept.
        StatementTransactionDetailView detailView = new StatementTransactionDetailView();
        // The title comes from the argument, not from this object. Passing another transaction
        // titles the view with its transDesc1 (for example, "Dining" gives the title "Dining"),
        // and passing null throws NullPointerException here.
        detailView.setTitle(statementTransaction.getTransDesc1());
        return detailView;
    }
}
