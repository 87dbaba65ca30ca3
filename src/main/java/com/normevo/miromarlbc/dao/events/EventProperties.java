/*
 * Holds the club's event settings as read from the server: three switches stored as ints and two
 * labels for screens to show.
 */
package com.normevo.miromarlbc.dao.events;

/**
 * Club settings of event reservations.
 */
public class EventProperties {
    /**
     * The switches are ints, not booleans, so callers compare against a number; an unset switch
     * reads 0.
     */
    private int allowChangeTimingsInExistingReservation;
    private int showAlertOnExistingReservation;
    private int showAvailabiltyCountOfSeating;
    /**
     * The labels are null until set, so a screen showing them must handle null.
     */
    private String existingReservationLabel;
    private String noRegistrationRequiredForEventLabel;

    public int getAllowChangeTimingsInExistingReservation() {
        return allowChangeTimingsInExistingReservation;
    }

    public void setAllowChangeTimingsInExistingReservation(int allowChangeTimingsInExistingReservation) {
        this.allowChangeTimingsInExistingReservation = allowChangeTimingsInExistingReservation;
    }

    public int getShowAlertOnExistingReservation() {
        return showAlertOnExistingReservation;
    }

    public void setShowAlertOnExistingReservation(int showAlertOnExistingReservation) {
        this.showAlertOnExistingReservation = showAlertOnExistingReservation;
    }

    public int getShowAvailabiltyCountOfSeating() {
        return showAvailabiltyCountOfSeating;
    }

    public void setShowAvailabiltyCountOfSeating(int showAvailabiltyCountOfSeating) {
        this.showAvailabiltyCountOfSeating = showAvailabiltyCountOfSeating;
    }

    /**
     * Returns the label as stored; this class supplies no default text.
     */
    public String getExistingReservationLabel() {
        return existingReservationLabel;
    }

    public void setExistingReservationLabel(String existingReservationLabel) {
        this.existingReservationLabel = existingReservationLabel;
    }

    public String getNoRegistrationRequiredForEventLabel() {
        return noRegistrationRequiredForEventLabel;
    }

    public void setNoRegistrationRequiredForEventLabel(String noRegistrationRequiredForEventLabel) {
        this.noRegistrationRequiredForEventLabel = noRegistrationRequiredForEventLabel;
    }
}
