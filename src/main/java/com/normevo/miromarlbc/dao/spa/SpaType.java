package com.normevo.miromarlbc.dao.spa;

/**
 * A kind of spa appointment (massage, facial...). With a holding area the member asks for a provider gender instead of a provider.
 */
public class SpaType {
    private int spaTypeId;
    private String spaTypeName;
    private boolean showHoldingArea;

    public int getSpaTypeId() {
        return spaTypeId;
    }

    public void setSpaTypeId(int spaTypeId) {
        this.spaTypeId = spaTypeId;
    }

    public String getSpaTypeName() {
        return spaTypeName;
    }

    public void setSpaTypeName(String spaTypeName) {
        this.spaTypeName = spaTypeName;
    }

    public boolean getShowHoldingArea() {
        return showHoldingArea;
    }

    public void setShowHoldingArea(boolean showHoldingArea) {
        this.showHoldingArea = showHoldingArea;
    }
}
