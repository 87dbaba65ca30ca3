// Stand-in for the Estimote SDK's Region, which no registry serves: an immutable holder of a
// region's id and its optional proximity UUID, major and minor (null matches any value).
package com.estimote.sdk;

import java.util.UUID;

public class Region {

    private final String identifier;
    private final UUID proximityUUID;
    private final Integer major;
    private final Integer minor;

    public Region(String identifier, UUID proximityUUID, Integer major, Integer minor) {
        this.identifier = identifier;
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
    }
}
