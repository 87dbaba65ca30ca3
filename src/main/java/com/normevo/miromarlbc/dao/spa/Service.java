/*
 * Holds one spa service: its id, its name, the spa type it belongs to and its duration. Instances
 * are filled as a list from the server's reply. duration is an int with no range check.
 */
package com.normevo.miromarlbc.dao.spa;

/**
 * A spa service of one spa type, with its length in minutes.
 */
public class Service {
    private int serviceId;
    private String serviceName;
    private int spaTypeId;
    private int duration;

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

    public int getSpaTypeId() {
        return spaTypeId;
    }

    public void setSpaTypeId(int spaTypeId) {
        this.spaTypeId = spaTypeId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
