/*
 * Plain data holder for one detail row, with getters and setters only. amount is a primitive
 * double, so an unset amount reads as 0.0, while quantity is a boxed Integer that stays null when
 * absent, which tells a missing quantity apart from zero.
 */
package com.normevo.miromarlbc.fragments.statements.transactiondetails;

/**
 * A row of a transaction detail screen; cellType (1 to 7) picks its layout.
 */
public class StatementTransactionSectionRow {
    private int cellType;
    private String subTitle;
    private String description;
    private double amount;
    private Integer quantity;

    public int getCellType() {
        return cellType;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
