/*
 * Pairs a Member with a RequestHeader as one request body. saveMember and updateMemberImage send
 * it. This is its only constructor, so every instance is built with both values, either of which
 * may be null.
 */
package com.normevo.miromarlbc.dao.member.model;

import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.dining.model.RequestHeader;

/**
 * A member sent to the server to be saved, with the request header.
 */
public class MemberRequest {
    private Member member;
    private RequestHeader requestHeader;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public MemberRequest(Member member, RequestHeader requestHeader) {
        this.member = member;
        this.requestHeader = requestHeader;
    }
}
