/*
 * Exercises the app's push receiver by sending the broadcasts JPush would deliver. Each test then
 * reads which activity the app started, the saved token, or the backend's user record. push()
 * fires one broadcast and drains the main looper, so the receiver has already run when the
 * assertions look. appOnTop() fakes the running-task list so the receiver sees the app's screen in
 * front. Without that, an opened notification goes through WelcomeActivity, which passes a
 * PushExtraInfo on to MainActivity, which then opens the named page.
 */
package com.velroza.yxb.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.CrashHandler;
import com.velroza.yxb.bean.http.PushExtraInfo;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.login.activity.LoginActivity;
import com.velroza.yxb.biz.login.activity.WelcomeActivity;
import com.velroza.yxb.biz.messagecenter.activity.MessageCenterActivity;
import com.velroza.yxb.prefs.TokenPreference;
import com.velroza.yxb.prefs.UserInfoPreference;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push messages reach the receiver as JPush broadcasts and open the page they name. */
public class PushTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the broadcast the push service sends, with the message's extra json. */
    private void push(String action, String extraJson) {
        Intent intent = new Intent(action);
        // Category and package both carry the app's package name, so a receiver matching this
        // package's category receives the broadcast.
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extraJson);
        app.sendBroadcast(intent);
        // Idling the main looper delivers the broadcast before the caller inspects started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's own task is the one on top, as while a screen of the app is shown. */
    private void appOnTop() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // A single task whose top activity is MainActivity stands for the app being shown.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void openedNotificationOpensItsPageWhileTheAppRuns() {
        signIn("13800000001", "123456");
        appOnTop();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"pageUri\":\"/message/center/MessageCenterActivity\"}");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        // The page is opened with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of it is
        // brought forward.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void openedNotificationGoesThroughTheWelcomeScreenWhenTheAppIsNotRunning() {
        // Marking the guide as shown is a precondition for the welcome screen to go on to
        // MainActivity in this test.
        new UserInfoPreference(app).setGuideShown(true);
        signIn("13800000001", "123456");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"pageUri\":\"/message/center/MessageCenterActivity\",\"businessCode\":\"002\"}");
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();
        // The same 1.1-second advance as in the crash test lets the welcome screen start
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The page to open travels as a parcelable PushExtraInfo under KEY_NOTIFICATION_MESSAGE.
        PushExtraInfo info = main.getParcelableExtra(PushExtraInfo.KEY_NOTIFICATION_MESSAGE);
        assertEquals("/message/center/MessageCenterActivity", info.getPageUri());

        Robolectric.buildActivity(MainActivity.class, main).setup();
        // MainActivity reads that extra during setup and starts the named page itself.
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingOpensWhenSignedOutOrWithoutAPage() {
        // Even with the app on top, a signed-out user's notification opens nothing.
        appOnTop();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"pageUri\":\"/message/center/MessageCenterActivity\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        signIn("13800000001", "123456");
        // A message without a pageUri opens nothing, and a body that is not json is ignored
        // without throwing.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"alert\":\"hello\"}");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "not json");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void logoutNoticeSignsOut() {
        signIn("13800000001", "123456");
        // Business code 002 leaves the session alone; only 001 signs out and opens the login
        // screen.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"businessCode\":\"002\"}");
        assertTrue(new TokenPreference(app).getToken().length() > 0);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"businessCode\":\"001\"}");
        // The token may be null or empty after sign-out. String.valueOf turns null into "null",
        // and stripping that makes both cases compare equal to the empty string.
        assertEquals("", String.valueOf(new TokenPreference(app).getToken()).replace("null", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationIdIsUploadedOnceSignedIn() throws Exception {
        signIn("13800000001", "123456");
        // Initializing JPush after sign-in lets the app send the registration id, which then
        // appears as regId on the backend user.
        JPushInterface.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        String regId = JPushInterface.getRegistrationID(app);
        waitFor(() -> backend.userByMobile("13800000001").has("regId"));
        assertEquals(regId, backend.userByMobile("13800000001").get("regId").getAsString());
    }
}
