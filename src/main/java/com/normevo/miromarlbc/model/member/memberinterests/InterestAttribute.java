package com.normevo.miromarlbc.model.member.memberinterests;

/**
 * One choice or value of an Interest.
 */
public class InterestAttribute {
}
