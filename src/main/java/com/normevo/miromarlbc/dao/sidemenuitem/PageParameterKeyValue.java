/*
 * Pairs a parameter name with its value as two strings; neither is checked, and both stay null
 * until set.
 */
package com.normevo.miromarlbc.dao.sidemenuitem;

/**
 * A parameter a web page is posted with.
 */
public class PageParameterKeyValue {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
