package com.normevo.miromarlbc.model;

/**
 * A name in the member directory's A-Z index: the name, and the label (its first letter) it is
 * filed under.
 */
public class User {
    private String name;
    private String label;

    public User(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
