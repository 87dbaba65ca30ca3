/*
 * Gathers the statement settings: a credit book flag, a free-text creditIssuedFrom value, and two
 * nested objects, one for the minimums and one for the transaction details.
 */
package com.normevo.miromarlbc.model.payment;

/**
 * What the club shows on the statement screens.
 */
public class StatementProperties {
    /**
     * False until set.
     */
    private boolean showCreditBook;
    /**
     * Free text; this class gives it no format.
     */
    private String creditIssuedFrom;
    /**
     * Both nested objects are null until set. Calling a flag on a missing one throws
     * NullPointerException, so readers check for null first.
     */
    private MinimumProperties minimumProperties;
    private StatementTransactionProperties statementTransactionProperties;

    public boolean isShowCreditBook() {
        return showCreditBook;
    }

    public void setShowCreditBook(boolean showCreditBook) {
        this.showCreditBook = showCreditBook;
    }

    public String getCreditIssuedFrom() {
        return creditIssuedFrom;
    }

    public void setCreditIssuedFrom(String creditIssuedFrom) {
        this.creditIssuedFrom = creditIssuedFrom;
    }

    public MinimumProperties getMinimumProperties() {
        return minimumProperties;
    }

    public void setMinimumProperties(MinimumProperties minimumProperties) {
        this.minimumProperties = minimumProperties;
    }

    public StatementTransactionProperties getStatementTransactionProperties() {
        return statementTransactionProperties;
    }

    public void setStatementTransactionProperties(StatementTransactionProperties statementTransactionProperties) {
        this.statementTransactionProperties = statementTransactionProperties;
    }
}
