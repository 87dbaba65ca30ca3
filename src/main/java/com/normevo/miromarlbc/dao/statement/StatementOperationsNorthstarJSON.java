/*
 * Sends each statement request through the NetworkOperations base and hands the reply, parsed into
 * the expected model type, to the caller's OnFetchData. Every method follows the same steps:
 * super.get(callback) returns the object whose methods build the request, that request is
 * enqueued, and getCallBack wraps parsingTo, which names the class the reply is read into.
 * Statement lists, a single statement and recent activity parse to Statement, minimums to
 * MinimumService, credit books to MemberCreditBook, the printable statement to String, and all
 * sixteen detail loaders to StatementTransaction. The class adds no fields of its own, so calls do
 * not share state here.
 */
package com.normevo.miromarlbc.dao.statement;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.model.MinimumService;

import static com.normevo.miromarlbc.utils.NorthstarJSON.parsingTo;

/**
 * StatementOperations over the club server's JSON services. Every transaction-detail loader posts
 * the transaction to the same service with its own detail type and reads the reply as a
 * StatementTransaction. StatementManager casts that payload to StatementTransactionViewable, so
 * the detail view is built only when StatementTransaction implements it; otherwise it ends with
 * code "00".
 */
public class StatementOperationsNorthstarJSON extends NetworkOperations implements StatementOperations {

    /**
     * The client is handed straight to NetworkOperations, which the get and getCallBack calls
     * below rely on.
     */
    public StatementOperationsNorthstarJSON(Client client) {
        super(client);
    }

    @Override
    public void loadStatements(int memberId, OnFetchData callback) {
        // Read as Statement, the same type as in loadStatement and loadRecentActivity, so callers
        // handle one shape for all three.
        super.get(callback).loadStatements(memberId).enqueue(super.getCallBack(parsingTo(Statement.class, callback)));
    }

    @Override
    public void loadStatement(int memberId, String statementDate, OnFetchData callback) {
        super.get(callback).loadStatement(memberId, statementDate).enqueue(super.getCallBack(parsingTo(Statement.class, callback)));
    }

    @Override
    public void loadRecentMinimums(int memberId, OnFetchData callback) {
        // The only loader here whose reply is read as MinimumService, so its callback must expect
        // that type rather than Statement.
        super.get(callback).loadRecentMinimums(memberId).enqueue(super.getCallBack(parsingTo(MinimumService.class, callback)));
    }

    @Override
    public void loadRecentActivity(int memberId, OnFetchData callback) {
        super.get(callback).loadRecentActivity(memberId).enqueue(super.getCallBack(parsingTo(Statement.class, callback)));
    }

    /**
     * The sixteen detail loaders differ only in the detail-type text they hand to loadDetail. That
     * text goes to the service call together with the transaction, so changing one string changes
     * which kind of detail is requested for that transaction type.
     */
    @Override
    public void loadStatementTransactionDetailAsRoomsFolio(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("rooms-folio", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsRoomsDeposit(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("rooms-deposit", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsMarinaDeposit(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("marina-deposit", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsMarinaFolio(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("marina-folio", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsPayment(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("payment", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsFinanceCharge(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("finance-charge", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsBillRunCharge(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("bill-run-charge", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsCheck(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("check", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsSectionCharge(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("section-charge", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsPOAFolio(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("poa-folio", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsPOADeposit(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("poa-deposit", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsAdjustment(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("adjustment", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsBanquetFunctionFolio(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("banquet-function-folio", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsBanquetFunctionCheck(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("banquet-function-check", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsBanquetFunctionDeposit(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("banquet-function-deposit", statementTransaction, callback);
    }

    @Override
    public void loadStatementTransactionDetailAsAutomatedCharge(StatementTransaction statementTransaction, OnFetchData callback) {
        loadDetail("automated-charge", statementTransaction, callback);
    }

    /**
     * A valid reply carries the statement document as a String (Base64 encoded bytes).
     */
    @Override
    public void loadStatementBytes(int memberId, String statementDate, Integer accountTypeId, OnFetchData callback) {
        // The boxed accountTypeId lets a caller pass null. It is packed with the member id and
        // date into one PrintService object instead of being sent as separate arguments.
        super.get(callback).loadStatementBytes(new PrintService(memberId, statementDate, accountTypeId))
                .enqueue(super.getCallBack(parsingTo(String.class, callback)));
    }

    @Override
    public void loadCreditBooks(int memberId, boolean isForAccountType, String startDate, String endDate, OnFetchData callback) {
        // The flag and both date strings go to the service as given, so the dates must already be
        // in the form the service expects.
        super.get(callback).loadCreditBooks(memberId, isForAccountType, startDate, endDate)
                .enqueue(super.getCallBack(parsingTo(MemberCreditBook.class, callback)));
    }

    /**
     * The parsed reply is a new StatementTransaction, not the object that was sent. When the
     * server fills its statementTransactionDetailView, that view is what
     * getStatementTransactionDetailView returns instead of a title-only view.
     */
    private void loadDetail(String detailType, StatementTransaction statementTransaction, OnFetchData callback) {
        super.get(callback).loadStatementTransactionDetail(detailType, statementTransaction)
                .enqueue(super.getCallBack(parsingTo(StatementTransaction.class, callback)));
    }
}
