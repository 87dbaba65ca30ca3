package com.normevo.miromarlbc.dao.teetime;

import com.normevo.miromarlbc.dao.activities.SportsReservation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A tee-time reservation with its players and how the viewing member stands to it (owner, in it,
 * invited as a buddy); selected and selectedIndex are kept on the device when the member picks it
 * from a list. Serializable: it travels in a Bundle inside
 * ReservationTeeTimeMemberSearchMultiReservation.
 */
public class ReservationTeeTime extends SportsReservation implements Serializable {
    private int courseId;
    private ArrayList<PlayerTeeTime> players;
    private boolean reservationOwner;
    private boolean viewerReservation;
    private boolean viewerIsInvitedBuddy;
    private boolean selected;
    private int selectedIndex;

    public ArrayList<PlayerTeeTime> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<PlayerTeeTime> players) {
        this.players = players;
    }

    public boolean isReservationOwner() {
        return reservationOwner;
    }

    public void setReservationOwner(boolean reservationOwner) {
        this.reservationOwner = reservationOwner;
    }

    public boolean isViewerReservation() {
        return viewerReservation;
    }

    public void setViewerReservation(boolean viewerReservation) {
        this.viewerReservation = viewerReservation;
    }

    public boolean isViewerIsInvitedBuddy() {
        return viewerIsInvitedBuddy;
    }

    public void setViewerIsInvitedBuddy(boolean viewerIsInvitedBuddy) {
        this.viewerIsInvitedBuddy = viewerIsInvitedBuddy;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
