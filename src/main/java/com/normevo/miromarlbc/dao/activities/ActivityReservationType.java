/*
 * Describes one kind of activity booking: its id and name, whether it is the default choice,
 * whether a trainer must be chosen, and an ignoreCharges value.
 */
package com.normevo.miromarlbc.dao.activities;

import com.google.gson.annotations.SerializedName;

public class ActivityReservationType {
    private Integer reservationTypeId;
    private String reservationTypeName;
    /**
     * Gson reads and writes this field under the JSON key "default", a name a Java field cannot
     * have because it is a keyword.
     */
    @SerializedName("default")
    private boolean isDefault = false;
    private boolean trainerMandatory = false;
    /**
     * Kept as a plain int, not a boolean, and nothing here interprets its values.
     */
    private int ignoreCharges;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public Integer getReservationTypeId() {
        return reservationTypeId;
    }

    public void setReservationTypeId(Integer reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
    }

    public String getReservationTypeName() {
        return reservationTypeName;
    }

    public void setReservationTypeName(String reservationTypeName) {
        this.reservationTypeName = reservationTypeName;
    }

    public boolean isTrainerMandatory() {
        return trainerMandatory;
    }

    public void setTrainerMandatory(boolean trainerMandatory) {
        this.trainerMandatory = trainerMandatory;
    }

    public int getIgnoreCharges() {
        return ignoreCharges;
    }

    public void setIgnoreCharges(int ignoreCharges) {
        this.ignoreCharges = ignoreCharges;
    }
}
