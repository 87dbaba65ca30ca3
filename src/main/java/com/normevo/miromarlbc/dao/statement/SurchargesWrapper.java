package com.normevo.miromarlbc.dao.statement;

import java.util.ArrayList;

/**
 * The surcharges of a payment group, per account, and who the payment goes to.
 */
public class SurchargesWrapper {
    private String payTo;
    private ArrayList<SurchargeCharge> recentCharges;

    public String getPayTo() {
        return payTo;
    }

    public void setPayTo(String payTo) {
        this.payTo = payTo;
    }

    public ArrayList<SurchargeCharge> getRecentCharges() {
        return recentCharges;
    }

    public void setRecentCharges(ArrayList<SurchargeCharge> recentCharges) {
        this.recentCharges = recentCharges;
    }
}
