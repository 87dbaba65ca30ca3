package com.normevo.miromarlbc.model;

/**
 * One row of the settings menu: its name, which also tells what tapping it opens, and whether the
 * row's details are shown (the app info row opens in place).
 */
public class AppSetting {
    private String name;
    private boolean expanded;

    public AppSetting(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
