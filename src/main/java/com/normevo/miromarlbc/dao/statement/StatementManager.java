/*
 * Routes statement requests to the StatementOperations implementation obtained from Operations,
 * passing the caller's OnFetchData along. Most methods forward their arguments unchanged. The
 * transaction-detail path picks a loader from the transaction's type and, for some types, its
 * subtype. It then runs the loader's Response through loadStatementTransactionDetails, which swaps
 * the StatementTransactionViewable payload for a detail view built with the preference helper
 * before calling the caller's callback. Transaction types without a dedicated loader get their
 * view built locally, with no request.
 */
package com.normevo.miromarlbc.dao.statement;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

public class StatementManager {
    private final Context context;
    /**
     * Package-private and non-final, so code in this package can reassign it after construction.
     */
    StatementOperations statementOperations;
    /**
     * Built from the constructor's context and handed to every getStatementTransactionDetailView
     * call made here.
     */
    BasePreferenceHelper prefHelper;

    public StatementManager(Context context) {
        this.context = context;
        statementOperations = Operations.getStatementOperations();
        prefHelper = new BasePreferenceHelper(context);
    }

    /**
     * Plain pass-throughs, like the byte and credit-book loaders below: results reach callback
     * exactly as the operations layer delivers them.
     */
    public void loadStatements(int memberId, final OnFetchData callback) {
        statementOperations.loadStatements(memberId, callback);
    }

    public void loadStatement(int memberId, String statementDate, final OnFetchData callback) {
        statementOperations.loadStatement(memberId, statementDate, callback);
    }

    public void loadRecentMinimums(int memberId, final OnFetchData callback) {
        statementOperations.loadRecentMinimums(memberId, callback);
    }

    public void loadRecentActivity(int memberId, final OnFetchData callback) {
        statementOperations.loadRecentActivity(memberId, callback);
    }

