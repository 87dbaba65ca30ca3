package com.normevo.miromarlbc.model.member.memberinterests;

/**
 * A group of interests of the member, sent back when the member changes them.
 */
public class InterestGroup {
}
