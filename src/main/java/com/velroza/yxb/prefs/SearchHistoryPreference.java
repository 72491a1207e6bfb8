/*
 * Persists the search history as one opaque string under a single key in its own file. The format
 * is up to the callers, and an unset history reads as an empty string.
 */
package com.velroza.yxb.prefs;

import android.content.Context;

/**
 * Description: 搜索历史记录
 */
public class SearchHistoryPreference extends BasePreferences {
    private final static String KEY_SEARCH_HISTORY = "keySearchHistory";
    public SearchHistoryPreference(Context context){
        super(context, "search_history");
    }
    
    public void setSearchHistory(String history){
        putString(KEY_SEARCH_HISTORY,history);
    }
    
    public String getSearchHistory(){
        return getString(KEY_SEARCH_HISTORY);
    }
    
    public void clearSearchHistory(){
        removeKey(KEY_SEARCH_HISTORY);
    }
}
