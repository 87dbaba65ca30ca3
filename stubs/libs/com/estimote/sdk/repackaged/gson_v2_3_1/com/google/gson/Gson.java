// Stand-in for the Gson 2.3.1 copy repackaged inside the Estimote SDK, which no registry serves:
// a thin wrapper that hands every call to the served com.google.gson.Gson.
package com.estimote.sdk.repackaged.gson_v2_3_1.com.google.gson;

import java.lang.reflect.Type;

public final class Gson {

    private final com.google.gson.Gson delegate = new com.google.gson.Gson();

    public Gson() {
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return delegate.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return delegate.fromJson(json, typeOfT);
    }

    public String toJson(Object src) {
        return delegate.toJson(src);
    }
}
