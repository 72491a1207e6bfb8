package com.velroza.yxb.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.velroza.yxb.R;
import com.velroza.yxb.http.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (no test: it asserts nothing, and surefire's default includes skip its name).
 * Starts the backend stand-in on loopback, lets Robolectric create YXBApplication, launches the
 * manifest's launcher activity (WelcomeActivity), answers the storage permission request as a user
 * does, lets the splash hand on, and follows the screens a user sees on a first run: the guide
 * pages (swiped to the last, "enter the app" tapped) and the login screen. With
 * -Dyxb.signIn=MOBILE:PASSWORD it types the account into the login screen and signs in, reaching
 * the main screen. It prints the visible texts of the screen it reaches and writes a PNG of it to
 * -Dyxb.screen (default target/screen.png, or screen.png in the -Dyxb.build directory). The backend
 * listens on 127.0.0.1:18080 (the app's yxb_server), or on -Dyxb.port.
 *
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dyxb.signIn=13800000001:123456]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        int port = Integer.getInteger("yxb.port", BackendServer.DEFAULT_PORT);
        BackendServer backend = new BackendServer().start(port);
        try {
            if (port != BackendServer.DEFAULT_PORT) {
                Field instance = HttpManager.class.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
                HttpManager.getInstance().init(backend.getBaseUrl());
            }
            System.out.println("backend stand-in: " + backend.getBaseUrl());
            run();
        } finally {
            backend.stop();
        }
    }

    private void run() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launch);

        // The splash asks for the storage permission: the user allows it.
        String[] asked = shadowOf(screen).getLastRequestedPermission() == null ? null
                : shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            shadowOf(app).getNextStartedActivity();
            shadowOf(app).grantPermissions(asked);
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, granted);
        }
        screen = follow(screen, Duration.ofSeconds(2));

        // First run: the guide pages, swiped to the last one, whose button enters the app.
        View pagerView = screen.findViewById(R.id.view_pager);
        if (pagerView instanceof ViewPager) {
            ViewPager pager = (ViewPager) pagerView;
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            idle(Duration.ZERO);
            View enter = pager.findViewById(R.id.btn_enter_app);
            if (enter != null) {
                System.out.println("guide: swiped to the last page, tapped \"" + ((TextView) enter).getText() + "\"");
                enter.performClick();
                screen = follow(screen, Duration.ZERO);
            }
        }

        // Optionally sign in on the login screen with -Dyxb.signIn=MOBILE:PASSWORD.
        String signIn = System.getProperty("yxb.signIn", "");
        if (!signIn.isEmpty() && screen.findViewById(R.id.login_bt) != null) {
            String[] account = signIn.split(":", 2);
            System.out.println("login: signing in as " + account[0]);
            ((EditText) screen.findViewById(R.id.login_username_et)).setText(account[0]);
            ((EditText) screen.findViewById(R.id.login_password_et)).setText(account.length > 1 ? account[1] : "");
            screen.findViewById(R.id.login_bt).performClick();
            long end = System.currentTimeMillis() + 10000;
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                idle(Duration.ZERO);
                Thread.sleep(20);
            }
            screen = follow(screen, Duration.ZERO);
        }

        idle(Duration.ofMillis(500));
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("visible texts:");
        printTexts(screen.getWindow().getDecorView());
        File png = new File(System.getProperty("yxb.screen", System.getProperty("yxb.build", "target") + "/screen.png"));
        screenshot(screen.getWindow().getDecorView(), png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Launches the activity an intent names, as the system does, and shows it. */
    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("started " + type.getSimpleName());
        idle(Duration.ZERO);
        return activity;
    }

    /** Lets time pass; when the screen started another one, shows that one instead. */
    private Activity follow(Activity screen, Duration wait) throws Exception {
        idle(wait);
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() == null) {
                System.out.println("(not an activity of the app: " + next + ")");
            } else {
                screen = show(next);
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        return screen;
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
