/*
 * Carries three ints as a request body, filled through the constructor, although setters allow
 * later changes; there is no no-argument constructor.
 */
package com.normevo.miromarlbc.model.chat;

/**
 * Asks for the member's buddies to add to a reservation of a module.
 */
public class BuddiesRequestForReservation {
    private int memberId;
    private int moduleId;
    /**
     * Its values are not interpreted here; the receiver decides what each one selects.
     */
    private int mode;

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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public BuddiesRequestForReservation(int memberId, int moduleId, int mode) {
        this.memberId = memberId;
        this.moduleId = moduleId;
        this.mode = mode;
    }
}
