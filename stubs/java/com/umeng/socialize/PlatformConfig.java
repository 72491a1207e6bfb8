// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize), which Maven Central does not
// serve. Keeps the share platforms' keys.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String[]> platforms = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        platforms.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        platforms.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }
}
