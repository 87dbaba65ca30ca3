/*
 * Carries an event reservation to and from the event operations. It is passed whole to
 * createReservation, cancelReservation, deleteReservation and the one-argument
 * loadValidatedAttendee. Its lists hold the schedule days and the attendees, and there is one
 * seating per reservation. A reservation can hold sub-reservations of the same type, so a booking
 * can nest others to whatever depth the data holds.
 */
package com.normevo.miromarlbc.dao.events;

import com.normevo.miromarlbc.model.event.EventAttendee;
import com.normevo.miromarlbc.model.event.EventSchedule;
import com.normevo.miromarlbc.model.event.EventSeating;
import java.util.ArrayList;

/**
 * A member's reservation of an event: the days and seating booked and who attends.
 */
public class EventReservation {
    private int reservationId;
    /**
     * Unlike the other ids, eventId is an Integer, so it can be null when no event is set;
     * unboxing a null into an int throws a NullPointerException.
     */
    private Integer eventId;
    /**
     * An int, so it reads 0 when unset rather than null.
     */
    private int memberId;
    private String firstName;
    private String lastName;
    private String status;
    private boolean editableReservation;
    /**
     * The lists stay null until set, and the getters return the stored lists, not copies, so
     * changes made by a caller land in this reservation.
     */
    private ArrayList<EventSchedule> eventSchedule;
    private EventSeating eventSeating;
    private ArrayList<EventAttendee> eventAttendees;
    /**
     * Each sub-reservation is a full EventReservation with its own lists, so code walking them
     * must recurse and check every list for null.
     */
    private ArrayList<EventReservation> subReservations;
    private boolean publishReservation;
    private String comments;

    public int getReservationId() {
        return reservationId;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isEditableReservation() {
        return editableReservation;
    }

    public void setEditableReservation(boolean editableReservation) {
        this.editableReservation = editableReservation;
    }

    public ArrayList<EventSchedule> getEventSchedule() {
        return eventSchedule;
    }

    public void setEventSchedule(ArrayList<EventSchedule> eventSchedule) {
        this.eventSchedule = eventSchedule;
    }

    public EventSeating getEventSeating() {
        return eventSeating;
    }

    public void setEventSeating(EventSeating eventSeating) {
        this.eventSeating = eventSeating;
    }

    public ArrayList<EventAttendee> getEventAttendees() {
        return eventAttendees;
    }

    public void setEventAttendees(ArrayList<EventAttendee> eventAttendees) {
        this.eventAttendees = eventAttendees;
    }

    public ArrayList<EventReservation> getSubReservations() {
        return subReservations;
    }

    public void setSubReservations(ArrayList<EventReservation> subReservations) {
        this.subReservations = subReservations;
    }

    public boolean isPublishReservation() {
        return publishReservation;
    }

    public void setPublishReservation(boolean publishReservation) {
        this.publishReservation = publishReservation;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
