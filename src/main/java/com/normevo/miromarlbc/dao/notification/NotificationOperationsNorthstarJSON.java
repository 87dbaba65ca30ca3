/*
 * Carries out notification requests against the network service inherited from NetworkOperations,
 * and turns each raw reply into a typed value before handing it on. Every method follows one path:
 * build an OnFetchData wrapper, obtain the service from super.get(callBack), call the matching
 * endpoint, and enqueue it with super.getCallBack(wrapper). When the reply arrives, the wrapper
 * decodes response.getResponse() with NorthstarJSON, stores the result back into the same
 * Response, and only then calls the caller's callback. Numeric ids are sent as decimal strings.
 * The decoded type varies by call: a list for fetches, a single Notification for detail and
 * single-read, and a String for the rest.
 */
package com.normevo.miromarlbc.dao.notification;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.model.notifications.NotificationRequest;
import com.normevo.miromarlbc.model.notifications.NotificationSettingCategory;
import com.normevo.miromarlbc.utils.NorthstarJSON;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationOperationsNorthstarJSON extends NetworkOperations implements NotificationOperationsProtocol {
    public NotificationOperationsNorthstarJSON(Client clientConfiguration) {
        super(clientConfiguration);
    }

    @Override
    public void loadNotifications(int clubMemeberId, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Decodes the reply as a list of Notification, so the cast assumes the payload is
                // an array. The same Response object is changed in place, so the caller sees the
                // list where the raw value was.
                response.setResponse((ArrayList<Notification>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Notification.class));
                callBack.receivedData(response);
            }
        };
        // The caller's callback goes to get, but the decoding wrapper goes to getCallBack, and it
        // is the wrapper that calls back after decoding. An id of 42 is sent as "42".
        super.get(callBack).getNotifications(Integer.toString(clubMemeberId)).enqueue(super.getCallBack(onFetchDataJson));
    }

    @Override
    public void getUnreadNotifications(int clubMemberId, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Notification>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Notification.class));
                callBack.receivedData(response);
            }
        };
        // Same flow as loadNotifications, but against the unread endpoint, so the caller also
        // receives an ArrayList of Notification.
        super.get(callBack).getUnReadNotifications(Integer.toString(clubMemberId)).enqueue(super.getCallBack(onFetchDataJson));
    }

    @Override
    public void deleteNotification(Notification notification, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The delete reply is decoded as a String. If the decoded value is not a String,
                // the cast throws ClassCastException inside the wrapper, before the caller is
                // notified.
                response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
                callBack.receivedData(response);
            }
        };

        // Both id and type are taken from the notification and sent as strings: id 7 and type 2
        // become "7" and "2". A null notification throws NullPointerException here, before
        // anything is enqueued.
        super.get(callBack).deleteNotification(Integer.toString(notification.getId()),Integer.toString(notification.getType())).enqueue(super.getCallBack(onFetchDataJson));
    }

    @Override
    public void getNotificationSettingCategories(int id, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Setting categories decode to a list of NotificationSettingCategory rather than
                // notifications.
                response.setResponse((ArrayList<NotificationSettingCategory>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), NotificationSettingCategory.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getNotificationSettingCategories(Integer.toString(id)).enqueue(super.getCallBack(onFetchDataJson));
    }

    @Override
    public void saveNotificationSettings(NotificationRequest notificationRequest, final OnFetchData callBack) {
        // The request is turned into a map with NorthstarJSON.getJSON, and that map, not the
        // request object, is what the endpoint receives.
        HashMap<String, Object> map = NorthstarJSON.getJSON(notificationRequest);
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).saveNotificationSettings(map).enqueue(super.getCallBack(onFetchDataJson));
    }

    @Override
    public void deleteAllNotifications(int id, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
                callBack.receivedData(response);
            }
        };
        // One request covers the whole id. The caller learns the outcome only from the decoded
        // String, since nothing is kept here.
        super.get(callBack).deleteAllNotifications(Integer.toString(id)).enqueue(super.getCallBack(onFetchDataJson));
    }

    @Override
    public void getNotificationDetails(int id, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Detail decodes to a single Notification, not a list, so callers must cast the
                // response accordingly.
                response.setResponse((Notification) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Notification.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getNotificationDetail(Integer.toString(id)).enqueue(super.getCallBack(onFetchDataJson));
    }

    @Override
    public void readSingleNotification(int id, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Marking one notification read also yields a single Notification, the same type
                // that getNotificationDetails delivers.
                response.setResponse((Notification) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Notification.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).readSingleNotification(Integer.toString(id)).enqueue(super.getCallBack(onFetchDataJson));
    }

    @Override
    public void readAllNotifications(int id, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Reading all notifications yields only a String, with no updated notification
                // list.
                response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).readAllNotifications(Integer.toString(id)).enqueue(super.getCallBack(onFetchDataJson));
    }

    @Override
    public void deleteNotifications(NotificationWrapper notificationWrapper, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
                callBack.receivedData(response);
            }
        };
        // The wrapper object goes to the endpoint as is, with none of the map conversion used in
        // saveNotificationSettings.
        super.get(callBack).deleteNotifications(notificationWrapper).enqueue(super.getCallBack(onFetchDataJson));

    }

    @Override
    public void readSpecificNotificaitons(NotificationWrapper notificationWrapper, final OnFetchData callBack) {

        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
                callBack.receivedData(response);
            }
        };
        // The protocol method is spelled readSpecificNotificaitons, while the endpoint called here
        // is readSpecificNotifications.
        super.get(callBack).readSpecificNotifications(notificationWrapper).enqueue(super.getCallBack(onFetchDataJson));
    }
}
