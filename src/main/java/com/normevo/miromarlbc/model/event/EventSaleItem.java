/*
 * Holds one sale item of an event together with the member's choice of it. Price, discount and
 * quantity are boxed Doubles and the id is a boxed Integer, so each may be null.
 * EventAttendee.priceFromSalesItems treats a null price or discount as nothing and a null or zero
 * quantity as one.
 */
package com.normevo.miromarlbc.model.event;

/**
 * A sale item of an event (a menu item or a head count item), with what the member chose;
 * quantity and selected are set on the device.
 */
public class EventSaleItem {
    private Integer eventSalesItemId;
    private String menuItemName;
    private Double price;
    private Double discount;
    /**
     * When true, priceFromSalesItems counts the item once, whatever quantity holds.
     */
    private boolean isHeadCountItem;
    private Double quantity;
    /**
     * Defaults to false, so an item adds nothing to an attendee's total until it is selected.
     */
    private boolean selected;

    public Integer getEventSalesItemId() {
        return eventSalesItemId;
    }

    public void setEventSalesItemId(Integer eventSalesItemId) {
        this.eventSalesItemId = eventSalesItemId;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public void setMenuItemName(String menuItemName) {
        this.menuItemName = menuItemName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public boolean getIsHeadCountItem() {
        return isHeadCountItem;
    }

    public void setIsHeadCountItem(boolean isHeadCountItem) {
        this.isHeadCountItem = isHeadCountItem;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
