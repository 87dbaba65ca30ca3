package com.normevo.miromarlbc.model;

/**
 * An occupation the member can pick or add in the profile.
 */
public class Occupation {
}
