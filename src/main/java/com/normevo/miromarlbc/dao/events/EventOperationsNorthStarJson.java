/*
 * Runs the event operations over the network: each method asks the NetworkOperations base for a
 * request object with get(callback), starts the matching call with enqueue, and passes getCallBack
 * a small OnFetchData wrapper. When the reply arrives, the wrapper replaces the raw payload inside
 * the same Response with a typed value such as an Event, an EventsWrapper or a list, built by
 * NorthstarJSON or Gson. It then hands that Response to the caller's callback. Cancel and delete
 * forward the Response untouched, and the class keeps no fields of its own.
 */
package com.normevo.miromarlbc.dao.events;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.model.EventsWrapper;
import com.normevo.miromarlbc.model.event.Event;
import com.normevo.miromarlbc.model.event.EventAttendee;
import com.normevo.miromarlbc.model.event.EventAttendeeWrapper;
import com.normevo.miromarlbc.model.event.EventType;
import com.normevo.miromarlbc.model.event.UpComingEventsProperties;
import com.normevo.miromarlbc.utils.NorthstarJSON;

import java.util.ArrayList;
import java.util.HashMap;

public class EventOperationsNorthStarJson extends NetworkOperations implements EventsOperationsProtocol {

    /**
     * The Client goes straight to the NetworkOperations constructor; this class adds no setup of
     * its own.
     */
    public EventOperationsNorthStarJson(Client client) {
        super(client);
    }

