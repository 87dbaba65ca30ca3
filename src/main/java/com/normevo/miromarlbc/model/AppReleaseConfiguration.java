package com.normevo.miromarlbc.model;

/**
 * The newest release of the app and whether updating to it is required.
 */
public class AppReleaseConfiguration {
    private String updateMessage;
    private boolean androidUpdateMandatory;

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public boolean isAndroidUpdateMandatory() {
        return androidUpdateMandatory;
    }

    public void setAndroidUpdateMandatory(boolean androidUpdateMandatory) {
        this.androidUpdateMandatory = androidUpdateMandatory;
    }
}
