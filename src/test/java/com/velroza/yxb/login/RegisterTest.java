/*
 * Walks registration from the login screen's register button: request an SMS code, submit it, fill
 * in the user-info screen, and end on the main screen with the user stored on the backend and
 * locally. requestCode returns once either a code is stored or a toast appears, so it serves both
 * accepted and refused mobiles. Each later screen is built from the intent the previous click
 * recorded. Local validation errors are read from the layouts in the screens' data bindings, and
 * the backend's SMS count shows that no request left.
 */
package com.velroza.yxb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.login.activity.LoginActivity;
import com.velroza.yxb.biz.login.activity.RegistActivity;
import com.velroza.yxb.biz.login.activity.UserInfoActivity;
import com.velroza.yxb.databinding.BaseRegisterBinding;
import com.velroza.yxb.databinding.PhoneLoginBaseBinding;
import com.velroza.yxb.prefs.TokenPreference;
import com.velroza.yxb.prefs.UserInfoPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register from the login screen: mobile and SMS code, then the user info, ending signed in. */
public class RegisterTest extends AppTestCase {

    /**
     * A mobile with no existing user, so registration can go ahead with it.
     */
    private static final String MOBILE = "13700000007";

    private final Application app = RuntimeEnvironment.getApplication();

    /** The registration screen as the login screen's register button opens it. */
    private RegistActivity openRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_new_register).performClick();
        // Builds the screen from the recorded intent, so it gets the same extras the login screen
        // passed.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
    }

    /** Types the mobile, asks for the code and answers the screen; the code reaches the mobile. */
    private RegistActivity requestCode(String mobile) throws Exception {
        RegistActivity activity = openRegistration();
        ((EditText) activity.findViewById(R.id.phone_input_edit)).setText(mobile);
        activity.findViewById(R.id.btn_get_validate).performClick();
        // Either outcome ends the wait: a code stored for this mobile, or a refusal toast.
        waitFor(() -> backend.lastSmsCode(mobile) != null || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static void submitCode(RegistActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.validate_input_edit)).setText(code);
        activity.findViewById(R.id.btn_regist).performClick();
    }

    @Test
    public void registrationEndsSignedIn() throws Exception {
        RegistActivity regist = requestCode(MOBILE);
        // Submits the code the backend actually sent to this mobile.
        submitCode(regist, backend.lastSmsCode(MOBILE));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        ((EditText) info.findViewById(R.id.phone_edit)).setText("13700000008");
        ((EditText) info.findViewById(R.id.name_edit)).setText("李新");
        ((BaseRegisterBinding) info.getBinding()).passwordEdit.setText("abc123");
        info.findViewById(R.id.tv_province).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.list);
        // The picker's list fills in asynchronously, so the wait needs more than one entry before
        // position 1 is clicked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen province is read back from the field and later compared with the backend
        // user.
        String province = ((TextView) info.findViewById(R.id.tv_province)).getText().toString();
        // The agreement is accepted before submitting.
        info.findViewById(R.id.btn_agree).performClick();
        info.findViewById(R.id.btn_submit).performClick();

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Besides starting the main screen, the user-info screen sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        JsonObject user = backend.userByToken(new TokenPreference(app).getToken());
        assertEquals(MOBILE, user.get("userMobile").getAsString());
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals(province, user.get("provinceName").getAsString());
        assertEquals("李新", new UserInfoPreference(app).getUserInfo().getUserFullName());
    }

    @Test
    public void wrongCodeOrTakenMobileIsRefused() throws Exception {
        RegistActivity regist = requestCode(MOBILE);
        // Chooses a code certain to differ from the one sent: 000000, or 111111 when 000000
        // happens to be the real code.
        submitCode(regist, "000000".equals(backend.lastSmsCode(MOBILE)) ? "111111" : "000000");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Clears toasts so the next wait cannot be satisfied by the previous error.
        ShadowToast.reset();
        requestCode("13800000003");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // A mobile that already has a user gets a refusal toast and no code is stored for it.
        assertNull(backend.lastSmsCode("13800000003"));
    }

    @Test
    public void badMobileOrCodeShowsItsErrorAndSendsNothing() {
        RegistActivity regist = openRegistration();
        PhoneLoginBaseBinding binding = (PhoneLoginBaseBinding) regist.getBinding();
        ((EditText) regist.findViewById(R.id.phone_input_edit)).setText("1380000");
        regist.findViewById(R.id.btn_get_validate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.input_right_length_num), binding.phoneLayout.getError().toString());

        ((EditText) regist.findViewById(R.id.phone_input_edit)).setText(MOBILE);
        submitCode(regist, "12");
        shadowOf(Looper.getMainLooper()).idle();
        // With a valid mobile, a two-digit code fails locally on the code layout.
        assertEquals(app.getString(R.string.input_right_code), binding.passwordLayout.getError().toString());
        // Both failures stayed local, so the backend counted no SMS at all in this test.
        assertEquals(0, backend.smsCount());
        assertFalse(regist.isFinishing());
    }
}
