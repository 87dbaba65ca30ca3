/*
 * Plain holder with a getter and setter per field; the setters store values as given, with no
 * check between count and availableCount.
 */
package com.normevo.miromarlbc.dao.activities;

/**
 * Equipment that can be added to an activity reservation and how many of it are still free.
 */
public class ActivityResource {
    /**
     * The int fields start at 0, so an unset resource reports id 0.
     */
    private int resourceId;
    private String resourceName;
    private int count;
    private int availableCount;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }
}
