/*
 * Copies every entry of one SharedPreferences file into a new map that the caller owns. FloatTool
 * uses it for the accounts file, with the account name as key and the account id as value.
 */
package com.sollavex.kkmy.floattool;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PreferenceMapReader {

    private SharedPreferences preferences;

    PreferenceMapReader(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    Map<String, String> getAllEntries() {
        Map<String, String> accounts = new HashMap<>();
        Map<String, ?> preferencesMap = preferences.getAll();
        if (preferencesMap == null || preferencesMap.isEmpty()) {
            return accounts;
        }
        for (Map.Entry<String, ?> entry : preferencesMap.entrySet()) {
            // Each value must be a String, because any other type makes the cast throw.
            accounts.put(entry.getKey(), (String) entry.getValue());
        }
        return accounts;
    }

}
