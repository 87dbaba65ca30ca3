package com.normevo.miromarlbc.model;

/**
 * A choice for a part of a member's name or profile: a gender, prefix or suffix.
 */
public class MemberPart {
}
