// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which Maven Central does not serve.
// There is no share platform here: the activity results handed to it (the share platforms' replies)
// are kept, the last one first.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final List<Object[]> results = new ArrayList<>();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        results.add(0, new Object[]{requestCode, resultCode, data});
    }
}
