package com.normevo.miromarlbc.dao.spa;

/**
 * A club site that has a spa (also the site list of dining searches).
 */
public class Site {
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
