/*
 * Holds one club event in plain mutable fields: display text, image data, ids, an optional
 * EventDetail, and the reservation window with its permission flags. Dates and times are kept as
 * Strings exactly as set, with each bound split into a date and a time, so nothing here parses or
 * compares them. siteId and status are Integer rather than int, so they can be null, while the
 * other numbers default to 0.
 */
package com.normevo.miromarlbc.model.event;

import com.normevo.miromarlbc.model.image.ImageInfoNS;

/**
 * An event of the club as the event list and details show it, with its reservation rules.
 */
public class Event {
    private int eventId;
    private String eventName;
    private String description;
    private String scheduleDescription;
    private String eventDate;
    private String locationName;
    /**
     * eventPicture and imageUrl are two separate image fields and are not kept in step. Either or
     * both may be null.
     */
    private ImageInfoNS eventPicture;
    private String imageUrl;
    private int type;
    private int moduleId;
    private int eventTypeId;
    /**
     * Boxed so a missing value stays null. Unboxing it into an int without a null check throws
     * NullPointerException.
     */
    private Integer siteId;
    /**
     * Like siteId, this may be null and must be checked before unboxing.
     */
    private Integer status;
    /**
     * Null until set. Nothing here builds it from the other fields.
     */
    private EventDetail eventDetail;
    /**
     * Each bound of the reservation window is split into a date String and a time String. To
     * compare it with a moment, a reader has to combine the pair and parse it in whatever format
     * it was set in.
     */
    private String reservationStartDate;
    private String reservationStartTime;
    private String reservationEndDate;
    private String reservationEndTime;
    /**
     * The field starts with is, so its accessors are getIsPublishReservationsOnline and
     * setIsPublishReservationsOnline. Bean-style tools then see a property named
     * isPublishReservationsOnline, matching the field, unlike MessageResponse's isGroupMsg.
     */
    private boolean isPublishReservationsOnline;
    /**
     * Follows the same getIs/setIs naming as isPublishReservationsOnline, so the property name
     * keeps the is prefix.
     */
    private boolean isReservationAllowedToday;
    /**
     * These flags use get rather than is as their getter prefix, apart from
     * isAllowCreateOnlineReservationsForGuest. Bean rules accept both for a boolean, so each
     * property name stays the field name.
     */
    private boolean allowCreateOnlineReservations;
    private boolean allowAddToWaitListOnlineReservations;
    /**
     * Separate from allowGuest. Both are plain booleans, and nothing here makes one depend on the
     * other.
     */
    private boolean allowCreateOnlineReservationsForGuest;
    private boolean allowGuest;
    /**
     * Defaults to false when never set.
     */
    private boolean showSeatingTime;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScheduleDescription() {
        return scheduleDescription;
    }

    public void setScheduleDescription(String scheduleDescription) {
        this.scheduleDescription = scheduleDescription;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public ImageInfoNS getEventPicture() {
        return eventPicture;
    }

    public void setEventPicture(ImageInfoNS eventPicture) {
        this.eventPicture = eventPicture;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public EventDetail getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(EventDetail eventDetail) {
        this.eventDetail = eventDetail;
    }

    public String getReservationStartDate() {
        return reservationStartDate;
    }

    public void setReservationStartDate(String reservationStartDate) {
        this.reservationStartDate = reservationStartDate;
    }

    public String getReservationStartTime() {
        return reservationStartTime;
    }

    public void setReservationStartTime(String reservationStartTime) {
        this.reservationStartTime = reservationStartTime;
    }

    public String getReservationEndDate() {
        return reservationEndDate;
    }

    public void setReservationEndDate(String reservationEndDate) {
        this.reservationEndDate = reservationEndDate;
    }

    public String getReservationEndTime() {
        return reservationEndTime;
    }

    public void setReservationEndTime(String reservationEndTime) {
        this.reservationEndTime = reservationEndTime;
    }

    public boolean getIsPublishReservationsOnline() {
        return isPublishReservationsOnline;
    }

    public void setIsPublishReservationsOnline(boolean isPublishReservationsOnline) {
        this.isPublishReservationsOnline = isPublishReservationsOnline;
    }

    public boolean getIsReservationAllowedToday() {
        return isReservationAllowedToday;
    }

    public void setIsReservationAllowedToday(boolean isReservationAllowedToday) {
        this.isReservationAllowedToday = isReservationAllowedToday;
    }

    public boolean getAllowCreateOnlineReservations() {
        return allowCreateOnlineReservations;
    }

    public void setAllowCreateOnlineReservations(boolean allowCreateOnlineReservations) {
        this.allowCreateOnlineReservations = allowCreateOnlineReservations;
    }

    public boolean getAllowAddToWaitListOnlineReservations() {
        return allowAddToWaitListOnlineReservations;
    }

    public void setAllowAddToWaitListOnlineReservations(boolean allowAddToWaitListOnlineReservations) {
        this.allowAddToWaitListOnlineReservations = allowAddToWaitListOnlineReservations;
    }

    public boolean isAllowCreateOnlineReservationsForGuest() {
        return allowCreateOnlineReservationsForGuest;
    }

    public void setAllowCreateOnlineReservationsForGuest(boolean allowCreateOnlineReservationsForGuest) {
        this.allowCreateOnlineReservationsForGuest = allowCreateOnlineReservationsForGuest;
    }

    public boolean getAllowGuest() {
        return allowGuest;
    }

    public void setAllowGuest(boolean allowGuest) {
        this.allowGuest = allowGuest;
    }

    public boolean getShowSeatingTime() {
        return showSeatingTime;
    }

    public void setShowSeatingTime(boolean showSeatingTime) {
        this.showSeatingTime = showSeatingTime;
    }
}
