/*
 * Saves and reads back the chosen server environment in a private preferences file. select writes
 * the host together with its URL list, which it joins into one newline-separated string.
 * getServerUrls splits that string back into a list in the same order.
 */
package com.sollavex.kkmy.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The server environment chosen in EnvironmentSwitchDialog, kept in the app's preferences.
 */
public class ServerConfig {

    private static final String PREFS = "kkmy_server_config";
    private static final String KEY_HOST = "host";
    private static final String KEY_URLS = "urls";

    private final SharedPreferences preferences;

    public ServerConfig(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The URLs of the chosen environment, in order; empty while none has been chosen. */
    public List<String> getServerUrls() {
        List<String> urls = new ArrayList<>();
        // With nothing stored yet, the split finds no non-empty parts and the result is an empty
        // list.
        String stored = preferences.getString(KEY_URLS, "");
        for (String url : stored.split("\n")) {
            // Skips the empty parts a split can yield, so no blank URL ever reaches the caller.
            if (url.length() > 0) {
                urls.add(url);
            }
        }
        return urls;
    }

    public void select(String host, List<String> urls) {
        StringBuilder stored = new StringBuilder();
        for (String url : urls) {
            // The separator goes only between URLs, so ["a", "b"] is stored as "a\nb", with no
            // newline at the end.
            if (stored.length() > 0) {
                stored.append('\n');
            }
            stored.append(url);
        }
        // Host and URLs are put in one edit, so the two are saved together.
        preferences.edit().putString(KEY_HOST, host).putString(KEY_URLS, stored.toString()).apply();
    }
}
