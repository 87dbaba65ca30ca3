package com.normevo.miromarlbc.dao.teetime;

/**
 * A named group of tee times in the tee-time properties; only carried.
 */
public class TimeGroup {
}
