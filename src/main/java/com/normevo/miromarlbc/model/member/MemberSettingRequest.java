/*
 * Pairs a request header with one MemberSettingValue, which holds the chain of setting ids from
 * the root and the new int value. Both are plain references set through setters, and nothing here
 * checks that both are set before use.
 */
package com.normevo.miromarlbc.model.member;

import com.normevo.miromarlbc.dao.dining.model.RequestHeader;

/**
 * Changes one general setting of a member.
 */
public class MemberSettingRequest {
    private RequestHeader requestHeader;
    private MemberSettingValue memberSettingValue;

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public MemberSettingValue getMemberSettingValue() {
        return memberSettingValue;
    }

    public void setMemberSettingValue(MemberSettingValue memberSettingValue) {
        this.memberSettingValue = memberSettingValue;
    }
}
