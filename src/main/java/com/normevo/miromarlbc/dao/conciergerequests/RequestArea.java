package com.normevo.miromarlbc.dao.conciergerequests;

/**
 * An area of the club a service request can be about.
 */
public class RequestArea {
    private int areaId;
    private String areaName;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
