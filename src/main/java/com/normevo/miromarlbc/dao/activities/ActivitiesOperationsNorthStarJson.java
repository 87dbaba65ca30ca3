/*
 * Implements the activity operations on top of NetworkOperations: each method builds a request
 * through the API object returned by get, enqueues it, and decodes the raw payload when it
 * returns. Every method has the same shape. An anonymous OnFetchData wrapper replaces the
 * Response's payload in place with the result of NorthstarJSON.getJsonEncodedObjectGson for a
 * fixed target class, then passes that same Response on to the caller's callback. The caller's
 * callback is given to get, while the wrapper is given to getCallBack, so decoding runs only on
 * responses routed through the wrapper. Every call returns before any response arrives.
 */
package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.dao.teetime.TeeSheetReservationResponse;
import com.normevo.miromarlbc.model.PopupMessage;
import com.normevo.miromarlbc.model.event.Message;
import com.normevo.miromarlbc.model.event.Waiver;
import com.normevo.miromarlbc.utils.NorthstarJSON;

import java.util.ArrayList;

public class ActivitiesOperationsNorthStarJson extends NetworkOperations implements ActivitiesOperationsProtocol{

    /**
     * The Client goes straight to NetworkOperations. This class declares no fields of its own, so
     * one instance can serve many requests.
     */
    public ActivitiesOperationsNorthStarJson(Client client) {
        super(client);
    }

