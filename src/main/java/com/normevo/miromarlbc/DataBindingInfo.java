/*
 * Empty class with no fields and only a no-argument constructor.
 */
package com.normevo.miromarlbc;

public class DataBindingInfo {

    public DataBindingInfo() {
    }

}
