package com.normevo.miromarlbc.dao.teetime;

/**
 * A group member sent with the tee-time data criteria; only carried.
 */
public class GroupMemberCriteria {
}
