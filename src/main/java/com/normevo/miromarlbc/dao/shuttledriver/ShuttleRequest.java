package com.normevo.miromarlbc.dao.shuttledriver;

import com.normevo.miromarlbc.dao.dining.model.RequestHeader;

/**
 * A driver taking or leaving a shuttle; the header names the driver.
 */
public class ShuttleRequest {
    private RequestHeader requestHeader;
    private Shuttle shuttle;

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public Shuttle getShuttle() {
        return shuttle;
    }

    public void setShuttle(Shuttle shuttle) {
        this.shuttle = shuttle;
    }
}
