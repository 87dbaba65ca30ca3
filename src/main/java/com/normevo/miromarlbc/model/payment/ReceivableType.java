package com.normevo.miromarlbc.model.payment;

/**
 * The kind of receivable a due payment is for, e.g. dues or charges.
 */
public class ReceivableType {
    private int receivableTypeId;
    private String name;

    public int getReceivableTypeId() {
        return receivableTypeId;
    }

    public void setReceivableTypeId(int receivableTypeId) {
        this.receivableTypeId = receivableTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