    @Override
    public void loadUpcommingEvents(int familyMemberId, final OnFetchData callback) {

        // The wrapper rewrites the shared Response with setResponse before forwarding, so the
        // caller sees only the converted value, never the raw payload. callback is final so the
        // anonymous class can capture it.
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // Event.class is passed but the result is taken as a raw ArrayList, so the helper
                // must return a list here; the compiler does not know the element type, and
                // callers cast each element.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Event.class));
                callback.receivedData(response);
            }
        };
        // get receives the caller's callback while enqueue gets the wrapper through getCallBack;
        // only the wrapper path applies the conversion. The member id is sent as its decimal
        // string.
        super.get(callback).getUpComingEvents(Integer.toString(familyMemberId)).enqueue(super.getCallBack(fetchData));
    }


    @Override
    public void loadUpcommingEventsWithMemberReservations(int memberId, final OnFetchData callback) {

        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // Here the reply is one EventsWrapper object, not a list, unlike the plain
                // upcoming-events call.
                response.setResponse((EventsWrapper) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventsWrapper.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getUpComingEventsWithMemberReservations(Integer.toString(memberId)).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadEvents(EventSearchCriteria eventSearchCriteria, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // Uses the untyped getJsonEncodedObject with no target class, so the element type
                // of the list is decided by that helper alone.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObject(response.getResponse()));
                callback.receivedData(response);
            }
        };
        super.get(callback).getEvents(eventSearchCriteria).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadFilteredEvents(int siteId, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // Same untyped conversion as loadEvents; the site id is sent as a string.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObject(response.getResponse()));
                callback.receivedData(response);
            }
        };
        super.get(callback).getFilteredEvents(Integer.toString(siteId)).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadFilteredEventsWithMemberReservations(int customerId, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // Converts by a JSON round trip: the raw payload is written back to JSON text and
                // then read as EventsWrapper, turning whatever generic structure it holds into the
                // typed wrapper without NorthstarJSON.
                Object obj = response.getResponse();
                EventsWrapper eventsList;
                String temp;
                Gson gson = new Gson();
                // A freshly built Gson is always an instance of Gson, so this test and the one
                // below are false and the GsonInstrumentation branches run; they take the Gson
                // instance and do the toJson and fromJson steps.
                if (!(gson instanceof Gson)) {
                    temp  = gson.toJson(obj);
                }
                else {
                    temp = GsonInstrumentation.toJson(gson, obj);
                }
                if (!(gson instanceof Gson)) {
                    eventsList = gson.fromJson(temp, EventsWrapper.class);
                }
                else {
                    eventsList = GsonInstrumentation.fromJson(gson, temp, EventsWrapper.class);
                }
                // The Response ends up holding an EventsWrapper, as in
                // loadUpcommingEventsWithMemberReservations, though reached by a different
                // conversion.
                response.setResponse(eventsList);

                callback.receivedData(response);
            }
        };
        super.get(callback).getFilteredEventsWithMemberReservations(Integer.toString(customerId)).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadEventDetail(int eventId, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                response.setResponse((Event) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Event.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getEventDetail(Integer.toString(eventId)).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void createReservation(EventReservation eventReservation, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                response.setResponse((EventReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventReservation.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).createEventReservation(eventReservation).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void cancelReservation(EventReservation eventReservation, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // Cancel passes the Response through unchanged, so the caller gets whatever the
                // server returned.
                callback.receivedData(response);
            }
        };
        super.get(callback).cancelEventReservations(eventReservation).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void deleteReservation(EventReservation eventReservation, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // Delete also forwards the Response as received, with no conversion.
                callback.receivedData(response);
            }
        };
        super.get(callback).deleteEventReservations(eventReservation).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadEventProperties(int eventId, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // EventProperties is read from the reply; unlike most calls, no model import is
                // needed because it sits in this package.
                response.setResponse((EventProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventProperties.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getEventProperties(Integer.toString(eventId)).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadValidatedAttendee(int eventId, String reservationStartDate, String reservationCreateDate, EventAttendee eventAttendee, final OnFetchData callback) {

        // The raw HashMap is sent with the event id to getValidatedAttendee; its keys
        // reservationStartDate, reservationCreateDate and attendee are the names sent, so renaming
        // them changes the request. The dates go as given, with no parsing or format check here.
        HashMap map = new HashMap<>();
        map.put("reservationStartDate",reservationStartDate);
        map.put("reservationCreateDate",reservationCreateDate);
        map.put("attendee",eventAttendee);

        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                response.setResponse((EventAttendeeWrapper) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventAttendeeWrapper.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getValidatedAttendee(Integer.toString(eventId), map).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadValidatedAttendee(EventReservation eventReservation, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                response.setResponse((EventAttendeeWrapper) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventAttendeeWrapper.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).validateAttendee(eventReservation).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadPublishedReservations(int eventId, int reservationDate, int duration, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // The reply is read as a list of EventReservation items.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventReservation.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getPublishedEventsReservations(Integer.toString(eventId), Integer.toString(reservationDate), Integer.toString(duration)).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadEventReservationsOfMember(int familyMemberId, int eventId, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventReservation.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getEventReservationsOfMember(Integer.toString(familyMemberId), Integer.toString(eventId)).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadReservationById(int reservationId, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // A single EventReservation is expected, not a list.
                response.setResponse((EventReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventReservation.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getReservationByReservationId(Integer.toString(reservationId)).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadQuickSelect(int eventId, int reservationId, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // Quick-select entries are read as EventAttendee items, unlike the reservation
                // lookups around it.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventAttendee.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getQuickSelectOfEvent(Integer.toString(eventId), Integer.toString(reservationId)).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadEventTypes(int siteId, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                // Event types come back as a list of EventType for the given site.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventType.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getEventTypes(Integer.toString(siteId)).enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void loadUpComingEventsProperties(final OnFetchData callBack) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                response.setResponse((UpComingEventsProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), UpComingEventsProperties.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getUpComingEventsProperties().enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void getUpComingEventsByFilter(UpcomingEventCriteria upcomingEventCriteria, final OnFetchData callBack) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                response.setResponse((EventsWrapper) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), EventsWrapper.class));
                callBack.receivedData(response);
            }
        };
        // Calls the getFilteredEvents overload that takes the criteria object, not the one
        // loadFilteredEvents calls with a site id string; the reply here is an EventsWrapper, not
        // a list.
        super.get(callBack).getFilteredEvents(upcomingEventCriteria).enqueue(super.getCallBack(fetchData));
    }
}
