/*
 * Bundles a list of Payment entries with the one PaymentInstrument that pays them all. Both fields
 * are null until set and are stored as the same objects they were given.
 */
package com.normevo.miromarlbc.model.payment;

import java.util.ArrayList;

/**
 * The payments made together with one payment instrument.
 */
public class PaymentGroup {
    /**
     * Every Payment in this list is meant to be paid with the single instrument held below.
     */
    private ArrayList<Payment> payments;
    private PaymentInstrument paymentInstrument;

    public ArrayList<Payment> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<Payment> payments) {
        this.payments = payments;
    }

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(PaymentInstrument paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }
}
