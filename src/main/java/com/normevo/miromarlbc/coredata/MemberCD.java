package com.normevo.miromarlbc.coredata;

/**
 * The stored sign-in of a member for one club, password included, kept in SQLite so the next start
 * can sign in again. DbOperations stores every Integer and String field as a column of the same
 * name (see DBHelper.createMemberCdTable); memberCDUK is the row key.
 */
public class MemberCD {
    private Integer memberCDUK;
    private Integer memberId;
    private String memberNumber;
    private String primaryEmail;
    private Integer clientId;
    private String password;

    public Integer getMemberCDUK() {
        return memberCDUK;
    }

    public void setMemberCDUK(Integer memberCDUK) {
        this.memberCDUK = memberCDUK;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
