/*
 * Pairs a header name with its value as two strings; both are null until set and neither is
 * checked here.
 */
package com.normevo.miromarlbc.dao.sidemenuitem;

/**
 * A header a web page is requested with.
 */
public class PageHeaderKeyValue {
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
