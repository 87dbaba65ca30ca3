package com.normevo.miromarlbc.dao.events;

/**
 * Asks for the events of the club.
 */
public class EventSearchCriteria {
}
