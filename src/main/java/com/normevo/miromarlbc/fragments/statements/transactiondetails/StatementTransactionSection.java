/*
 * Plain data holder for one detail section: a heading string and its list of
 * StatementTransactionSectionRow, each with a getter and setter. Neither field has a default, so
 * both stay null until they are set.
 */
package com.normevo.miromarlbc.fragments.statements.transactiondetails;

import java.util.ArrayList;

/**
 * A section of a transaction detail screen: an optional heading and its rows.
 */
public class StatementTransactionSection {
    private String sectionHeading;
    private ArrayList<StatementTransactionSectionRow> statementTransactionSectionRows;

    public String getSectionHeading() {
        return sectionHeading;
    }

    public void setSectionHeading(String sectionHeading) {
        this.sectionHeading = sectionHeading;
    }

    public ArrayList<StatementTransactionSectionRow> getStatementTransactionSectionRows() {
        return statementTransactionSectionRows;
    }

    public void setStatementTransactionSectionRows(ArrayList<StatementTransactionSectionRow> statementTransactionSectionRows) {
        this.statementTransactionSectionRows = statementTransactionSectionRows;
    }
}
