package com.normevo.miromarlbc.model.member.memberinterests;

/**
 * One of the member's interests, as the member interests screen shows it.
 */
public class Interest {
}
