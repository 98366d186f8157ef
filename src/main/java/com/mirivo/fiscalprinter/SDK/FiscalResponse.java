package com.mirivo.fiscalprinter.SDK;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The reply of a device command: its fields stored under the names the drivers give them.
 */
public class FiscalResponse {
    private final Map<String, String> fields;

    /**
     * @param size Expected number of fields
     */
    public FiscalResponse(int size) {
        fields = new LinkedHashMap<>(Math.max(size, 1));
    }

    public void put(String key, String value) {
        fields.put(key, value);
    }

    /**
     * @return The field's text, or null when the reply had no such field
     */
    public String get(String key) {
        return fields.get(key);
    }

    public String getString(String key) {
        return get(key);
    }

    public int getInt(String key) {
        return Integer.parseInt(get(key).trim());
    }

    /**
     * @return The field as a number, or defaultValue when the reply had no such field or it is empty
     */
    public int getInt(String key, int defaultValue) {
        String value = get(key);
        return value == null || value.trim().isEmpty() ? defaultValue : Integer.parseInt(value.trim());
    }

    public double getDouble(String key) {
        return Double.parseDouble(get(key).trim());
    }

    /**
     * @return True for the device's "1" (or "true")
     */
    public boolean getBoolean(String key) {
        String value = get(key);
        return value != null && ("1".equals(value.trim()) || Boolean.parseBoolean(value.trim()));
    }
}
