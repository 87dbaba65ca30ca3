package com.normevo.miromarlbc.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson helpers for the payload of a Response. The payload is what Gson made of the envelope's
 * "response" field (a map, a list, a String, a Double or a Boolean), so it is written back to a
 * JSON tree and read again as the wanted class.
 */
public class NorthstarJSON {

    private static final Gson gson = new Gson();

    /**
     * A JSON array gives an ArrayList of type, anything else a single object of type. A null
     * payload gives null.
     */
    public static Object getJsonEncodedObjectGson(Object payload, Class<?> type) {
        JsonElement tree = gson.toJsonTree(payload);
        if (tree.isJsonArray()) {
            return gson.fromJson(tree, TypeToken.getParameterized(ArrayList.class, type).getType());
        }
        return gson.fromJson(tree, type);
    }

    /**
     * Reads the payload as a Client (a list of Client for a JSON array).
     */
    public static Object getJsonEncodedObject(Object payload) {
        return getJsonEncodedObjectGson(payload, Client.class);
    }

    /**
     * The object's fields as a map, for sending as a JSON body. Numbers come back as Double.
     */
    public static HashMap<String, Object> getJSON(Object object) {
        return gson.fromJson(gson.toJsonTree(object), new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

    /**
     * Wraps callback so that a valid response's payload is read as type (see
     * getJsonEncodedObjectGson) before the response is handed on. An invalid response is handed on
     * unchanged.
     */
    public static OnFetchData parsingTo(final Class<?> type, final OnFetchData callback) {
        return new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    response.setResponse(getJsonEncodedObjectGson(response.getResponse(), type));
                }
                callback.receivedData(response);
            }
        };
    }
}
