/*
 * A mutable bean used in both directions: the app fills memberId, requestType, requestArea,
 * requestedText and images before sending, and the server's list reply fills the rest. It also
 * serves as the query for getRequests, where the member it names selects the list. The no-argument
 * constructor leaves every field at 0 or null.
 */
package com.normevo.miromarlbc.dao.conciergerequests;

import java.util.ArrayList;

/**
 * A member's service request to the concierge: its type, the area it is about, the member's text
 * and attached images.
 * The server fills in the id, status and date.
 */
public class ConciergeRequest {
    private int requestId;
    private int memberId;
    private RequestType requestType;
    /**
     * Write-only in this class: it has a setter but no getter, so code holding a ConciergeRequest
     * cannot read the area back from it.
     */
    private RequestArea requestArea;
    private String requestedText;
    private ArrayList<Image> images;
    /**
     * Filled by the server; it stays null on a request built in the app until a reply sets it.
     */
    private String status;
    private String requestedDate;

    public ConciergeRequest() {
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public void setRequestArea(RequestArea requestArea) {
        this.requestArea = requestArea;
    }

    public String getRequestedText() {
        return requestedText;
    }

    public void setRequestedText(String requestedText) {
        this.requestedText = requestedText;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
    }
}
