package com.normevo.miromarlbc.model.registration;

/**
 * How the sign-up form shows one field: whether it is shown, whether it must be filled in, and the
 * label to show (null keeps the form's own).
 */
public class AddressItem {
    private boolean show;
    private boolean required;
    private String label;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
