/*
 * Plain holder of a type's id, name and resource list; the list is null until set, and its getter
 * returns the stored list itself.
 */
package com.normevo.miromarlbc.dao.activities;

import java.util.ArrayList;

/**
 * A kind of equipment with the resources of that kind.
 */
public class ActivityResourceType {
    private int resourceTypeId;
    private String resourceTypeName;
    /**
     * Rows of ActivitiesResourcesWrapper carry the same type id and name, with one
     * ActivityResource each.
     */
    private ArrayList<ActivityResource> resources;

    public int getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(int resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public String getResourceTypeName() {
        return resourceTypeName;
    }

    public void setResourceTypeName(String resourceTypeName) {
        this.resourceTypeName = resourceTypeName;
    }

    public ArrayList<ActivityResource> getResources() {
        return resources;
    }

    public void setResources(ArrayList<ActivityResource> resources) {
        this.resources = resources;
    }
}
