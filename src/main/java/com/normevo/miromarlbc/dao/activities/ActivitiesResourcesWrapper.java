package com.normevo.miromarlbc.dao.activities;

/**
 * One row of the resource picker: either a resource type heading (parent) or a resource of that
 * type.
 */
public class ActivitiesResourcesWrapper {
    private int resourceTypeId;
    private String resourceTypeName;
    private ActivityResource resource;
    private boolean parent;

    public ActivitiesResourcesWrapper(int resourceTypeId, String resourceTypeName, ActivityResource resource, boolean parent) {
        this.resourceTypeId = resourceTypeId;
        this.resourceTypeName = resourceTypeName;
        this.resource = resource;
        this.parent = parent;
    }

    public int getResourceTypeId() {
        return resourceTypeId;
    }

    public String getResourceTypeName() {
        return resourceTypeName;
    }

    public ActivityResource getResource() {
        return resource;
    }

    public boolean isParent() {
        return parent;
    }
}
