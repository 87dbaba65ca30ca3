package com.normevo.miromarlbc.model;

/**
 * The content of the home screen for a menu item.
 */
public class HomeWrapper {
}
