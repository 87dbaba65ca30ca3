/*
 * A plain data holder for one venue row: nine private fields, each with a getter and a setter and
 * no other logic, so a value read back is exactly the last one set.
 */
package com.normevo.miromarlbc.dao.tracker.model;

/**
 * A place of the club where members can be tracked, or a heading row (venue 0) of the location
 * list; index and selected are kept on the device.
 */
public class Venue {
    /**
     * venueId and venue are separate fields, as are venueName and name; no setter copies one into
     * the other, so code that fills a Venue must set each field it later reads.
     */
    private int venueId;
    private String venueName;
    private String name;
    private int venue;
    private int venueType;
    private String venueTypeName;
    private int moduleId;
    /**
     * On a new instance index is 0 and selected is false; setIndex stores any int, negative ones
     * included, with no range check.
     */
    private int index;
    private boolean selected;

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVenue() {
        return venue;
    }

    public void setVenue(int venue) {
        this.venue = venue;
    }

    public int getVenueType() {
        return venueType;
    }

    public void setVenueType(int venueType) {
        this.venueType = venueType;
    }

    public String getVenueTypeName() {
        return venueTypeName;
    }

    public void setVenueTypeName(String venueTypeName) {
        this.venueTypeName = venueTypeName;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
