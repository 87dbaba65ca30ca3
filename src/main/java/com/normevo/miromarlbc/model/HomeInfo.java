package com.normevo.miromarlbc.model;

/**
 * Information shown on the home screen for a menu item.
 */
public class HomeInfo {
}
