// Stand-in for Bugtags (com.bugtags.library), the bug reporting service, which Maven Central does
// not serve. There is no reporting service here: start keeps the key and options, and the activity
// hooks leave the app's own handling untouched.
package com.bugtags.library;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

public class Bugtags {

    private static String appKey;
    private static int invocationEvent;
    private static BugtagsOptions options;

    public static void start(String key, Application application, int event, BugtagsOptions bugtagsOptions) {
        appKey = key;
        invocationEvent = event;
        options = bugtagsOptions;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
