package com.normevo.miromarlbc.dao.calendar;

import com.normevo.miromarlbc.callbacks.OnFetchData;

import java.util.Map;

/**
 * Calendar data operations: the kinds of item the club publishes, and the items of a period.
 */
public interface CalendarOperations {

    /**
     * The response is a list of PublishableType.
     */
    void getPublishableTypes(OnFetchData callback);

    /**
     * The items from "startDate" to "endDate" (MM/dd/yyyy) of the "publishableTypeIds" chosen (all
     * when none), at "siteId" (0: every site), whose title holds "searchText"; the response is a
     * list of Publishable.
     */
    void getCalendarItems(Map<String, Object> criteria, OnFetchData callback);
}
