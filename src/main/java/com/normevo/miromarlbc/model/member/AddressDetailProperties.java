/*
 * Holds six flags, one per part of an address, saying whether the club shows that part. Each
 * defaults to false, so a part stays hidden until its flag is set.
 */
package com.normevo.miromarlbc.model.member;

/**
 * Which parts of an address the club shows.
 */
public class AddressDetailProperties {
    private boolean showTitle;
    private boolean showCompany;
    /**
     * There are no separate flags for the lines, city, state, country or postal code of Address.
     */
    private boolean showAddress;
    private boolean showEmail;
    private boolean showPhone;
    private boolean showFax;

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isShowCompany() {
        return showCompany;
    }

    public void setShowCompany(boolean showCompany) {
        this.showCompany = showCompany;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public boolean isShowEmail() {
        return showEmail;
    }

    public void setShowEmail(boolean showEmail) {
        this.showEmail = showEmail;
    }

    public boolean isShowPhone() {
        return showPhone;
    }

    public void setShowPhone(boolean showPhone) {
        this.showPhone = showPhone;
    }

    public boolean isShowFax() {
        return showFax;
    }

    public void setShowFax(boolean showFax) {
        this.showFax = showFax;
    }
}
