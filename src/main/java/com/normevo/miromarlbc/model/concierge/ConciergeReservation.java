/*
 * Holds one row of a reservation list in plain mutable fields. A row is either a heading, with
 * section true and sectionName set, or a reservation, and one class serves both so they can share
 * a list. The cancel and delete flags are independent booleans that nothing here ties together, so
 * every combination can occur.
 */
package com.normevo.miromarlbc.model.concierge;

/**
 * A reservation of the member in any area (tee time, event, dining, ...) as the reservation
 * lists and club activity show it, or a section heading of such a list. activityType tells the area.
 * cancelReservationText, deleteForMeEnabled and ignoreWarning are set on the device when
 * cancelling.
 */
public class ConciergeReservation {
    /**
     * Nothing forces reservationId or activityType to be set on a heading row, so a row with
     * section true may carry 0 in both.
     */
    private int reservationId;
    private int activityType;
    private String displayMessage;
    private String clubActivityText;
    /**
     * displayMessage, clubActivityText and statusText are separate Strings. None is built from
     * another, and each stays null until set.
     */
    private String statusText;
    /**
     * section defaults to false, so a new instance counts as a reservation, not a heading, until
     * setSection(true) is called.
     */
    private boolean section;
    private String sectionName;
    /**
     * allowCancelReservation and allowPartialCancelReservation are separate flags. Nothing here
     * makes partial cancel imply full cancel or the reverse.
     */
    private boolean allowCancelReservation;
    private boolean allowPartialCancelReservation;
    private boolean showCancelReasonPopup;
    /**
     * cancelReasonMandatory is kept apart from showCancelReasonPopup, so it can be true while the
     * popup flag is false. Any rule linking the two lies with the code that reads them.
     */
    private boolean cancelReasonMandatory;
    /**
     * deleteForEveryOneEnabled and deleteForMeEnabled are also independent, so both can be true at
     * once.
     */
    private boolean deleteForEveryOneEnabled;
    private boolean deleteForMeEnabled;
    /**
     * Starts null and is not filled from any other text field of this class.
     */
    private String cancelReservationText;
    /**
     * Defaults to false, so it stays off unless a setter turns it on before the row is used.
     */
    private boolean ignoreWarning;

    public int getReservationId() {
        return reservationId;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getClubActivityText() {
        return clubActivityText;
    }

    public void setClubActivityText(String clubActivityText) {
        this.clubActivityText = clubActivityText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public boolean isAllowCancelReservation() {
        return allowCancelReservation;
    }

    public void setAllowCancelReservation(boolean allowCancelReservation) {
        this.allowCancelReservation = allowCancelReservation;
    }

    public boolean isAllowPartialCancelReservation() {
        return allowPartialCancelReservation;
    }

    public void setAllowPartialCancelReservation(boolean allowPartialCancelReservation) {
        this.allowPartialCancelReservation = allowPartialCancelReservation;
    }

    public boolean isShowCancelReasonPopup() {
        return showCancelReasonPopup;
    }

    public void setShowCancelReasonPopup(boolean showCancelReasonPopup) {
        this.showCancelReasonPopup = showCancelReasonPopup;
    }

    public boolean isCancelReasonMandatory() {
        return cancelReasonMandatory;
    }

    public void setCancelReasonMandatory(boolean cancelReasonMandatory) {
        this.cancelReasonMandatory = cancelReasonMandatory;
    }

    public boolean isDeleteForEveryOneEnabled() {
        return deleteForEveryOneEnabled;
    }

    public void setDeleteForEveryOneEnabled(boolean deleteForEveryOneEnabled) {
        this.deleteForEveryOneEnabled = deleteForEveryOneEnabled;
    }

    public boolean isDeleteForMeEnabled() {
        return deleteForMeEnabled;
    }

    public void setDeleteForMeEnabled(boolean deleteForMeEnabled) {
        this.deleteForMeEnabled = deleteForMeEnabled;
    }

    public String getCancelReservationText() {
        return cancelReservationText;
    }

    public void setCancelReservationText(String cancelReservationText) {
        this.cancelReservationText = cancelReservationText;
    }

    public boolean isIgnoreWarning() {
        return ignoreWarning;
    }

    public void setIgnoreWarning(boolean ignoreWarning) {
        this.ignoreWarning = ignoreWarning;
    }
}
