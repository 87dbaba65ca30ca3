/*
 * Identifies who is asking for sheet updates; requestForUpdates sends it.
 */
package com.normevo.miromarlbc.dao.teetime;

/**
 * Names the member and club a sheet request is made for.
 */
public class SheetRequestHeader {
    private int memberId;
    private int clientId;
    private boolean firstLanding;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public boolean isFirstLanding() {
        return firstLanding;
    }

    public void setFirstLanding(boolean firstLanding) {
        this.firstLanding = firstLanding;
    }

    /**
     * Only memberId is set here, so clientId stays 0 and firstLanding stays false until their
     * setters are called; set them before sending if they matter.
     */
    public SheetRequestHeader(int memberId) {
        this.memberId = memberId;
    }
}
