package com.normevo.miromarlbc.model;

/**
 * A choice for a part of a member's name or profile: a gender, prefix or suffix.
 */
public class MemberPart {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name, as an auto-complete list shows it. */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
