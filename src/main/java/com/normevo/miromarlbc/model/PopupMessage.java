package com.normevo.miromarlbc.model;

/**
 * A message the server answers a cancellation or its rule check with.
 */
public class PopupMessage {
}
