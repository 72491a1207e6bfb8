/*
 * Walks the forgotten-password path from the login screen. An SMS code is requested for a mobile
 * and submitted, a new password is set on the reset screen, and the flow returns to login. The new
 * password must then sign in and the old one be refused. verify() waits for either a stored code
 * or a toast, so it also covers a mobile with no account. The refusal test opens the reset screen
 * directly with a mobile extra. There, a short password is checked locally and the backend keeps
 * the old password.
 */
package com.velroza.yxb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.login.activity.LoginActivity;
import com.velroza.yxb.biz.login.activity.ResetPassWordActivity;
import com.velroza.yxb.biz.login.activity.VerificateIdentifyActivity;
import com.velroza.yxb.databinding.ResetPasswordBaseBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reset the password from the login screen; the new one signs in, the old one no longer. */
public class ResetPasswordTest extends AppTestCase {

    /**
     * An existing account whose password starts as 123456, as the signIn and passwordOf checks
     * here rely on.
     */
    private static final String MOBILE = "13800000002";

    private final Application app = RuntimeEnvironment.getApplication();

    /** The identity check as the login screen's forgot-password link opens it, code sent to the mobile. */
    private VerificateIdentifyActivity verify(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot-password click records an intent, and the identity screen is built from it.
        login.findViewById(R.id.btn_forget_password).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        VerificateIdentifyActivity activity = Robolectric.buildActivity(VerificateIdentifyActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.phone_input_edit)).setText(mobile);
        activity.findViewById(R.id.btn_get_validate).performClick();
        // Ends on either a code stored for the mobile or a toast such as a refusal.
        waitFor(() -> backend.lastSmsCode(mobile) != null || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static void submitCode(VerificateIdentifyActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.validate_input_edit)).setText(code);
        activity.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void newPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        VerificateIdentifyActivity verify = verify(MOBILE);
        // Submits the code the backend actually sent.
        submitCode(verify, backend.lastSmsCode(MOBILE));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResetPassWordActivity.class.getName(), next.getComponent().getClassName());

        ResetPassWordActivity reset = Robolectric.buildActivity(ResetPassWordActivity.class, next).setup().get();
        ((ResetPasswordBaseBinding) reset.getBinding()).passwordInput.setText("newpass9");
        reset.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // A successful reset leads back to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        signIn(MOBILE, "newpass9");
        try {
            // A refused sign-in surfaces as an AssertionError carrying the server's message.
            // Checking the exact text separates a refused password from any other failure.
            signIn(MOBILE, "123456");
            fail("the old password still signs in");
        } catch (AssertionError refused) {
            assertEquals("sign-in refused: 账号或密码错误", refused.getMessage());
        }
    }

    @Test
    public void wrongCodeOrShortPasswordIsRefused() throws Exception {
        VerificateIdentifyActivity verify = verify(MOBILE);
        // Chooses a code certain to differ from the real one: 000000, or 111111 when that is the
        // code sent.
        submitCode(verify, "000000".equals(backend.lastSmsCode(MOBILE)) ? "111111" : "000000");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Opens the reset screen directly with the mobile extra, skipping the code step.
        Intent intent = new Intent(app, ResetPassWordActivity.class).putExtra("mobile", MOBILE);
        ResetPassWordActivity reset = Robolectric.buildActivity(ResetPassWordActivity.class, intent).setup().get();
        ((ResetPasswordBaseBinding) reset.getBinding()).passwordInput.setText("abc");
        reset.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A three-character password shows the length error on the password layout.
        assertEquals(app.getString(R.string.input_length_tishi),
                ((ResetPasswordBaseBinding) reset.getBinding()).passwordLayout.getError().toString());
        assertFalse(reset.isFinishing());
        // The backend still holds the starting password, so nothing was sent.
        assertEquals("123456", backend.passwordOf(MOBILE));
    }

    @Test
    public void anUnregisteredMobileIsToldAndMayAskAgain() throws Exception {
        VerificateIdentifyActivity verify = verify("13900000009");
        // The refusal arrives as a toast, and the get-code button stays enabled for another
        // attempt.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.findViewById(R.id.btn_get_validate).isEnabled());
    }
}
