package com.normevo.miromarlbc.theme;

/**
 * Application-wide holder for club-specific theme overrides; it carries no values yet.
 */
public class CustomTheme {
}
