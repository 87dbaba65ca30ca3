package com.normevo.miromarlbc.model.member;

import com.normevo.miromarlbc.dao.dining.model.RequestHeader;

/**
 * An address sent to the server for a member, with the request header naming the member.
 */
public class MemberAddress {
    private Address address;
    private RequestHeader requestHeader;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public MemberAddress(Address address, RequestHeader requestHeader) {
        this.address = address;
        this.requestHeader = requestHeader;
    }
}
