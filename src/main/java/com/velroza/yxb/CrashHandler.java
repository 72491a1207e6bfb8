/*
 * Installs a process-wide uncaught exception handler that writes a crash report to a timestamped
 * file and then ends the process. init keeps the previous default handler, installs this
 * singleton, and registers ActivityTracker so the static currentActivity holds a weak reference to
 * the most recently created activity. On a crash, uncaughtException calls handleException, which
 * builds and prints the report and saves device info plus the stack trace through saveCrashInfo.
 * restartApp then finishes the tracked activity and kills the process. The previous handler runs
 * only when handleException returns false and a handler was captured.
 */
package com.velroza.yxb;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.velroza.yxb.util.StorageHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 崩溃日志记录类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created lazily by getInstance on the first call.
     */
    private static CrashHandler instance;

    /**
     * The handler that was in place before init; it is used only when handleException declines the
     * throwable.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    /**
     * Weak so a tracked activity can still be garbage collected; it starts empty, so restartApp
     * skips finish until some activity has been created.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Hyphen-separated fields keep the file name free of colons and make names sort by time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void init(Context pContext) {
        this.context = pContext;
        // Read before the next line replaces it; reading it afterwards would return this handler,
        // and delegation would call itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        try {
            // Lifecycle callbacks exist only from API 14. Any failure here, such as an application
            // context that is not an Application, is printed and leaves the handler installed
            // without activity tracking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ((Application) pContext.getApplicationContext())
                        .registerActivityLifecycleCallbacks(
                                new CrashHandler.ActivityTracker());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // If handleException returns true, or returns false with no saved handler, restartApp ends
        // the process; only a false result with a saved handler passes the crash on.
        if (!handleException(throwable) && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        } else {
            restartApp();
        }
    }


    public boolean handleException(Throwable throwable) {
        // Nothing is recorded until init has supplied a context.
        if (throwable == null || context == null) {
            return false;
        }
        String crashInfo = buildCrashReport(context, throwable);
        throwable.printStackTrace();
        saveCrashInfo(throwable, crashInfo);
        return true;
    }


    private void restartApp() {
        // The tracked activity is finished before the process is killed.
        Activity activity = currentActivity.get();
        if (activity != null) {
            activity.finish();
            currentActivity.clear();
        }

        // killProcess ends this process, and System.exit(1) follows as a second way out.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    private File saveCrashInfo(Throwable throwable, String crashInfo) {
        String fileName = "crash-" + dateFormat.format(new Date()) + ".txt";

        // Writes only when external storage is mounted; otherwise, or on any exception while
        // writing, it returns null and the crash is only printed.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {

                // The target directory comes from StorageHelper under the name "crash".
                File dir = new File(StorageHelper.getDirectory("crash"));
                File file = new File(dir, fileName);
                // PrintWriter creates or truncates the file; it receives the two device-info lines
                // followed by the full stack trace, including causes.
                PrintWriter pw = new PrintWriter(file);
                String deviceInfo = buildDeviceInfo(context);
                pw.write(deviceInfo);
                throwable.printStackTrace(pw);
                pw.close();

                return file;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    private String buildCrashReport(Context context, Throwable throwable) {
        StringBuffer report = new StringBuffer();
        String deviceInfo = buildDeviceInfo(context);
        report.append(deviceInfo);


        // getMessage may be null, which gives "Exception: null"; only this throwable's own frames
        // are listed, not its causes.
        report.append("Exception: " + throwable.getMessage() + "\n");
        StackTraceElement[] trace = throwable.getStackTrace();
        for (int i = 0; i < trace.length; i++)
            report.append(trace[i].toString() + "\n");

        return report.toString();
    }

    private String buildDeviceInfo(Context context) {
        PackageInfo pi = getPackageInfo(context);

        StringBuffer report = new StringBuffer();
        // With the empty fallback from getPackageInfo, this line reads "Version: null(0)".
        report.append("Version: " + pi.versionName + "(" + pi.versionCode
                + ")\n");
        report.append("Android: " + Build.VERSION.RELEASE + "("
                + android.os.Build.MODEL + ")\n");
        return report.toString();
    }

    private PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Returning an empty PackageInfo instead of null lets buildDeviceInfo read its fields
        // without a null check.
        if (null == pi) return new PackageInfo();

        return pi;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        int activeCount = 0;

        @Override
        public void onActivityCreated(Activity r, Bundle savedInstanceState) {
            // Replaced on every creation, so it points at the newest activity, not necessarily the
            // one in front.
            currentActivity = new WeakReference<Activity>(r);
        }

        @Override
        public void onActivityStarted(Activity r) {
            activeCount++;
        }

        @Override
        public void onActivityStopped(Activity r) {
            activeCount--;
        }

        @Override
        public void onActivityDestroyed(Activity r) {

        }

        @Override
        public void onActivityPaused(Activity r) {

        }

        @Override
        public void onActivityResumed(Activity r) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity r, Bundle state) {

        }
    }
}
