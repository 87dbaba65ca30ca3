package com.normevo.miromarlbc.dao.teetime;

/**
 * A resource of a course that a tee time can take.
 */
public class ResourceTeeTime {
}
