/*
 * Plain holder of one request type's id and name, with a getter and setter for each; neither
 * setter checks its value, so an unset id reads 0 and an unset name null.
 */
package com.normevo.miromarlbc.dao.conciergerequests;

/**
 * A kind of service request the member can make.
 */
public class RequestType {
    private int requestTypeId;
    private String name;

    public int getRequestTypeId() {
        return requestTypeId;
    }

    public void setRequestTypeId(int requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
