package com.normevo.miromarlbc.dao.calendar;

/**
 * A kind of item the club publishes on its calendar (events, club news and the like), shown as a
 * filter: whether it is chosen and its row in the filter list.
 */
public class PublishableType {
    private int publishableTypeId;
    private String publishableTypeName;
    private boolean selected;
    private int position;

    public int getPublishableTypeId() {
        return publishableTypeId;
    }

    public void setPublishableTypeId(int publishableTypeId) {
        this.publishableTypeId = publishableTypeId;
    }

    public String getPublishableTypeName() {
        return publishableTypeName;
    }

    public void setPublishableTypeName(String publishableTypeName) {
        this.publishableTypeName = publishableTypeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
