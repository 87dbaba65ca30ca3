package com.normevo.miromarlbc.model;

/**
 * One letter of the directory's A-Z strip.
 */
public class Alphabets {
    private String label;

    public Alphabets(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
