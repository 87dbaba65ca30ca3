/*
 * Two requests on a payment group: render its surcharge summary from a SurchargesWrapper, then
 * submit it for payment.
 */
package com.normevo.miromarlbc.fragments.statements.surcharge

import com.normevo.miromarlbc.dao.statement.SurchargesWrapper
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations
import com.normevo.miromarlbc.model.payment.PaymentGroup

interface SurchargePOperations:BasePresenterOperations {
    fun handleSurcharge(
        paymentGroup: PaymentGroup,
        recentUnbilledWrapper: SurchargesWrapper
    )
    fun processPayments(paymentGroup: PaymentGroup)
}
