package com.normevo.miromarlbc.model.chat;

import com.normevo.miromarlbc.coredata.MemberBuddy;

/**
 * A row of the member list when building a group: a section heading or a member.
 */
public class GroupSearching {
    private MemberBuddy memberBuddy;
    private boolean section;
    private String sectionName;

    public MemberBuddy getMemberBuddy() {
        return memberBuddy;
    }

    public void setMemberBuddy(MemberBuddy memberBuddy) {
        this.memberBuddy = memberBuddy;
    }

    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