    /**
     * The wrapper decodes the payload with Activity as the target class. The ArrayList cast
     * assumes the helper returned a list; any other shape throws ClassCastException inside
     * receivedData, before the caller's callback runs.
     */
    @Override
    public void getActivities(int memberId, final OnFetchData callBack) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Activity.class)
                );
                callBack.receivedData(response);
            }
        };
        // The member id is sent as text, e.g. 42 becomes "42".
        super.get(callBack).getActivitiesbyMemberId(Integer.toString(memberId)).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * Decodes the same way as the member-id overload, but the criteria object goes to the endpoint
     * whole.
     */
    @Override
    public void getActivities(ActivityAreaCriteria activityAreaCriteria, final OnFetchData callBack) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Activity.class)
                );
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getActivities(activityAreaCriteria).enqueue(super.getCallBack(interceptorCallBack));
    }
    /**
     * The payload is decoded into a single ActivityInitialView, which carries the header together
     * with the activity and slot lists.
     */
    @Override
    public void getActivitiesInitialSheetView(SheetRequestHeader sheetRequestHeader, final OnFetchData callBack) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ActivityInitialView) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ActivityInitialView.class)
                );
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getInitialSheetView(sheetRequestHeader).enqueue(super.getCallBack(interceptorCallBack));
    }
    /**
     * Decodes one ActivityAreaView. Its slots can later be updated in place by markDirty when
     * pushed changes arrive.
     */
    @Override
    public void getActivityView(ActivityViewSearchCriteria activityViewSearchCriteria, final OnFetchData callBack) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ActivityAreaView) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ActivityAreaView.class)
                );
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getActivityView(activityViewSearchCriteria).enqueue(super.getCallBack(interceptorCallBack));
    }
    /**
     * The trainer view decodes into ActivityTrainerView. Apart from the endpoint and target class,
     * the flow matches the area view.
     */
    @Override
    public void getTrainerView(TrainerViewSearchCriteria trainerViewSearchCriteria, final OnFetchData callBack) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ActivityTrainerView) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ActivityTrainerView.class)
                );
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getTrainerView(trainerViewSearchCriteria).enqueue(super.getCallBack(interceptorCallBack));
    }
    /**
     * Both property lookups decode into ActivityProperties. This one sends the Activity object as
     * the request body.
     */
    @Override
    public void getProperties(Activity activity, final OnFetchData callBack) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ActivityProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ActivityProperties.class)
                );
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getActivityProperties(activity).enqueue(super.getCallBack(interceptorCallBack));
    }
    @Override
    public void getActivitiesProperties(int memberId,final int areaId, final OnFetchData callBack) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ActivityProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ActivityProperties.class)
                );
                callBack.receivedData(response);
            }
        };
        // The endpoint takes the area id first and the member id second, the reverse of this
        // method's parameters. For example, member 5 and area 9 send ("9", "5"); swapping them
        // here would query the wrong record.
        super.get(callBack).getProperties(Integer.toString(areaId), Integer.toString(memberId)).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * Reservations decode into TeeSheetReservationResponse, a type from the teetime package reused
     * here for activity bookings.
     */
    @Override
    public void reserve(ActivitiesReservationRequest reservationActivities, final OnFetchData callBack) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (TeeSheetReservationResponse) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), TeeSheetReservationResponse.class)
                );
                callBack.receivedData(response);
            }
        };
        super.get(callBack).reserveActivity(reservationActivities).enqueue(super.getCallBack(interceptorCallBack));
    }
    /**
     * The request goes to the activity duration endpoint, and the answer is decoded as a boxed
     * Boolean.
     */
    @Override
    public void checkDurationAvailability(ActivitiesReservationRequest reservationActivities, final OnFetchData callBack) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class)
                );
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getActivityDuration(reservationActivities).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * The payload decodes into a list of ActivityResourceType. This method's parameter is named
     * callback, and get receives it as well.
     */
    @Override
    public void getActivityResource(ActivityResourceSearchCriteria resourcesCriteria, final OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ActivityResourceType.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).getActivitiesResources(resourcesCriteria).enqueue(super.getCallBack(interceptorCallBack));

    }

    /**
     * Trainers are requested with a SportsReservationRequestTrainer rather than an
     * ActivitiesReservationRequest, and decode into a list of Trainer.
     */
    @Override
    public void loadTrainers(SportsReservationRequestTrainer activitiesReservationRequest, final OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Trainer.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).loadTrainers(activitiesReservationRequest).enqueue(super.getCallBack(interceptorCallBack));

    }

    /**
     * The area id is sent as text, and waivers decode into a list of the event Waiver type.
     */
    @Override
    public void getActivityWaivers(int activityAreaId, final OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Waiver.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).getActivityWaivers(Integer.toString(activityAreaId)).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * Cancellation sends the whole reservation request and decodes the reply as a PopupMessage.
     */
    @Override
    public void cancelReservation(ActivitiesReservationRequest cancelActivity, final OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (PopupMessage) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PopupMessage.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).cancelActivityReservation(cancelActivity).enqueue(super.getCallBack(interceptorCallBack));
    }


    @Override
    public void getReservationById(int reservationId, int memberId, final OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ActivityReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ActivityReservation.class)
                );
                callback.receivedData(response);
            }
        };
        // Both ids are sent as text, reservation first and member second, matching this method's
        // parameter order.
        super.get(callback).getActivityReservationById(Integer.toString(reservationId), Integer.toString(memberId)).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * Uses the same target class as getActivities, but casts to a single Activity rather than a
     * list, so the payload is expected to be one object.
     */
    @Override
    public void getActivityByAreaId(final int activityAreaId, final OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (Activity) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Activity.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).getActivityAreaByAreaId(Integer.toString(activityAreaId)).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * The callback is not declared final. The anonymous class may still capture it because it is
     * effectively final, which Java 8 and later allow.
     */
    @Override
    public void getSlotDurations(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData callback){
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Durations decode into a list of Integer. getTrainerDurationList below uses the
                // same decoding against a different endpoint.
                response.setResponse(
                        (ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Integer.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).getSlotDurations(activitiesReservationRequest).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * Trainer durations decode into an Integer list, in the same way as slot durations.
     */
    @Override
    public void getTrainerDurationList(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Integer.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).getTrainerDurationList(activitiesReservationRequest).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * The areas a trainer serves decode into a list of ActivityArea.
     */
    @Override
    public void getActivityAreasForTrainer(ActivitiesReservationRequest activitiesReservationRequest, final OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ActivityArea.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).getActivityAreasForTrainer(activitiesReservationRequest).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * Only activityId, converted to text, is passed to the endpoint. The payload is cast to a
     * single Activity.
     */
    @Override
    public void getActivityByActivityId(int memberId, final int activityId, final OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (Activity) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Activity.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).getActivityByActivityId(Integer.toString(activityId)).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * Both ids are passed to the endpoint as ints, unlike most methods here, which convert to
     * text. The reply decodes into a Message.
     */
    @Override
    public void removeClient(int memberId, int clientId, final OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (Message) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Message.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).removeClientId(memberId,clientId).enqueue(super.getCallBack(interceptorCallBack));
    }

    /**
     * The reservation id is passed as an int, and the reply is decoded as a PopupMessage.
     */
    @Override
    public void checkCancellationRule(int reservationid, OnFetchData callback) {
        OnFetchData interceptorCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse(
                        (PopupMessage) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PopupMessage.class)
                );
                callback.receivedData(response);
            }
        };
        super.get(callback).checkCancellationRule(reservationid).enqueue(super.getCallBack(interceptorCallBack));
    }
}
