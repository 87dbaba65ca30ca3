package com.normevo.miromarlbc.dao.lookup;

/**
 * A marital status the member can pick in the profile.
 */
public class MaritalStatus {
}
