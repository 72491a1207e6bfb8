/*
 * Reads cached API calls from one SharedPreferences file, where each key is a URL and each value
 * is a JSON string. getApiData splits one entry into its two parts, and getAllEntries copies the
 * raw entries into a new map.
 */
package com.sollavex.kkmy.floattool;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiCacheStore {

    private SharedPreferences preferences;

    /**
     * The calls are kept in this file: the URL as key, {"params": ..., "responseData": ...} as
     * value.
     */
    ApiCacheStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns a two-element array: index 0 holds the "params" string and index 1 the
     * "responseData" string. A key with no entry gives back two nulls, and a JSON error keeps
     * whichever field was read before it.
     */
    String[] getApiData(String url) {
        String[] data = new String[2];
        String dataStr = preferences.getString(url, "");
        if ("".equals(dataStr)) {
            return data;
        }

        try {
            JSONObject jsonObject = new JSONObject(dataStr);
            data[0] = jsonObject.getString("params");
            data[1] = jsonObject.getString("responseData");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    Map<String, String> getAllEntries() {
        Map<String, String> apiMap = new HashMap<>();

        Map<String, ?> preferencesMap = preferences.getAll();
        if (preferencesMap == null || preferencesMap.isEmpty()) {
            return apiMap;
        }

        for (Map.Entry<String, ?> entry : preferencesMap.entrySet()) {
            // Each stored value must be a String, since the cast throws on any other type.
            apiMap.put(entry.getKey(), (String) entry.getValue());
        }
        return apiMap;
    }

}
