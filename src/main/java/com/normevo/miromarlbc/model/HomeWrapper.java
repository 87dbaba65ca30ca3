package com.normevo.miromarlbc.model;

import com.normevo.miromarlbc.model.event.Event;
import com.normevo.miromarlbc.theme.HomePageTheme;

import java.util.ArrayList;

/**
 * The content of the home screen for a menu item: the colours of its tiles and welcome note, and
 * the events its banner pager shows.
 */
public class HomeWrapper {

    private HomePageTheme homePageTheme;
    private ArrayList<Event> events;

    public HomePageTheme getHomePageTheme() {
        return homePageTheme;
    }

    public void setHomePageTheme(HomePageTheme homePageTheme) {
        this.homePageTheme = homePageTheme;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }
}
