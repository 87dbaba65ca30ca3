/*
 * Declares the data-access contract that StatementManager calls for statement lists, single
 * statements, minimums, recent activity, statement bytes, credit books and per-kind transaction
 * details. Every method returns void, so results can only come back through the OnFetchData it is
 * given. The detail loaders take the whole StatementTransaction. StatementManager casts the
 * payload of their replies to StatementTransactionViewable and converts it into the detail view.
 * The implementation StatementManager uses is whatever Operations.getStatementOperations returns.
 */
package com.normevo.miromarlbc.dao.statement;

import com.normevo.miromarlbc.callbacks.OnFetchData;

public interface StatementOperations {
    /**
     * A final modifier on an interface parameter has no effect on implementations; they may
     * declare the parameter either way.
     */
    public void loadStatements(int memberId, final OnFetchData callback);

    public void loadStatement(int memberId, String statementDate, final OnFetchData callback);

    public void loadRecentMinimums(int memberId, final OnFetchData callback);

    public void loadRecentActivity(int memberId, final OnFetchData callback);

    /**
     * StatementManager calls this for transaction type 8 with subtype 1. The marina, POA and
     * banquet folio and deposit loaders follow the same pattern for types 9, 40 and 6.
     */
    public void loadStatementTransactionDetailAsRoomsFolio(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsRoomsDeposit(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsMarinaDeposit(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsMarinaFolio(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsPayment(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsFinanceCharge(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsBillRunCharge(StatementTransaction statementTransaction, final OnFetchData callback);

    /**
     * StatementManager calls this for transaction type 3 and also for type 6 with subtype 3.
     */
    public void loadStatementTransactionDetailAsCheck(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsSectionCharge(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsPOAFolio(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsPOADeposit(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsAdjustment(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsBanquetFunctionFolio(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsBanquetFunctionCheck(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsBanquetFunctionDeposit(StatementTransaction statementTransaction, final OnFetchData callback);

    public void loadStatementTransactionDetailAsAutomatedCharge(StatementTransaction statementTransaction, final OnFetchData callback);

    /**
     * accountTypeId is boxed so callers can pass null; StatementManager forwards it from its own
     * caller without change.
     */
    public void loadStatementBytes(int memberId, String statementDate, Integer accountTypeId, final OnFetchData callback);

    /**
     * isForAccountType and the start and end date strings come through StatementManager unchanged;
     * the dates are plain Strings, so their format is set by the caller and the implementation.
     */
    public void loadCreditBooks(int memberId, boolean isForAccountType, String startDate, String endDate, OnFetchData callback);
}
