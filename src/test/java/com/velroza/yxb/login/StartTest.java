/*
 * Checks where the splash screen hands on. On a first run it leads to a four-page guide, whose
 * last page opens login and records the guide as shown. On a later run it goes straight to login,
 * and with a signed-in user to the main screen. splash() grants storage permission up front,
 * launches the splash with the package's launch intent, advances the looper past its delay, and
 * returns the intent it started.
 */
package com.velroza.yxb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.login.activity.GuideActivity;
import com.velroza.yxb.biz.login.activity.LoginActivity;
import com.velroza.yxb.biz.login.activity.WelcomeActivity;
import com.velroza.yxb.prefs.UserInfoPreference;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The splash hands on to the guide on a first run, then to login; with a kept token to the main screen. */
public class StartTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the splash (storage permission allowed) and answers the screen it hands on to. */
    private Intent splash() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Advancing 1.1 s of looper time runs the splash's delayed hand-off. The splash must have
        // finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(welcome.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() {
        Intent guide = splash();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to the last page without animation, then idles so its views exist before the enter
        // button is looked up inside the pager.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.findViewById(R.id.btn_enter_app).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new UserInfoPreference(app).isGuideShown());
        // With the guide recorded as shown, a second splash goes directly to login.
        assertEquals(LoginActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void keptTokenGoesStraightToTheMainScreen() {
        // Marking the guide as shown keeps the first-run path out of the way, so only the kept
        // token decides the target.
        new UserInfoPreference(app).setGuideShown(true);
        signIn("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }
}
