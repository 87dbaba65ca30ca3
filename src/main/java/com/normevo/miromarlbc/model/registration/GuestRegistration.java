package com.normevo.miromarlbc.model.registration;

/**
 * A guest's sign-up sent from the registration screen.
 */
public class GuestRegistration {
}
