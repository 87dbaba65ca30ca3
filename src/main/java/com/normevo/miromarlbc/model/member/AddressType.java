/*
 * Holds one address type as an id and a name. Its addressTypeId is the value Address.addressTypeId
 * holds, and its name is the value Address.addressTypeName repeats.
 */
package com.normevo.miromarlbc.model.member;

/**
 * A kind of address (home, business, ...).
 */
public class AddressType {
    private int addressTypeId;
    private String addressTypeName;

    public int getAddressTypeId() {
        return addressTypeId;
    }

    public void setAddressTypeId(int addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public String getAddressTypeName() {
        return addressTypeName;
    }

    public void setAddressTypeName(String addressTypeName) {
        this.addressTypeName = addressTypeName;
    }
}
