package com.normevo.miromarlbc.model.member;

import java.util.ArrayList;

/**
 * A new value of one general setting, named by its chain of setting ids from the root.
 */
public class MemberSettingValue {
    private ArrayList<Integer> settingKeyChain;
    private int settingValue;

    public ArrayList<Integer> getSettingKeyChain() {
        return settingKeyChain;
    }

    public void setSettingKeyChain(ArrayList<Integer> settingKeyChain) {
        this.settingKeyChain = settingKeyChain;
    }

    public int getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(int settingValue) {
        this.settingValue = settingValue;
    }
}
