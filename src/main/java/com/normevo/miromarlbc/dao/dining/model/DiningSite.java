/*
 * Holds one site's id and name. The id is what loadDiningLocations and the siteId of a slot
 * criteria take to narrow results to this site.
 */
package com.normevo.miromarlbc.dao.dining.model;

/**
 * A club site with dining locations.
 */
public class DiningSite {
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
