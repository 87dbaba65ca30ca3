package com.normevo.miromarlbc.model.payment;

/**
 * An amount due by receivable type; when paying, the amount the member pays towards it.
 * edtTextAmount is what the member typed and is not sent.
 */
public class Payment {
    /**
     * Payment source of a payment made in the app.
     */
    public static final int AR_PAYMENT_SOURCE_APP = 3;

    private int memberId;
    private ReceivableType receivableType;
    private Double amount;
    private String paymentDate;
    private int paymentSource;
    private transient double edtTextAmount;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public ReceivableType getReceivableType() {
        return receivableType;
    }

    public void setReceivableType(ReceivableType receivableType) {
        this.receivableType = receivableType;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * MM/dd/yyyy.
     */
    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public int getPaymentSource() {
        return paymentSource;
    }

    public void setPaymentSource(int paymentSource) {
        this.paymentSource = paymentSource;
    }

    public double getEdtTextAmount() {
        return edtTextAmount;
    }

    public void setEdtTextAmount(double edtTextAmount) {
        this.edtTextAmount = edtTextAmount;
    }
}
