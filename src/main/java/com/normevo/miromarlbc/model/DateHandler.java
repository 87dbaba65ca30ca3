package com.normevo.miromarlbc.model;

/**
 * One entry of a double picker (a year or a day): the text it shows and whether it is the chosen one.
 */
public class DateHandler {
    private String text;
    private boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