    /**
     * The outer switch is on getTransactionType; for types 6, 8, 9 and 40 an inner switch on
     * getTransactionSubType picks the loader. Every loader's reply goes through
     * loadStatementTransactionDetails, which adds the detail view and then calls callback.
     * Example: type 8 with subtype 2 calls loadStatementTransactionDetailAsRoomsDeposit. Type 8
     * with subtype 3 matches no inner case, so no request is made and callback is not called.
     */
    public void loadStatementTransactionDetailView(final StatementTransaction statementTransaction, final OnFetchData callback) {

        int transactionType = statementTransaction.getTransactionType();
        statementTransaction.getStatementProperties();
        switch (transactionType) {

            // The adjustment reply goes to loadStatementTransactionDetails without an isValid
            // check. A reply whose payload is null or not a StatementTransactionViewable ends in
            // that method's catch, which sets the code to "00".
            case 2:
                statementOperations.loadStatementTransactionDetailAsAdjustment(statementTransaction, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        loadStatementTransactionDetails(response, statementTransaction, callback);
                    }
                });
                break;
            // For types 1, 4 and 5, an invalid reply is passed to callback untouched, keeping its
            // own code and payload; only valid replies are converted into a detail view.
            case 1:
                statementOperations.loadStatementTransactionDetailAsBillRunCharge(statementTransaction, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            loadStatementTransactionDetails(response, statementTransaction, callback);
                        } else {
                            callback.receivedData(response);
                        }
                    }
                });
                break;
            case 4:
                statementOperations.loadStatementTransactionDetailAsPayment(statementTransaction, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            loadStatementTransactionDetails(response, statementTransaction, callback);
                        } else {
                            callback.receivedData(response);
                        }
                    }
                });
                break;
            case 5:
                statementOperations.loadStatementTransactionDetailAsFinanceCharge(statementTransaction, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            loadStatementTransactionDetails(response, statementTransaction, callback);
                        } else {
                            callback.receivedData(response);
                        }
                    }
                });
                break;
            case 8:
                int roomTransactionSubType = statementTransaction.getTransactionSubType();
                // Only subtypes 1 and 2 have loaders here; the inner break leaves only the inner
                // switch, and the following break then leaves the outer one.
                switch (roomTransactionSubType) {
                    case 1:
                        statementOperations.loadStatementTransactionDetailAsRoomsFolio(statementTransaction, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                loadStatementTransactionDetails(response, statementTransaction, callback);
                            }
                        });
                        break;
                    case 2:
                        statementOperations.loadStatementTransactionDetailAsRoomsDeposit(statementTransaction, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                loadStatementTransactionDetails(response, statementTransaction, callback);
                            }
                        });
                        break;
                }
                break;
            case 9:
                int marinaTransactionSubType = statementTransaction.getTransactionSubType();
                switch (marinaTransactionSubType) {
                    case 1:
                        statementOperations.loadStatementTransactionDetailAsMarinaFolio(statementTransaction, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                loadStatementTransactionDetails(response, statementTransaction, callback);
                            }
                        });
                        break;
                    case 2:
                        statementOperations.loadStatementTransactionDetailAsMarinaDeposit(statementTransaction, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                loadStatementTransactionDetails(response, statementTransaction, callback);
                            }
                        });
                        break;
                }
                break;
            case 3:
                statementOperations.loadStatementTransactionDetailAsCheck(statementTransaction, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        loadStatementTransactionDetails(response, statementTransaction, callback);
                    }
                });
                break;
            case 40:
                int subType = statementTransaction.getTransactionSubType();
                switch (subType) {
                    case 1:
                        statementOperations.loadStatementTransactionDetailAsPOAFolio(statementTransaction, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                loadStatementTransactionDetails(response, statementTransaction, callback);
                            }
                        });
                        break;
                    case 2:
                        statementOperations.loadStatementTransactionDetailAsPOADeposit(statementTransaction, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                loadStatementTransactionDetails(response, statementTransaction, callback);
                            }
                        });
                        break;
                }
                break;
            case 6:
                int banquetTransactionSubType = statementTransaction.getTransactionSubType();
                switch (banquetTransactionSubType) {
                    case 1:
                        statementOperations.loadStatementTransactionDetailAsBanquetFunctionFolio(statementTransaction, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                loadStatementTransactionDetails(response, statementTransaction, callback);
                            }
                        });
                        break;
                    // Banquet subtype 3 reuses loadStatementTransactionDetailAsCheck, the same
                    // loader that transaction type 3 uses.
                    case 3:
                        statementOperations.loadStatementTransactionDetailAsCheck(statementTransaction, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                loadStatementTransactionDetails(response, statementTransaction, callback);
                            }
                        });
                        break;
                    case 6:
                        statementOperations.loadStatementTransactionDetailAsBanquetFunctionDeposit(statementTransaction, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                loadStatementTransactionDetails(response, statementTransaction, callback);
                            }
                        });
                        break;
                }
                break;
            case 12:
                statementOperations.loadStatementTransactionDetailAsAutomatedCharge(statementTransaction, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        loadStatementTransactionDetails(response, statementTransaction, callback);
                    }
                });
                break;
            // Neither a request nor a local view is made for this type, so callback receives
            // nothing.
            case 14:
                // No detail view is loaded for this transaction type.
                break;
            // Any other type, for example 7 or 10, skips the operations layer and builds the view
            // from the transaction itself through loadStatementTransactionDetail.
            default:
                loadStatementTransactionDetail(statementTransaction, callback);
        }

    }

    /**
     * Builds a new Response with code "20" whose payload is the transaction's own detail view. It
     * calls callback synchronously, before this method returns.
     */
    public void loadStatementTransactionDetail(StatementTransaction statementTransaction, OnFetchData callback) {
        Response response = new Response();
        response.setResponseCode("20");
        // The transaction is both the receiver and the first argument of
        // getStatementTransactionDetailView.
        response.setResponse(statementTransaction.getStatementTransactionDetailView(statementTransaction, prefHelper));
        callback.receivedData(response);
    }

    /**
     * Reuses the loader's Response object: its payload is cast to StatementTransactionViewable and
     * replaced by the view that object builds for statementTransaction. callback is then called
     * once, whether the conversion succeeded or any Exception was caught.
     */
    public void loadStatementTransactionDetails(Response response, StatementTransaction statementTransaction, OnFetchData callback) {
        try {
            if (statementTransaction != null) {
                StatementTransactionViewable statementTransactionViewable = (StatementTransactionViewable) response.getResponse();
                response.setResponse(statementTransactionViewable.getStatementTransactionDetailView(statementTransaction, prefHelper));
            } else {
                // With a null transaction, the loader's payload is left in place and only the code
                // changes to "00".
                response.setResponseCode("00");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            response.setResponseCode("00");
        }
        callback.receivedData(response);
    }

    /**
     * accountTypeId may be null; it and the other arguments reach the operations layer unchanged.
     */
    public void loadStatementBytes(int memberId, String statementDate, Integer accountTypeId, final OnFetchData callback) {
        statementOperations.loadStatementBytes(memberId, statementDate, accountTypeId, callback);
    }

    public void loadCreditBooks(int memberId, boolean isForAccountType, String startDate, String endDate, OnFetchData callback) {
        statementOperations.loadCreditBooks(memberId, isForAccountType, startDate, endDate, callback);
    }
}
