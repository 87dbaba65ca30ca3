package com.normevo.miromarlbc.dao.announcements;

/**
 * Announcements data operations. Nothing in the app calls one yet, so the contract is still empty;
 * methods are added together with their callers.
 */
public interface AnnouncementOperationsProtocol {
}
