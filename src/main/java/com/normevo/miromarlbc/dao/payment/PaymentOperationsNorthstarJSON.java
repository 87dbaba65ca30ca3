/*
 * Implements each payment operation in three steps: take the service from
 * NetworkOperations.get(callback), call the matching endpoint, and enqueue the call with
 * getCallBack. Most methods wrap the caller's callback with parsingTo, naming the model class the
 * payload is read as. makePayment alone passes the callback directly. The request is queued rather
 * than run inline, so each method returns before its callback can run.
 */
package com.normevo.miromarlbc.dao.payment;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.statement.SurchargesWrapper;
import com.normevo.miromarlbc.model.BankAccountType;
import com.normevo.miromarlbc.model.CreditCardType;
import com.normevo.miromarlbc.model.payment.MemberACHAccount;
import com.normevo.miromarlbc.model.payment.MemberCreditCard;
import com.normevo.miromarlbc.model.payment.Payment;
import com.normevo.miromarlbc.model.payment.PaymentGroup;
import com.normevo.miromarlbc.model.payment.PaymentInstrument;
import com.normevo.miromarlbc.model.payment.PaymentProperties;

import static com.normevo.miromarlbc.utils.NorthstarJSON.parsingTo;

/**
 * PaymentOperations over the club server's JSON services.
 */
public class PaymentOperationsNorthstarJSON extends NetworkOperations implements PaymentOperations {

    /**
     * Passes the client to NetworkOperations; this class keeps no state of its own.
     */
    public PaymentOperationsNorthstarJSON(Client client) {
        super(client);
    }

    @Override
    public void loadPaymentProperties(OnFetchData callback) {
        // The payload goes through parsingTo with PaymentProperties as the target type before the
        // caller's callback gets it.
        super.get(callback).loadPaymentProperties().enqueue(super.getCallBack(parsingTo(PaymentProperties.class, callback)));
    }

    @Override
    public void loadDuePayments(int memberId, OnFetchData callback) {
        // memberId is passed to the endpoint as an int, unlike the spa calls, which convert ids to
        // strings first.
        super.get(callback).loadDuePayments(memberId).enqueue(super.getCallBack(parsingTo(Payment.class, callback)));
    }

    @Override
    public void loadPaymentInstruments(int memberId, OnFetchData callback) {
        super.get(callback).loadPaymentInstruments(memberId).enqueue(super.getCallBack(parsingTo(PaymentInstrument.class, callback)));
    }

    @Override
    public void getSurcharge(PaymentGroup paymentGroup, OnFetchData callback) {
        // The target here is SurchargesWrapper from the statement package, not a payment model.
        super.get(callback).getSurcharge(paymentGroup).enqueue(super.getCallBack(parsingTo(SurchargesWrapper.class, callback)));
    }

    @Override
    public void makePayment(PaymentGroup paymentGroup, OnFetchData callback) {
        // There is no parsingTo here, so the callback gets the payload as getCallBack leaves it.
        super.get(callback).makePayment(paymentGroup).enqueue(super.getCallBack(callback));
    }

    @Override
    public void loadCreditCardTypes(OnFetchData callback) {
        // Parsed with CreditCardType as the target type; this call takes no member id.
        super.get(callback).loadCreditCardTypes().enqueue(super.getCallBack(parsingTo(CreditCardType.class, callback)));
    }

    @Override
    public void loadBankAccountTypes(OnFetchData callback) {
        super.get(callback).loadBankAccountTypes().enqueue(super.getCallBack(parsingTo(BankAccountType.class, callback)));
    }

    /**
     * A valid reply carries the new card as a PaymentInstrument.
     */
    @Override
    public void createCreditCard(MemberCreditCard memberCreditCard, OnFetchData callback) {
        super.get(callback).createCreditCard(memberCreditCard).enqueue(super.getCallBack(parsingTo(PaymentInstrument.class, callback)));
    }

    /**
     * A valid reply carries the new account as a PaymentInstrument.
     */
    @Override
    public void createACHAccount(MemberACHAccount memberACHAccount, OnFetchData callback) {
        super.get(callback).createACHAccount(memberACHAccount).enqueue(super.getCallBack(parsingTo(PaymentInstrument.class, callback)));
    }
}
