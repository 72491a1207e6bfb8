/*
 * Keeps a JSON string of user ids as is in its own file. Nothing is parsed here, and an unset
 * value reads as empty.
 */
package com.velroza.yxb.prefs;

import android.content.Context;

public class UserIdsPreference extends BasePreferences {
    private final static String USER_IDS = "user_ids";
    
    public UserIdsPreference(Context context){
        super(context, "member_user_ids");
    }
    public void setUserIds(String json){
        putString(USER_IDS, json);
    }
    
    public String getUserIds(){
        return getString(USER_IDS);
    }
}
