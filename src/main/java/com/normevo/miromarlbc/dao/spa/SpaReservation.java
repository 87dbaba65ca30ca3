/*
 * Holds one spa appointment as a plain bean that is filled field by field and sent inside a
 * SpaReservationModelRequest; apart from the provider preference, every getter returns the stored
 * field as is. The provider preference starts as an empty object, and its getter replaces a null
 * with a new empty one. Callers can therefore read or set its fields without a null check, even
 * after a deserializer or setProviderPreference has put null there.
 */
package com.normevo.miromarlbc.dao.spa;

/**
 * A spa appointment of a member: site, spa type, provider (or the wished provider gender), service,
 * date ("MM/dd/yyyy") and start time ("HH:mm"). reservationId 0 is a new booking.
 */
public class SpaReservation {
    /**
     * Stays at the int default of 0 unless the setter is called, so a reservation built without
     * setting it counts as a new booking.
     */
    private int reservationId;
    private int memberId;
    private int siteId;
    private SpaType spaType;
    /**
     * Null until set; when the chosen spa type shows a holding area, the wish goes through
     * providerPreference instead of a provider.
     */
    private Provider provider;
    /**
     * Created eagerly, so a freshly constructed reservation already has an empty preference; the
     * getter covers the case where it is later replaced by null.
     */
    private ProviderPreference providerPreference = new ProviderPreference();
    private int serviceId;
    private String serviceName;
    private int duration;
    private String reservationDate;
    private String reservationStartTime;
    private String comment;

    public int getReservationId() {
        return reservationId;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public SpaType getSpaType() {
        return spaType;
    }

    public void setSpaType(SpaType spaType) {
        this.spaType = spaType;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    /**
     * Never null: a reservation read without one gets an empty preference.
     */
    public ProviderPreference getProviderPreference() {
        // A null left by setProviderPreference or by deserialisation is replaced here, and the new
        // object is stored, so later calls return the same instance.
        if (providerPreference == null) {
            providerPreference = new ProviderPreference();
        }
        return providerPreference;
    }

    /**
     * Accepts null; the next getProviderPreference call swaps in a new empty preference.
     */
    public void setProviderPreference(ProviderPreference providerPreference) {
        this.providerPreference = providerPreference;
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

    public String getReservationStartTime() {
        return reservationStartTime;
    }

    public void setReservationStartTime(String reservationStartTime) {
        this.reservationStartTime = reservationStartTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
