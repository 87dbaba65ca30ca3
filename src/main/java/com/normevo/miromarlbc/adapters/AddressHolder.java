package com.normevo.miromarlbc.adapters;

/**
 * One tab of the addresses strip: the address's name (its title or type) and whether it is the
 * selected one.
 */
public class AddressHolder {
    private String addressName;
    private boolean selected;

    public AddressHolder(String addressName, boolean selected) {
        this.addressName = addressName;
        this.selected = selected;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
