/*
 * Drives the personal-center screens end to end against the test backend: each test signs a user
 * in, builds a screen with Robolectric, clicks through it, and checks both the UI and the backend
 * rows it changed. Screens open one another through intents, so the helpers read the application's
 * queue of started intents. next() removes the oldest intent. start() removes it too, checks its
 * target class and builds that activity from the same intent, so its extras reach the new screen.
 * Requests are awaited by polling with waitFor, or by sleeping and idling the main looper where a
 * refusal leaves nothing to poll for.
 */
package com.velroza.yxb.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.biz.cash.activity.AuthPasswordActivity;
import com.velroza.yxb.biz.cash.activity.AuthPhoneActivity;
import com.velroza.yxb.biz.cash.activity.AuthenticationActivity;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.login.activity.LoginActivity;
import com.velroza.yxb.biz.personalcenter.activity.AboutUsActivity;
import com.velroza.yxb.biz.personalcenter.activity.AdviceActivity;
import com.velroza.yxb.biz.personalcenter.activity.BindingPhoneActivity;
import com.velroza.yxb.biz.personalcenter.activity.MessageSetActivity;
import com.velroza.yxb.biz.personalcenter.activity.PersonalInfoActivity;
import com.velroza.yxb.biz.personalcenter.activity.SafetyCenterActivity;
import com.velroza.yxb.biz.personalcenter.activity.SetLoginPassWordActivity;
import com.velroza.yxb.biz.personalcenter.fragment.PersonalCenterFragment;
import com.velroza.yxb.biz.personalcenter.password.PasswordViewModel;
import com.velroza.yxb.biz.personalcenter.password.PersonalInfoViewModel;
import com.velroza.yxb.databinding.AboutBindingBase;
import com.velroza.yxb.databinding.AccountSecurityLayoutBinding;
import com.velroza.yxb.databinding.AuthMethodBinding;
import com.velroza.yxb.databinding.AuthPasswordBinding;
import com.velroza.yxb.databinding.BindingBase;
import com.velroza.yxb.databinding.EvaluateBindingBase;
import com.velroza.yxb.databinding.HomeTabBindingBase;
import com.velroza.yxb.databinding.MessageSettingsLayoutBinding;
import com.velroza.yxb.databinding.PasswordFormBaseBinding;
import com.velroza.yxb.databinding.PersonalInfoLayoutBinding;
import com.velroza.yxb.databinding.PhoneVerifyLayoutBinding;
import com.velroza.yxb.databinding.SettingsBindingBase;
import com.velroza.yxb.prefs.TokenPreference;
import com.velroza.yxb.prefs.UserInfoPreference;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PersonalCenterTest extends AppTestCase {

    /** The last tab shows the signed-in user and its rows open the personal screens. */
    @Test
    public void personalCenterTabShowsUserAndOpensScreens() throws Exception {
        signIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeTabBindingBase) main.getBinding()).tabNavigator.getTabAt(4).select();
        waitFor(() -> tab(main) != null && tab(main).getView() != null);
        SettingsBindingBase binding = (SettingsBindingBase) tab(main).getBinding();
        assertEquals("李娜", binding.headPersonalInfo.titleView.getText().toString());

        // Drops intents queued while the main screen started, so each next() below returns exactly
        // the screen opened by the click just before it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        binding.personalInfoContainer.performClick();
        // next() removes the intent it returns, so the three checks read three separate launches
        // in click order.
        assertEquals(PersonalInfoActivity.class.getName(), next().getComponent().getClassName());
        binding.safetyCenterLayout.performClick();
        assertEquals(SafetyCenterActivity.class.getName(), next().getComponent().getClassName());
        binding.aboutUsLayout.performClick();
        assertEquals(AboutUsActivity.class.getName(), next().getComponent().getClassName());
    }

    /** The name is saved on the server and locally; an empty name is refused before any request. */
    @Test
    public void personalInfoSavesNameAndRefusesEmpty() throws Exception {
        signIn("13800000003", "123456");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        PersonalInfoLayoutBinding binding = (PersonalInfoLayoutBinding) info.getBinding();
        // The nick field starts filled with the full name stored in the account's backend row.
        assertEquals(backend.userByMobile("13800000003").get("userFullName").getAsString(),
                binding.nickEdit.getText().toString());

        // A value of only spaces must count as empty: the error flag is set and the screen stays
        // open.
        binding.nickEdit.setText("  ");
        binding.finishButton.performClick();
        // The refusal needs no request, so idling the main looper is enough to run any posted work
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((PersonalInfoViewModel) info.getViewModel()).nameErrorVisible.get());
        assertFalse(info.isFinishing());

        binding.nickEdit.setText("王小明");
        binding.finishButton.performClick();
        // Finishing marks a successful save; the result code and the locally cached user info are
        // checked only after it.
        waitFor(info::isFinishing);
        assertEquals("王小明", backend.userByMobile("13800000003").get("userFullName").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals("王小明", new UserInfoPreference(info).getUserInfo().getUserFullName());
    }

    /**
     * Safety center, SMS check of the bound mobile, new password: a short one is refused, the
     * saved one signs in and the old one no longer does.
     */
    @Test
    public void safetyCenterChangesLoginPassword() throws Exception {
        signIn("13800000003", "123456");
        SafetyCenterActivity safety = Robolectric.buildActivity(SafetyCenterActivity.class).setup().get();
        AccountSecurityLayoutBinding security = (AccountSecurityLayoutBinding) safety.getBinding();
        // The bound mobile is shown masked, keeping the first three and the last four digits:
        // 13800000003 shows as 138****0003.
        assertEquals("138****0003", ((TextView) security.phoneLinear.getChildAt(1)).getText().toString());

        // The password row opens the SMS check; start() then builds the AuthPhoneActivity from the
        // intent this click queued.
        security.passwordLinear.performClick();
        AuthPhoneActivity auth = start(AuthPhoneActivity.class);
        passSmsCheck(auth, "13800000003");
        SetLoginPassWordActivity set = start(SetLoginPassWordActivity.class);
        PasswordFormBaseBinding form = (PasswordFormBaseBinding) set.getBinding();

        // Five characters are refused: the error flag is set and the backend password stays
        // 123456.
        form.etPassword.setText("abc12");
        form.btnConfirm.performClick();
        assertTrue(((PasswordViewModel) set.getViewModel()).passwordError.get());
        assertEquals("123456", backend.passwordOf("13800000003"));

        form.etPassword.setText("newpass1");
        form.btnConfirm.performClick();
        // After saving, the screen finishes and routes to LoginActivity, and only then is the new
        // password tried.
        waitFor(set::isFinishing);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertNotNull(signIn("13800000003", "newpass1"));
        // signIn reports a refused sign-in by failing an assertion; the IllegalStateException is
        // not an AssertionError, so it escapes the catch and fails the test if the old password
        // still works.
        try {
            signIn("13800000003", "123456");
            throw new IllegalStateException("old password still signs in");
        } catch (AssertionError refused) {
            // the old password is refused
        }
    }

    /**
     * Safety center, login password check (a wrong one refused), new mobile with its own code:
     * bound, and the safety center shows it.
     */
    @Test
    public void safetyCenterBindsNewMobile() throws Exception {
        signIn("13800000003", "123456");
        ActivityController<SafetyCenterActivity> safety = Robolectric.buildActivity(SafetyCenterActivity.class).setup();
        ((AccountSecurityLayoutBinding) safety.get().getBinding()).phoneLinear.performClick();
        // The mobile row leads to the choice of check method; passwordButton picks the login
        // password check.
        AuthenticationActivity method = start(AuthenticationActivity.class);
        ((AuthMethodBinding) method.getBinding()).passwordButton.performClick();
        AuthPasswordBinding check = (AuthPasswordBinding) start(AuthPasswordActivity.class).getBinding();
        // A wrong password only shows a toast and starts no screen, which assertNull(next())
        // confirms once the toast has appeared.
        check.etPassword.setText("654321");
        check.confirmButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(next());
        check.etPassword.setText("123456");
        check.confirmButton.performClick();
        // peek leaves the intent queued so start() on the next line can consume and check it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindingPhoneActivity bind = start(BindingPhoneActivity.class);
        PhoneVerifyLayoutBinding form = (PhoneVerifyLayoutBinding) bind.getBinding();

        // a mobile that another account holds is refused
        assertFalse(bindMobile(bind, form, "13800000001"));
        // The refused bind leaves the account on its current mobile.
        assertNotNull(backend.userByMobile("13800000003"));
        // a wrong code is refused
        form.phoneEdit.setText("13912345678");
        form.btnSendCode.performClick();
        waitFor(() -> backend.lastSmsCode("13912345678") != null);
        // The typed code always differs from the one sent: if the backend sent 000000 it types
        // 111111, otherwise 000000.
        form.codeEdit.setText("000000".equals(backend.lastSmsCode("13912345678")) ? "111111" : "000000");
        form.btnConfirm.performClick();
        // A wrong code leaves nothing the test can poll for, so it sleeps briefly for the request
        // and then idles the main looper to run its reply.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(backend.userByMobile("13912345678"));

        assertTrue(bindMobile(bind, form, "13912345678"));
        // After a successful bind the old mobile finds no account, since the same user now holds
        // 13912345678.
        assertNull(backend.userByMobile("13800000003"));
        Intent back = next();
        assertEquals(SafetyCenterActivity.class.getName(), back.getComponent().getClassName());
        // The bind screen returns to the safety center with a new intent; delivering it to the
        // existing controller updates that same activity, and executePendingBindings applies the
        // changed binding at once before the text is read.
        safety.newIntent(back);
        AccountSecurityLayoutBinding security = (AccountSecurityLayoutBinding) safety.get().getBinding();
        security.executePendingBindings();
        assertEquals("139****5678", ((TextView) security.phoneLinear.getChildAt(1)).getText().toString());
    }

    /** Both switches load from the server, one is toggled and saved, and they read back so. */
    @Test
    public void messageSettingsSaveAndReadBack() throws Exception {
        signIn("13800000002", "123456");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ((AboutBindingBase) about.getBinding()).messageLayout.performClick();
        MessageSetActivity set = start(MessageSetActivity.class);
        MessageSettingsLayoutBinding binding = (MessageSettingsLayoutBinding) set.getBinding();
        // Both switches start on for this account, so seeing both checked shows that the server's
        // values have arrived.
        waitFor(() -> binding.systemCheck.isChecked() && binding.extendCheck.isChecked());
        // This toggles the system switch off; after submit the backend stores 0 for it.
        binding.systemCheck.performClick();
        binding.btnSubmit.performClick();
        waitFor(set::isFinishing);
        assertEquals(0, backend.userByMobile("13800000002").get("systemMessageIsOpen").getAsInt());

        // A fresh screen loads again from the server; waiting for the other switch marks that the
        // load has finished before the system switch is read.
        MessageSetActivity again = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        MessageSettingsLayoutBinding reread = (MessageSettingsLayoutBinding) again.getBinding();
        waitFor(() -> reread.extendCheck.isChecked());
        assertFalse(reread.systemCheck.isChecked());
    }

    /** Feedback from the about screen: empty text is refused, a text is stored with the mobile. */
    @Test
    public void feedbackSubmitsTextAndRefusesEmpty() throws Exception {
        signIn("13800000002", "123456");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ((AboutBindingBase) about.getBinding()).contentLayout.performClick();
        AdviceActivity advice = start(AdviceActivity.class);
        EvaluateBindingBase binding = (EvaluateBindingBase) advice.getBinding();
        // New feedback rows are appended, so the row this test adds is read at index before.
        int before = backend.rows("feedback").size();

        // Empty text gives nothing to wait for, so the test sleeps, idles the looper and then
        // checks that the row count is unchanged.
        binding.submitButton.performClick();
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, backend.rows("feedback").size());

        binding.evaluationEdit.setText("希望增加导出功能");
        binding.submitButton.performClick();
        waitFor(advice::isFinishing);
        JsonObject row = backend.rows("feedback").get(before);
        assertEquals("希望增加导出功能", row.get("feedbackText").getAsString());
        // The row carries the signed-in account's mobile as its contact number, although the user
        // never typed it.
        assertEquals("13800000002", row.get("contactPhone").getAsString());
    }

    /** About us shows the version; signing out clears the token and opens the login screen. */
    @Test
    public void aboutUsShowsVersionAndSignsOut() throws Exception {
        signIn("13800000002", "123456");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        AboutBindingBase binding = (AboutBindingBase) about.getBinding();
        assertTrue(binding.versionText.getText().toString().endsWith("1.0"));
        // Clears earlier launches so next() reads the login screen opened by signing out.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        binding.loginOutButton.performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(about.isFinishing());
        // A cleared token reads back as an empty string.
        assertEquals("", new TokenPreference(about).getToken());
    }

    /**
     * Finds the personal-center fragment by the class-name tag it is added under; null while no
     * fragment has that tag.
     */
    private static PersonalCenterFragment tab(MainActivity main) {
        return (PersonalCenterFragment) main.getSupportFragmentManager()
                .findFragmentByTag(PersonalCenterFragment.class.getName());
    }

    /** Sends the SMS code to the stored mobile and confirms it, as the user reading the SMS would. */
    private static void passSmsCheck(AuthPhoneActivity auth, String mobile) throws Exception {
        BindingBase binding = (BindingBase) auth.getBinding();
        binding.resendButton.performClick();
        // Waits until the backend holds a code for this mobile, then types that very code.
        waitFor(() -> backend.lastSmsCode(mobile) != null);
        binding.etVerifyCode.setText(backend.lastSmsCode(mobile));
        binding.submitButton.performClick();
        // Success shows as a newly queued intent, which is only peeked so the caller's start() can
        // consume it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Types the mobile, sends a code to it, types the code and confirms: answers whether it was bound. */
    private static boolean bindMobile(BindingPhoneActivity bind, PhoneVerifyLayoutBinding form, String mobile)
            throws Exception {
        // Counting SMS before sending lets the wait below pass only once this send has made a new
        // code, not on an older code for the same mobile.
        int sent = backend.smsCount();
        form.phoneEdit.setText(mobile);
        form.btnSendCode.performClick();
        waitFor(() -> backend.smsCount() > sent);
        form.codeEdit.setText(backend.lastSmsCode(mobile));
        form.btnConfirm.performClick();
        // Success finishes the screen and a refusal does not, so the loop gives up after 3000 ms,
        // idling the main looper every 20 ms to run replies posted by the request.
        long end = System.currentTimeMillis() + 3000;
        while (!bind.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return bind.isFinishing();
    }

    /**
     * Removes and returns the oldest intent the application has started, or null when none is
     * queued.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen the app has just asked for, with the intent it sent. */
    private static <T extends BaseActivity> T start(Class<T> type) {
        // Fails at once if the next queued launch targets another class.
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
