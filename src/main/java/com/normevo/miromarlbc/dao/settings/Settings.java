package com.normevo.miromarlbc.dao.settings;

import java.util.ArrayList;

/**
 * A node of the member's general settings tree: a group (settingType 1) with child settings,
 * or a switch with its value (1 is on). ids is the chain of setting ids from the root, filled in on
 * the device.
 */
public class Settings {
    private int settingId;
    private String settingName;
    private int settingType;
    private int settingValue;
    private ArrayList<Settings> settings;
    private ArrayList<Integer> ids;

    public int getSettingId() {
        return settingId;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public int getSettingType() {
        return settingType;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    public int getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(int settingValue) {
        this.settingValue = settingValue;
    }

    public ArrayList<Settings> getSettings() {
        return settings;
    }

    public void setSettings(ArrayList<Settings> settings) {
        this.settings = settings;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }
}
