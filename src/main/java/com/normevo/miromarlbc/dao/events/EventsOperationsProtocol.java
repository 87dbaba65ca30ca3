/*
 * Declares the event calls a data source must provide. Every method returns void, so results reach
 * the caller only through the OnFetchData passed last. Calls that change a reservation take the
 * whole EventReservation, while lookups take plain ids.
 */
package com.normevo.miromarlbc.dao.events;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.model.event.EventAttendee;

/**
 * Event listing, detail and reservation operations. Every method answers only through its
 * callback.
 */
public interface EventsOperationsProtocol {

    void loadUpcommingEvents(int familyMemberId, OnFetchData callback);

    void loadUpcommingEventsWithMemberReservations(int memberId, OnFetchData callback);

    void loadEvents(EventSearchCriteria eventSearchCriteria, OnFetchData callback);

    void loadFilteredEvents(int siteId, OnFetchData callback);

    void loadFilteredEventsWithMemberReservations(int customerId, OnFetchData callback);

    void loadEventDetail(int eventId, OnFetchData callback);

    void createReservation(EventReservation eventReservation, OnFetchData callback);

    void cancelReservation(EventReservation eventReservation, OnFetchData callback);

    void deleteReservation(EventReservation eventReservation, OnFetchData callback);

    void loadEventProperties(int eventId, OnFetchData callback);

    /**
     * One of two overloads. This one takes the event id, two dates as strings and one attendee;
     * the next takes only a reservation.
     */
    void loadValidatedAttendee(int eventId, String reservationStartDate, String reservationCreateDate, EventAttendee eventAttendee, OnFetchData callback);

    void loadValidatedAttendee(EventReservation eventReservation, OnFetchData callback);

    /**
     * reservationDate is an int here, while the dates in the event criteria types are strings.
     */
    void loadPublishedReservations(int eventId, int reservationDate, int duration, OnFetchData callback);

    void loadEventReservationsOfMember(int familyMemberId, int eventId, OnFetchData callback);

    void loadReservationById(int reservationId, OnFetchData callback);

    void loadQuickSelect(int eventId, int reservationId, OnFetchData callback);

    void loadEventTypes(int siteId, OnFetchData callback);

    void loadUpComingEventsProperties(OnFetchData callBack);

    void getUpComingEventsByFilter(UpcomingEventCriteria upcomingEventCriteria, OnFetchData callBack);
}
