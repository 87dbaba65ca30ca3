/*
 * Holds one entry of a shuttle list. It is either a shuttle with an id, name, member id, status
 * and enabled flag, or a heading row marked by section. The ids are wrapper Integers, so they can
 * be null, and the heading constructor leaves them null.
 */
package com.normevo.miromarlbc.dao.shuttledriver;

/**
 * A shuttle a driver can take, or a section heading of the shuttle list.
 */
public class Shuttle {
    /**
     * Integer rather than int, so null means no id, as in a heading row.
     */
    private Integer shuttleId;
    private String shuttleName;
    private Integer memberId;
    private String status;
    private boolean enabled;
    private boolean section;

    public Integer getShuttleId() {
        return shuttleId;
    }

    public void setShuttleId(Integer shuttleId) {
        this.shuttleId = shuttleId;
    }

    public String getShuttleName() {
        return shuttleName;
    }

    public void setShuttleName(String shuttleName) {
        this.shuttleName = shuttleName;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public Shuttle() {
    }

    /**
     * A section heading of the shuttle list.
     */
    public Shuttle(String shuttleName, boolean section) {
        // Only the name and flag are set; enabled stays false, status stays null and both ids stay
        // null.
        this.shuttleName = shuttleName;
        this.section = section;
    }
}
