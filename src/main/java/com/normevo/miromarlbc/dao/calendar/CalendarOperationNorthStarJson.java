/*
 * Implements the calendar contract in one pattern: NetworkOperations.get(callback) supplies the
 * service, the request is built and enqueued, and the caller's callback is wrapped by parsingTo so
 * replies arrive as PublishableType or Publishable.
 */
package com.normevo.miromarlbc.dao.calendar;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

import java.util.Map;

import static com.normevo.miromarlbc.utils.NorthstarJSON.parsingTo;

/**
 * CalendarOperations over the club server's JSON services.
 */
public class CalendarOperationNorthStarJson extends NetworkOperations implements CalendarOperations {

    public CalendarOperationNorthStarJson(Client client) {
        super(client);
    }

    @Override
    public void getPublishableTypes(OnFetchData callback) {
        super.get(callback).getPublishableTypes().enqueue(super.getCallBack(parsingTo(PublishableType.class, callback)));
    }

    @Override
    public void getCalendarItems(Map<String, Object> criteria, OnFetchData callback) {
        // The criteria map is sent as is; the keys it should hold are listed on
        // CalendarOperations.getCalendarItems.
        super.get(callback).getCalendarItems(criteria).enqueue(super.getCallBack(parsingTo(Publishable.class, callback)));
    }
}
