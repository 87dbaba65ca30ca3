package com.normevo.miromarlbc.dao.buddy;

/**
 * Buddy and group data operations. Nothing in the app calls one yet, so the contract is still empty;
 * methods are added together with their callers.
 */
public interface BuddyNetworkOperations {
}
