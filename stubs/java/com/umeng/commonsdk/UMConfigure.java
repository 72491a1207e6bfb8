// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk), which Maven Central does not serve.
// There is no analytics service here: init keeps the app key and channel.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static boolean logEnabled;

    public static void init(Context context, String key, String channelName, int type, String pushSecret) {
        appKey = key;
        channel = channelName;
        deviceType = type;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
