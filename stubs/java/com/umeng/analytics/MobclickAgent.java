// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics), which Maven Central does not
// serve. There is no analytics service here: the settings are kept and nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static EScenarioType scenarioType;
    private static boolean catchUncaughtExceptions = true;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    /** Nothing is buffered, so there is nothing to save before the process ends. */
    public static void onKillProcess(Context context) {
    }
}
