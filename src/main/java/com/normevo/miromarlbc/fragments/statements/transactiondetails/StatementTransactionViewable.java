package com.normevo.miromarlbc.fragments.statements.transactiondetails;

import com.normevo.miromarlbc.dao.statement.StatementTransaction;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

/**
 * A transaction detail that can lay itself out as the detail screen's sections.
 */
public interface StatementTransactionViewable {
    StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper prefHelper);
}
