package com.normevo.miromarlbc.dao.shuttledriver;

/**
 * Shuttle driver data operations. Nothing in the app calls one yet, so the contract is still empty;
 * methods are added together with their callers.
 */
public interface ShuttleDriverOperations {
}
