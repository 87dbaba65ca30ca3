package com.normevo.miromarlbc.model.payment;

/**
 * How the details of a statement transaction are shown.
 */
public class StatementTransactionProperties {
    private boolean showQuantityForOneItem;

    public boolean isShowQuantityForOneItem() {
        return showQuantityForOneItem;
    }

    public void setShowQuantityForOneItem(boolean showQuantityForOneItem) {
        this.showQuantityForOneItem = showQuantityForOneItem;
    }
}
