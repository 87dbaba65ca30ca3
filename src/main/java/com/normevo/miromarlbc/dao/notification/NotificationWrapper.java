package com.normevo.miromarlbc.dao.notification;

/**
 * The notifications to delete or mark read.
 */
public class NotificationWrapper {
}
