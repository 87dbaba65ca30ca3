package com.normevo.miromarlbc.coredata;

/**
 * A member's profile as the profile and chat-profile screens show it; the profile tabs also use it
 * where they need a Member.
 */
public class MemberDetails extends Member {
}
