/*
 * Gives screens one object for payment calls. The constructor takes a PaymentOperations from
 * Operations once, and each method hands its arguments and callback straight to it. Results
 * therefore arrive only through the OnFetchData given, shaped by whatever parsing that
 * implementation applies.
 */
package com.normevo.miromarlbc.dao.payment;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.model.payment.MemberACHAccount;
import com.normevo.miromarlbc.model.payment.MemberCreditCard;
import com.normevo.miromarlbc.model.payment.PaymentGroup;

/**
 * Facade over the PaymentOperations supplied by Operations; every method forwards its arguments
 * unchanged.
 */
public class PaymentManager {
    private final Context context;
    /**
     * Package-private and not final, so code in the same package can replace it; here it is set
     * once, in the constructor.
     */
    PaymentOperations paymentOperations;

    public PaymentManager(Context context) {
        this.context = context;
        // Fetched once at construction, so this manager keeps the implementation it got even if
        // Operations later hands out another.
        paymentOperations = Operations.getPaymentOperations();
    }

    public void loadPaymentProperties(OnFetchData callback) {
        paymentOperations.loadPaymentProperties(callback);
    }

    /**
     * memberId is forwarded as an int; nothing here checks that it is positive.
     */
    public void loadDuePayments(int memberId, OnFetchData callback) {
        paymentOperations.loadDuePayments(memberId, callback);
    }

    public void loadPaymentInstruments(int memberId, OnFetchData callback) {
        paymentOperations.loadPaymentInstruments(memberId, callback);
    }

    /**
     * Prices the group: a valid reply carries a SurchargesWrapper.
     */
    public void getSurcharge(PaymentGroup paymentGroup, OnFetchData callback) {
        paymentOperations.getSurcharge(paymentGroup, callback);
    }

    public void makePayment(PaymentGroup paymentGroup, OnFetchData callback) {
        // The group is passed on unchanged. In the JSON implementation this reply is not converted
        // into a model, unlike the other calls.
        paymentOperations.makePayment(paymentGroup, callback);
    }

    public void loadCreditCardTypes(OnFetchData callback) {
        paymentOperations.loadCreditCardTypes(callback);
    }

    public void loadBankAccountTypes(OnFetchData callback) {
        paymentOperations.loadBankAccountTypes(callback);
    }

    public void createCreditCard(MemberCreditCard memberCreditCard, OnFetchData callback) {
        paymentOperations.createCreditCard(memberCreditCard, callback);
    }

    public void createACHAccount(MemberACHAccount memberACHAccount, OnFetchData callback) {
        paymentOperations.createACHAccount(memberACHAccount, callback);
    }
}
