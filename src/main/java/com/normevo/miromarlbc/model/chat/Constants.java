package com.normevo.miromarlbc.model.chat;

/**
 * Where chat files live, as S3 key prefixes and as folders on the device.
 */
public class Constants {
    public static final String CHAT_FILE_ROOT_PATH = "chat/";
    public static final String CHAT_FILE_ROOT_DATA = "chat/data/";
    public static final String CHAT_FILE_ROOT_GROUP = "chat/groups/";
}
