package com.normevo.miromarlbc.dao.conciergerequests;

/**
 * Asks for the request types open to a member in one module of the app.
 */
public class RequestTypeCriteria {
    private int memberId;
    private int moduleId;

    public RequestTypeCriteria(int memberId, int moduleId) {
        this.memberId = memberId;
        this.moduleId = moduleId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
