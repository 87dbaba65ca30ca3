package com.normevo.miromarlbc.dao.member.model;

/**
 * A beacon the member's location is tracked with, kept in the preferences.
 */
public class MemberBeacon {
}
