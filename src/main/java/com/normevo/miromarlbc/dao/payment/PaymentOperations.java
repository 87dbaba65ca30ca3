/*
 * Defines payment data access: properties, due payments, saved instruments, surcharge pricing,
 * paying, the card and bank account type lists, and adding a card or ACH account. Every method
 * returns void, so an implementation must answer by calling the callback.
 */
package com.normevo.miromarlbc.dao.payment;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.model.payment.MemberACHAccount;
import com.normevo.miromarlbc.model.payment.MemberCreditCard;
import com.normevo.miromarlbc.model.payment.PaymentGroup;

/**
 * Payment data operations. Every method reports its result through callback.
 */
public interface PaymentOperations {

    void loadPaymentProperties(OnFetchData callback);

    void loadDuePayments(int memberId, OnFetchData callback);

    void loadPaymentInstruments(int memberId, OnFetchData callback);

    void getSurcharge(PaymentGroup paymentGroup, OnFetchData callback);

    /**
     * The contract does not fix the shape of the reply; the JSON implementation hands it on
     * without parsing it into a model.
     */
    void makePayment(PaymentGroup paymentGroup, OnFetchData callback);

    void loadCreditCardTypes(OnFetchData callback);

    void loadBankAccountTypes(OnFetchData callback);

    void createCreditCard(MemberCreditCard memberCreditCard, OnFetchData callback);

    void createACHAccount(MemberACHAccount memberACHAccount, OnFetchData callback);
}
