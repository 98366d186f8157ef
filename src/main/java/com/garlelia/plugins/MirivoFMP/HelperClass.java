/*
 * Parses a string into a JSONObject, printing the stack trace and returning null when the text is
 * not valid JSON.
 */
package com.garlelia.plugins.MirivoFMP;

import org.json.JSONException;
import org.json.JSONObject;

public class HelperClass {
    public static JSONObject parseJSONString(String jsonObjectString) {
        try {
            return new JSONObject(jsonObjectString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
