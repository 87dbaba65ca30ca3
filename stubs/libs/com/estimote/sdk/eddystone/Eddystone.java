// Stand-in for the Estimote SDK's Eddystone frame, which no registry serves: a sighted beacon's
// instance id and signal strength. Equality is by instance, since the app keys HashMaps on it,
// and the public fields plus the no-arg constructor let Gson round-trip it.
package com.estimote.sdk.eddystone;

import java.util.Objects;

public class Eddystone {

    public String instance;
    public int rssi;

    public Eddystone() {
    }

    public Eddystone(String instance, int rssi) {
        this.instance = instance;
        this.rssi = rssi;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return Objects.equals(instance, ((Eddystone) other).instance);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(instance);
    }
}
