/*
 * Describes one free appointment returned by a slot search as a plain bean of ids, names and
 * times, with no logic of its own. Its siteId, spaTypeId, providerId, serviceId, serviceName,
 * duration and reservationDate match fields of SpaReservation by name, and startTime matches
 * reservationStartTime, so a chosen slot maps onto a booking field by field.
 */
package com.normevo.miromarlbc.dao.spa;

/**
 * A free appointment: a provider giving a service on a date from a start time ("HH:mm").
 */
public class SpaTimeSlot {
    private int siteId;
    private int spaTypeId;
    private int providerId;
    /**
     * Display text only; a SpaReservation holds the provider as a Provider object, not as this
     * name.
     */
    private String providerName;
    private int serviceId;
    private String serviceName;
    private int duration;
    private String reservationDate;
    private String startTime;
    /**
     * Has no counterpart in SpaReservation, which keeps only the start time and a duration.
     */
    private String endTime;

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getSpaTypeId() {
        return spaTypeId;
    }

    public void setSpaTypeId(int spaTypeId) {
        this.spaTypeId = spaTypeId;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
