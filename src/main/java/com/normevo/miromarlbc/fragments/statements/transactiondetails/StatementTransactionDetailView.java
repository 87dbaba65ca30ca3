/*
 * Plain data holder for a transaction's detail screen, with a getter and setter for the title, the
 * summary rows and the sections. MonthStatementFragment serialises it with Gson into the
 * KEY_STATEMENT_DETAIL argument, so the field names double as the JSON keys.
 */
package com.normevo.miromarlbc.fragments.statements.transactiondetails;

import java.util.ArrayList;

/**
 * The detail screen of a statement transaction: a title, summary rows, then sections of rows.
 */
public class StatementTransactionDetailView {
    private String title;
    private ArrayList<StatementTransactionSectionRow> summary;
    private ArrayList<StatementTransactionSection> statementTransactionSections;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<StatementTransactionSectionRow> getSummary() {
        return summary;
    }

    public void setSummary(ArrayList<StatementTransactionSectionRow> summary) {
        this.summary = summary;
    }

    public ArrayList<StatementTransactionSection> getStatementTransactionSections() {
        return statementTransactionSections;
    }

    public void setStatementTransactionSections(ArrayList<StatementTransactionSection> statementTransactionSections) {
        this.statementTransactionSections = statementTransactionSections;
    }
}
