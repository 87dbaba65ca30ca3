package com.normevo.miromarlbc.model.registration;

/**
 * A type of membership a new member can sign up for.
 */
public class MemberType {
}
