package com.normevo.miromarlbc.dao.teetime;

/**
 * A group block over a tee slot: the group's name and the viewing member's status in the group.
 */
public class GroupBlock {
    private String groupName;
    private int viewerMemberGroupStatus;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getViewerMemberGroupStatus() {
        return viewerMemberGroupStatus;
    }

    public void setViewerMemberGroupStatus(int viewerMemberGroupStatus) {
        this.viewerMemberGroupStatus = viewerMemberGroupStatus;
    }
}
