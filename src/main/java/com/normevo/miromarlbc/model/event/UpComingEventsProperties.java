/*
 * Holds one club flag for the upcoming events list: whether event images are shown. It defaults to
 * false when not set, so images stay hidden.
 */
package com.normevo.miromarlbc.model.event;

/**
 * Club settings of the upcoming events list.
 */
public class UpComingEventsProperties {
    private boolean showUpcomingEventImages;

    public boolean isShowUpcomingEventImages() {
        return showUpcomingEventImages;
    }

    public void setShowUpcomingEventImages(boolean showUpcomingEventImages) {
        this.showUpcomingEventImages = showUpcomingEventImages;
    }
}
