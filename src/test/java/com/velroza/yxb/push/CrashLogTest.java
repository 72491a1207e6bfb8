/*
 * Checks that launching the splash screen installs CrashHandler as the default uncaught-exception
 * handler. It then calls handleException directly and reads the one report written under external
 * storage. The default handler is process-wide, so the test saves it first and restores it in the
 * finally block, keeping other tests unaffected.
 */
package com.velroza.yxb.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.CrashHandler;
import com.velroza.yxb.biz.login.activity.WelcomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The splash installs the crash handler, which writes the report of an uncaught exception. */
public class CrashLogTest extends AppTestCase {

    @Test
    public void splashInstallsTheHandlerThatWritesTheCrashReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Mounted storage and the write permission granted below let the handler create its report
        // file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Robolectric.buildActivity(WelcomeActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
            // Advances the main looper by 1.1 seconds so the splash's timed steps have run before
            // the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

            // A null throwable is not handled and writes no file. That is why exactly one report
            // exists after the next call.
            assertFalse(CrashHandler.getInstance().handleException(null));
            assertTrue(CrashHandler.getInstance().handleException(new IllegalStateException("boom")));
            File[] reports = new File(Environment.getExternalStorageDirectory(), "yxb/crash").listFiles();
            assertEquals(1, reports.length);
            // The name is a four-digit year followed by five two-digit fields, joined by dashes.
            assertTrue(reports[0].getName().matches("crash-\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.txt"));
            String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
            assertTrue(report, report.startsWith("Version: "));
            assertTrue(report, report.contains("java.lang.IllegalStateException: boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
