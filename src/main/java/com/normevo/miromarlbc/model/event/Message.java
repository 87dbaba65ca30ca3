package com.normevo.miromarlbc.model.event;

/**
 * A message the server answers an activity request with.
 */
public class Message {
}
