/*
 * Holds one activity booking on top of the shared SportsReservation data: the booking type, an
 * optional trainer, the players with their resources, whether a partner is wanted, whether the
 * booking may be edited, and the owner's name. Each ActivitySlot can carry one of these, and
 * ActivityReservationMemberSearch is built from one.
 */
package com.normevo.miromarlbc.dao.activities;

import java.util.ArrayList;

public class ActivityReservation extends SportsReservation {
    private boolean lookingForPartner = false;
    /**
     * Not initialised here, so it stays null until setPlayers is called; the getter returns this
     * same list object, so changes made through it are seen by the reservation.
     */
    private ArrayList<PlayerActivity> players;
    private ActivityReservationType reservationType;
    private Trainer trainer;
    private boolean editable;
    /**
     * Starts as an empty string rather than null, so callers can read it before any owner name is
     * set.
     */
    private String reservationOwnerName = "";

    public boolean isLookingForPartner() {
        return lookingForPartner;
    }

    public void setLookingForPartner(boolean lookingForPartner) {
        this.lookingForPartner = lookingForPartner;
    }

    public ArrayList<PlayerActivity> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<PlayerActivity> players) {
        this.players = players;
    }

    public ActivityReservationType getReservationType() {
        return reservationType;
    }

    public void setReservationType(ActivityReservationType reservationType) {
        this.reservationType = reservationType;
    }

    public Trainer getTrainer() {
        return trainer;
    }

    public void setTrainer(Trainer trainer) {
        this.trainer = trainer;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getReservationOwnerName() {
        return reservationOwnerName;
    }

    public void setReservationOwnerName(String reservationOwnerName) {
        this.reservationOwnerName = reservationOwnerName;
    }

}
