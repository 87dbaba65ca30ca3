/*
 * Gives screens one entry point for event data: each load, reservation and lookup call is handed
 * unchanged to the EventsOperationsProtocol obtained from Operations when the manager is built,
 * and the result comes back later through the OnFetchData callback. Two helpers work only on data
 * already fetched: filterEvents picks a subset of a loaded event list by keyword, location, type
 * and dates, and parseEventReservationsListToHashTable groups reservations by event id. Nothing
 * here caches results.
 */
package com.normevo.miromarlbc.dao.events;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.model.event.Event;
import com.normevo.miromarlbc.model.event.EventAttendee;
import com.normevo.miromarlbc.model.event.EventSchedule;
import com.normevo.miromarlbc.model.event.EventType;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class EventManager {
    /**
     * Chosen once in the constructor and shared by every delegating method, so the backend used
     * depends only on what Operations.getEventOperations returns.
     */
    private EventsOperationsProtocol eventsOperationsProtocol;
    private final Context context;

    public EventManager(Context context) {
        this.context = context;
        eventsOperationsProtocol = Operations.getEventOperations();
    }

    /**
     * These delegating methods return nothing; results reach the caller only through callback, so
     * callers must not expect data on return.
     */
    public void loadUpcommingEvents(int familyMemberId, OnFetchData callback) {
        eventsOperationsProtocol.loadUpcommingEvents(familyMemberId, callback);
    }

    public void loadUpcommingEventsWithMemberReservations(int memberId, OnFetchData callback) {
        eventsOperationsProtocol.loadUpcommingEventsWithMemberReservations(memberId, callback);
    }

    public void loadEvents(EventSearchCriteria eventSearchCriteria, OnFetchData callback) {
        eventsOperationsProtocol.loadEvents(eventSearchCriteria, callback);
    }

    public void loadFilteredEvents(int siteId, OnFetchData callback) {
        eventsOperationsProtocol.loadFilteredEvents(siteId, callback);
    }

    public void loadFilteredEventsWithMemberReservations(int customerId, OnFetchData callback) {
        eventsOperationsProtocol.loadFilteredEventsWithMemberReservations(customerId, callback);
    }

    public void loadEventDetail(int eventId, OnFetchData callback) {
        eventsOperationsProtocol.loadEventDetail(eventId, callback);
    }

    public void createReservation(EventReservation eventReservation, OnFetchData callback) {
        eventsOperationsProtocol.createReservation(eventReservation, callback);
    }

    public void cancelReservation(EventReservation eventReservation, OnFetchData callback) {
        eventsOperationsProtocol.cancelReservation(eventReservation, callback);
    }

    public void deleteReservation(EventReservation eventReservation, OnFetchData callback) {
        eventsOperationsProtocol.deleteReservation(eventReservation, callback);
    }

    public void loadEventProperties(int eventId, OnFetchData callback) {
        eventsOperationsProtocol.loadEventProperties(eventId, callback);
    }

    public void loadEventTypes(int siteId, OnFetchData callback) {
        eventsOperationsProtocol.loadEventTypes(siteId, callback);
    }

    public void loadValidatedAttendee(final int eventId,
                                      final String reservationStartDate,
                                      final String reservationCreateDate,
                                      final EventAttendee eventAttendee, OnFetchData callback) {
        eventsOperationsProtocol.loadValidatedAttendee(eventId, reservationStartDate, reservationCreateDate, eventAttendee, callback);
    }

    public void loadValidatedAttendee(EventReservation eventReservation, OnFetchData callback) {
        eventsOperationsProtocol.loadValidatedAttendee(eventReservation, callback);
    }

    /**
     * Arguments go through by position; in EventOperationsNorthStarJson the second and third are
     * named reservationDate and duration.
     */
    public void loadPublishedReservations(int eventId, int familyMemberId, int reservationStatus, OnFetchData callback) {
        eventsOperationsProtocol.loadPublishedReservations(eventId, familyMemberId, reservationStatus, callback);
    }

    public void loadEventReservationsOfMember(int familyMemberId, int eventId, OnFetchData callback) {
        eventsOperationsProtocol.loadEventReservationsOfMember(familyMemberId, eventId, callback);
    }

    public void loadReservationById(int reservationId, OnFetchData callback) {
        eventsOperationsProtocol.loadReservationById(reservationId, callback);
    }

    public void loadQuickSelect(int eventId, int reservationId, OnFetchData callback) {
        eventsOperationsProtocol.loadQuickSelect(eventId, reservationId, callback);
    }

    /**
     * Criteria are joined with OR, not AND: an event joins the result as soon as any one active
     * test passes, so keyword "gala" plus a location returns gala events anywhere and every event
     * at that location. An empty string or a null eventType turns a test off, but the strings must
     * be non-null because toLowerCase and equalsIgnoreCase are called on them. Returns a new list
     * in originalList order, and an empty list for null or empty input.
     */
    public synchronized ArrayList<Event> filterEvents(ArrayList<Event> originalList,
                                                      String queryKeyword, String locQueryKeyWord,
                                                      String fromDate, String toDate,
                                                      EventType eventType) {
        ArrayList<Event> finalList = new ArrayList<Event>();
        if (originalList != null && originalList.size() > 0) {

            for (Event event : originalList) {
                // Substring match with both sides lowercased: "Gala" matches "Summer gala night".
                // The keyword is not trimmed, so " gala" needs that leading space in the name.
                if (!queryKeyword.toLowerCase().equalsIgnoreCase("")) {
                    if (event.getEventName()
                            .toLowerCase()
                            .contains(queryKeyword.toLowerCase())) {
                        addInTempList(finalList, event);
                    }
                }

                // Location needs a whole-string match after trim and case folding: " Pool "
                // matches "pool", but "Pool" does not match "Pool Deck".
                if (!locQueryKeyWord.toLowerCase().trim().equalsIgnoreCase("")) {
                    if (event.getLocationName().toLowerCase().trim()
                            .equalsIgnoreCase(locQueryKeyWord.toLowerCase().trim())) {
                        addInTempList(finalList, event);
                    }
                }

                if (eventType != null) {
                    // Only the type ids are compared, not the EventType objects.
                    if (event.getEventTypeId() == eventType.getEventTypeId()) {
                        addInTempList(finalList, event);
                    }
                }

                // getEventDetail must be non-null; a null schedule list only skips the date tests
                // for this event.
                if (event.getEventDetail().getEventSchedules() != null) {

                    for (EventSchedule schedule : event.getEventDetail().getEventSchedules()) {
                        // Schedule dates are passed to Utilities with MM/dd/yyyy for both
                        // patterns, while the bounds below use MMM dd yyyy then MM/dd/yyyy, so the
                        // bounds are expected in the MMM dd yyyy form.
                        Date itemDateInDate = Utilities.getFormattedDateInDate(schedule.getScheduleDate(), "MM/dd/yyyy", "MM/dd/yyyy");

                        // With both bounds set, the event is added when compareDates(from, item)
                        // is zero or positive and compareDates(to, item) is zero or negative. The
                        // bounds are parsed again for every schedule. One passing schedule is
                        // enough, and addInTempList ignores later ones.
                        if (!fromDate.equalsIgnoreCase("") && !toDate.equalsIgnoreCase("")) {

                            Date fromDateInDate = Utilities.getFormattedDateInDate(fromDate,
                                    "MMM dd yyyy", "MM/dd/yyyy");
                            Date toDateInDate = Utilities.getFormattedDateInDate(toDate,
                                    "MMM dd yyyy", "MM/dd/yyyy");

                            int firstCompare = Utilities.compareDates(fromDateInDate, itemDateInDate);
                            int secondCompare = Utilities.compareDates(toDateInDate, itemDateInDate);

                            if ((firstCompare == 0 || firstCompare > 0)
                                    && (secondCompare == 0 || secondCompare < 0)) {
                                addInTempList(finalList, event);

                            }
                        } else if (!fromDate.equalsIgnoreCase("")) {
                            // Only a from bound: the same from test as above, with no upper limit.
                            Date fromDateInDate = Utilities.getFormattedDateInDate(fromDate,
                                    "MMM dd yyyy", "MM/dd/yyyy");

                            int firstCompare = Utilities.compareDates(fromDateInDate, itemDateInDate);

                            if (firstCompare == 0 || firstCompare > 0) {
                                addInTempList(finalList, event);
                            }
                        } else if (!toDate.equalsIgnoreCase("")) {
                            // Only a to bound: the same to test alone.
                            Date toDateInDate = Utilities.getFormattedDateInDate(toDate,
                                    "MMM dd yyyy", "MM/dd/yyyy");

                            int secondCompare = Utilities.compareDates(toDateInDate, itemDateInDate);
                            if (secondCompare == 0 || secondCompare < 0) {
                                addInTempList(finalList, event);
                            }
                        }

                    }
                }
            }
        }
        return finalList;

    }

    /**
     * Deduplicates with List.contains, which scans the list and uses Event.equals, so an event
     * passing several tests or schedules appears once; each add costs a scan of the result so far.
     */
    private void addInTempList(ArrayList<Event> tempList, Event event) {
        if (!tempList.contains(event)) {
            tempList.add(event);
        }
    }

    /**
     * Groups reservations by getEventId and keeps input order within each group: event ids 5, 7, 5
     * give {5: [first, third], 7: [second]}. Null or empty input yields an empty table, never
     * null. Hashtable keeps no key order.
     */
    public Hashtable<Integer, ArrayList<EventReservation>> parseEventReservationsListToHashTable(
            ArrayList<EventReservation> eventReservations) {
        Hashtable<Integer, ArrayList<EventReservation>> eventReservationHashable = new Hashtable<>();
        if (eventReservations != null && eventReservations.size() > 0) {
            for (EventReservation eventReservation : eventReservations) {
                // A missing key returns null, which sends the reservation to the branch that
                // starts a new list.
                if (eventReservationHashable.get(eventReservation.getEventId()) != null) {
                    eventReservationHashable.get(eventReservation.getEventId()).add(eventReservation);
                } else {
                    ArrayList<EventReservation> arrayList = new ArrayList<EventReservation>();
                    arrayList.add(eventReservation);
                    eventReservationHashable.put(eventReservation.getEventId(), arrayList);
                }
            }
        }

        return eventReservationHashable;
    }

    /**
     * Calls the protocol method loadUpComingEventsProperties, whose name differs from this one; no
     * member or site id is passed.
     */
    public void getUpComingEventsProperties(OnFetchData callback) {
        eventsOperationsProtocol.loadUpComingEventsProperties(callback);
    }

    public void getUpComingEventsByFilter(UpcomingEventCriteria upcomingEventCriteria, OnFetchData callback) {
        eventsOperationsProtocol.getUpComingEventsByFilter(upcomingEventCriteria, callback);
    }
}
