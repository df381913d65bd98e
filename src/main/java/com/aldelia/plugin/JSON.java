/*
 * Wraps one org.json value so lookups chain without throwing. get on a non-object or a missing key
 * gives a wrapper of null, which reads as a null string and false. Only a real JSON true reads as
 * true.
 */
package com.aldelia.plugin;

import org.json.JSONException;
import org.json.JSONObject;

/** The framework's JSON value; a missing member is one with no value. */
public class JSON {
    private final Object value;

    private JSON(Object value) {
        this.value = value;
    }

    public static JSON parse(String text) throws JSONException {
        return new JSON(new JSONObject(text));
    }

    public JSON get(String key) {
        return new JSON(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    public String getStringValue() {
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    public boolean getBooleanValue() {
        return Boolean.TRUE.equals(value);
    }
}
