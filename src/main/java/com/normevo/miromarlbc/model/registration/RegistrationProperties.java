package com.normevo.miromarlbc.model.registration;

/**
 * What the club asks for when a new member signs up.
 */
public class RegistrationProperties {
}
