package com.normevo.miromarlbc.model;

/**
 * An employer the member can pick or add in the profile.
 */
public class Employer {
}
