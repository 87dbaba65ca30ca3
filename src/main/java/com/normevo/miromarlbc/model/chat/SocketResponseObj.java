package com.normevo.miromarlbc.model.chat;

/**
 * Common base of the rows of the share list (buddies, groups and headings).
 */
public class SocketResponseObj {
}
