package com.pritetra.lib_base.base_bean;

import java.util.LinkedHashMap;

/**
 * Key/value pairs parsed from a push or redirect url. Subclasses only name the keys.
 */
public class BasePushUrlParseBean {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    /** The value stored under key, or null. */
    public String get(String key) {
        return values.get(key);
    }
}
