package com.normevo.miromarlbc.model.chat;

/**
 * Content shared inside a chat message; stored as JSON in the message table (see Converters).
 */
public class MessageShared {
}
