/*
 * Checks the main screen after sign-in: its bottom tabs, the double back press, the update check,
 * the sign-out broadcast and token expiry. Each tab must show its own fragment and label, and one
 * account gets MyWalletFragment as its first tab. The update dialog appears only after the test
 * backend is given a newer version. A sign-out broadcast finishes the open screens. A backend
 * reset sends the user to login with an empty token. Every test signs in first and builds the
 * screen through main(), which drains the main looper so work posted during setup has run before
 * anything is inspected.
 */
package com.velroza.yxb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.home.fragment.AntWalletFragment;
import com.velroza.yxb.biz.home.fragment.MyWalletFragment;
import com.velroza.yxb.biz.login.activity.LoginActivity;
import com.velroza.yxb.biz.login.activity.ResetPassWordActivity;
import com.velroza.yxb.biz.personalcenter.fragment.PersonalCenterFragment;
import com.velroza.yxb.biz.product.fragment.ProductTabFragment;
import com.velroza.yxb.biz.specialproduct.fragment.SpecialProductFragment;
import com.velroza.yxb.biz.workbench.fragment.WorkbenchFragment;
import com.velroza.yxb.prefs.TokenPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs, double back to exit, the update check; sign-out and token expiry. */
public class MainActivityTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs everything setup posted to the main looper before the caller looks at fragments or
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The update dialog on screen, or null. */
    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is considered. It counts as the update dialog only while showing
        // and holding the custom title view, so any other dialog yields null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.custom_dialog_title) != null ? dialog : null;
    }

    @Test
    public void tabsShowTheirOwnFragmentUnderTheirOwnName() {
        signIn("13800000002", "123456");
        MainActivity activity = main();
        TabLayout tabs = activity.findViewById(R.id.tab_navigator);
        Class<?>[] shown = {AntWalletFragment.class, SpecialProductFragment.class, ProductTabFragment.class,
                WorkbenchFragment.class, PersonalCenterFragment.class};
        String[] names = app.getResources().getStringArray(R.array.home_tabs_text);
        assertEquals(shown.length, tabs.getTabCount());
        // Tabs are selected from last to first, so each select() is a change of tab rather than a
        // reselect of the default first tab. The loop therefore ends back on the first tab.
        for (int i = shown.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            // Fragments are found by their class name used as tag. The selected one must be of
            // that class and not hidden.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(shown[i].getName());
            assertSame(shown[i], fragment.getClass());
            assertFalse(fragment.isHidden());
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_text)).getText().toString());
        }
        // After returning to the first tab, the workbench fragment is still found by its tag but
        // is hidden, so tab switches hide fragments rather than remove them.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(WorkbenchFragment.class.getName()).isHidden());
    }

    @Test
    public void pharmacistGetsHisOwnWalletAsFirstTab() {
        signIn("13800000001", "123456");
        // For this account, the content frame's fragment is MyWalletFragment instead of the
        // AntWalletFragment the other accounts get.
        assertSame(MyWalletFragment.class, main().getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
    }

    @Test
    public void secondBackPressExits() {
        signIn("13800000003", "123456");
        MainActivity activity = main();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        // The first back press only shows the click-again toast and leaves the activity running.
        assertEquals(app.getString(R.string.click_again_exit), ShadowToast.getTextOfLatestToast());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second press sent straight after finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateDialogShowsOnlyWhenTheServerHasANewerVersion() throws Exception {
        signIn("13800000003", "123456");
        main();
        // Proving that no dialog appears needs time, so the looper is drained every 20 ms for 1.5
        // s to let a version check answer.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(updateDialog());

        // Once the backend reports version 2 named 1.1, a fresh main screen shows the dialog with
        // that name in its title.
        backend.setLatestVersion(2, "1.1", "修复已知问题", false);
        main();
        waitFor(() -> updateDialog() != null);
        assertEquals("发现新版本 1.1", ((TextView) updateDialog().findViewById(R.id.custom_dialog_title)).getText().toString());
    }

    @Test
    public void signOutBroadcastClosesEveryScreen() {
        signIn("13800000003", "123456");
        MainActivity activity = main();
        ResetPassWordActivity other = Robolectric.buildActivity(ResetPassWordActivity.class).setup().get();
        // The action is a plain string. Both the main screen and an unrelated screen must finish
        // on it.
        app.sendBroadcast(new Intent("USERS_LOGIN_OUT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void expiredTokenBringsTheUserBackToLogin() throws Exception {
        signIn("13800000003", "123456");
        // Resetting the backend after sign-in leaves the kept token unknown to it, so the main
        // screen's requests come back as expired.
        backend.reset();
        MainActivity activity = main();
        waitFor(activity::isFinishing);
        Intent next;
        // Skips any screens the main screen started before the expiry answer. If no login intent
        // exists, next ends as null and the next line throws.
        while ((next = shadowOf(app).getNextStartedActivity()) != null
                && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            // screens the main screen opened before the answer came
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Expiry also leaves the kept token as an empty string.
        assertEquals("", new TokenPreference(app).getToken());
    }
}
