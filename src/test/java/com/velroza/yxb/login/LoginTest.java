/*
 * Drives the login screen through its two fields and button. A valid account opens the main
 * screen, finishes login, and stores the token and user. Empty or short input shows an error under
 * its field and starts nothing. A wrong password shows the server's message as a toast and keeps
 * no token. login() types, clicks and drains the looper, so local validation has run when it
 * returns, while server answers are awaited with waitFor.
 */
package com.velroza.yxb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.login.activity.LoginActivity;
import com.velroza.yxb.prefs.TokenPreference;
import com.velroza.yxb.prefs.UserInfoPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign in on the login screen. */
public class LoginTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    private LoginActivity login(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_username_et)).setText(account);
        ((EditText) activity.findViewById(R.id.login_password_et)).setText(password);
        activity.findViewById(R.id.login_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The error the TextInputLayout around an input shows (null when none). */
    private static String error(LoginActivity activity, int inputId) {
        // TextInputLayout wraps its EditText in an inner frame, so the layout is two parents up
        // from the input.
        TextInputLayout layout = (TextInputLayout) activity.findViewById(inputId).getParent().getParent();
        // An error counts only when errors are enabled and one is set; otherwise null is returned.
        return layout.isErrorEnabled() && layout.getError() != null ? layout.getError().toString() : null;
    }

    @Test
    public void goodAccountKeepsTokenAndUserAndOpensMain() throws Exception {
        LoginActivity activity = login("13800000003", "123456");
        // Peeking waits without consuming the intent, so the next line can take and check it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        String token = new TokenPreference(app).getToken();
        // The stored token must be one the backend maps to this mobile's user.
        assertEquals("13800000003", backend.userByToken(token).get("userMobile").getAsString());
        assertEquals("13800000003", new UserInfoPreference(app).getUserInfo().getUserMobile());
    }

    @Test
    public void emptyOrShortInputShowsItsErrorUnderItsField() {
        LoginActivity activity = login("", "123456");
        assertEquals(app.getString(R.string.input_account_tishi), error(activity, R.id.login_username_et));
        // With the account empty, only the account field errors and the password field stays
        // clear.
        assertNull(error(activity, R.id.login_password_et));

        activity = login("13800000003", "");
        assertEquals(app.getString(R.string.input_password_tishi), error(activity, R.id.login_password_et));

        activity = login("13800000003", "123");
        // A three-character password fails the length check. No invalid case finishes the screen
        // or starts an activity.
        assertEquals(app.getString(R.string.input_length_tishi), error(activity, R.id.login_password_et));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndKeepsNoToken() throws Exception {
        LoginActivity activity = login("13800000003", "654321");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // An empty string is what the token preference holds when no token was kept.
        assertEquals("", new TokenPreference(app).getToken());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
