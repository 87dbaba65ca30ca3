/*
 * A Player placed on an activity reservation, holding the resource assigned to them and three
 * display flags that all start true.
 */
package com.normevo.miromarlbc.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson leaves these three flags out of JSON, so deserialised objects keep their true defaults
 * and the flags never appear in the JSON that Jackson writes.
 */
@JsonIgnoreProperties(value = {"deletable", "editableResource","nameClickAble"})
public class PlayerActivity extends Player {
    private ActivityResource resource;
    private boolean deletable=true;
    private boolean editableResource=true;
    private boolean nameClickAble=true;
    public ActivityResource getResource() {
        return resource;
    }
    public void setResource(ActivityResource resource) {
        this.resource = resource;
    }
    public boolean isDeletable() {
        return deletable;
    }
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public boolean isEditableResource() {
        return editableResource;
    }

    public void setEditableResource(boolean editableResource) {
        this.editableResource = editableResource;
    }

    public boolean isNameClickAble() {
        return nameClickAble;
    }

    public void setNameClickAble(boolean nameClickAble) {
        this.nameClickAble = nameClickAble;
    }
}
