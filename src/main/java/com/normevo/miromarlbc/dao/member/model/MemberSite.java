package com.normevo.miromarlbc.dao.member.model;

/**
 * A site of the club the member is allowed to use; the member's club can be switched to it.
 */
public class MemberSite {
    private int siteId;
    private String siteName;

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
