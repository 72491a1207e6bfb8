/*
 * Takes the ant wallet balance of user 13800000002 from the withdraw button through a verification
 * screen to the confirmation screen. Verification is either by password or by SMS code, and a
 * wrong password or code never reaches the confirmation. After confirming, the tests check the
 * backend balance and the wallet's WithdrawalPresenter, and that the same offer is refused when
 * sent twice. started and awaitStart pick the wanted intent out of everything the app started.
 * openAuthentication keeps the wallet's presenter in the static withdrawal field so it can be
 * checked after the payout. openConfirm and confirm share the loading of the offered amount.
 */
package com.velroza.yxb.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.cash.activity.AuthPasswordActivity;
import com.velroza.yxb.biz.cash.activity.AuthPhoneActivity;
import com.velroza.yxb.biz.cash.activity.AuthenticationActivity;
import com.velroza.yxb.biz.cash.activity.CashConfirmWithDrawalActivity;
import com.velroza.yxb.biz.cash.viewmodel.ConfirmWithdrawalViewModel;
import com.velroza.yxb.biz.cash.viewmodel.VerifyCodeViewModel;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.home.fragment.AntWalletFragment;
import com.velroza.yxb.biz.home.presenter.WithdrawalPresenter;
import com.velroza.yxb.biz.home.presenter.IncomeListPresenter;
import com.velroza.yxb.databinding.AuthPasswordBinding;
import com.velroza.yxb.databinding.BindingBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends AppTestCase {

    /** The next activity the app started (for a result or not) that is of this class, or null. */
    static Intent started(Class<? extends Activity> type) {
        // Each getNextStartedActivity call removes one intent from Robolectric's queue, so intents
        // of other classes ahead of the match are dropped, not kept.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Waits until the app starts an activity of this class and answers its intent. */
    static Intent awaitStart(Class<? extends Activity> type) throws Exception {
        // A lambda cannot assign a local variable, so the one-element array carries the found
        // intent out of the wait.
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = started(type)) != null);
        return found[0];
    }

    /**
     * Set by openAuthentication, which each test calls first, so it holds the presenter of that
     * test's own main screen.
     */
    static WithdrawalPresenter withdrawal;

    /** The ant wallet of user 2 (card bound, 96.00 to withdraw), opened to the verification choice. */
    static AuthenticationActivity openAuthentication() throws Exception {
        signIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        withdrawal = ((IncomeListPresenter) WalletTest.firstTab(main, AntWalletFragment.class)
                .getViewModel()).withdrawalPresenter;
        android.view.View button = main.findViewById(R.id.tv_withdrawal);
        // The button turns enabled only after the withdrawable amount has loaded.
        waitFor(button::isEnabled);
        button.performClick();
        return Robolectric.buildActivity(AuthenticationActivity.class, started(AuthenticationActivity.class)).setup().get();
    }

    /** The confirmation screen with the offered withdrawal loaded. */
    static CashConfirmWithDrawalActivity openConfirm(Intent intent) throws Exception {
        CashConfirmWithDrawalActivity confirm = Robolectric.buildActivity(CashConfirmWithDrawalActivity.class, intent)
                .setup().get();
        ConfirmWithdrawalViewModel model = (ConfirmWithdrawalViewModel) confirm.getViewModel();
        // The confirmation screen loads the offer asynchronously. The final amount "96.00" is the
        // whole balance, shown above as "¥96".
        waitFor(() -> "96.00".equals(model.finalAmountText.get()));
        assertEquals("\u00a596", model.amountText.get());
        return confirm;
    }

    /** Confirms the offered withdrawal and answers the screen. */
    static CashConfirmWithDrawalActivity confirm(Intent intent) throws Exception {
        CashConfirmWithDrawalActivity confirm = openConfirm(intent);
        confirm.findViewById(R.id.btn_confirm).performClick();
        // A successful confirmation finishes the screen.
        waitFor(confirm::isFinishing);
        return confirm;
    }

    @Test
    public void withdrawsTheBalanceAfterThePassword() throws Exception {
        AuthenticationActivity auth = openAuthentication();
        auth.findViewById(R.id.tv_receive_sms_enable).performClick();
        AuthPasswordActivity pass = Robolectric.buildActivity(AuthPasswordActivity.class,
                started(AuthPasswordActivity.class)).setup().get();
        AuthPasswordBinding binding = (AuthPasswordBinding) pass.getBinding();

        // With an empty password the error text shows without any request, so idling the looper
        // once is enough.
        pass.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, binding.errorText.getVisibility());
        binding.etPassword.setText("000000");
        pass.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "输入密码不正确!".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong password leaves only a toast: no confirmation screen is started.
        assertEquals(null, started(CashConfirmWithDrawalActivity.class));

        binding.etPassword.setText("123456");
        pass.findViewById(R.id.btn_confirm).performClick();
        Intent offer = awaitStart(CashConfirmWithDrawalActivity.class);
        // A second confirmation screen for the same offer is opened before the payout, so the test
        // can later try to withdraw that offer twice.
        CashConfirmWithDrawalActivity stale = openConfirm(offer);
        CashConfirmWithDrawalActivity confirm = confirm(offer);

        assertEquals(0.0, backend.balanceOf("13800000002"), 0.001);
        waitFor(() -> "0.00".equals(withdrawal.availableAmount.get()));
        assertFalse(withdrawal.withdrawEnabled.get());
        // The tip adds this withdrawal to the one already in progress: 25 + 96 gives "提现中¥121".
        assertEquals("提现中\u00a5121", withdrawal.tipText.get());
        // After the payout the app starts the main screen with tabIndex 0.
        Intent home = started(MainActivity.class);
        assertEquals(0, home.getIntExtra("tabIndex", -1));

        // The same offer again is more than what is left: refused, nothing more paid out.
        stale.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "没有可提现的金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
        // The refused repeat adds no pay record: the payRecords table stays at 24 rows.
        assertEquals(24, backend.rows("payRecords").size());
    }

    @Test
    public void withdrawsAfterTheSmsCodeAndRefusesAWrongOne() throws Exception {
        AuthenticationActivity auth = openAuthentication();
        auth.findViewById(R.id.tv_receive_sms_able).performClick();
        AuthPhoneActivity phone = Robolectric.buildActivity(AuthPhoneActivity.class,
                started(AuthPhoneActivity.class)).setup().get();
        BindingBase binding = (BindingBase) phone.getBinding();

        VerifyCodeViewModel model = (VerifyCodeViewModel) phone.getViewModel();
        phone.findViewById(R.id.btn_count).performClick();
        // Sending the code starts a 60-second resend countdown and disables the resend button.
        waitFor(() -> backend.lastSmsCode("13800000002") != null && "60秒后重新获取".equals(model.resendText.get()));
        assertFalse(binding.resendButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒后重新获取", model.resendText.get());
        // 30 plus 31 seconds passes the 60-second countdown, so the button is enabled again and
        // its text changes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(binding.resendButton.isEnabled());
        assertEquals("重新获取验证码", model.resendText.get());
        String code = backend.lastSmsCode("13800000002");
        phone.findViewById(R.id.btn_confirm).performClick();
        // An empty code is rejected at once with a toast, without any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code that surely differs from the one the backend sent, so the attempt is
        // refused.
        binding.etVerifyCode.setText(code.equals("000000") ? "111111" : "000000");
        phone.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, started(CashConfirmWithDrawalActivity.class));

        binding.etVerifyCode.setText(code);
        phone.findViewById(R.id.btn_confirm).performClick();
        confirm(awaitStart(CashConfirmWithDrawalActivity.class));
        assertEquals(0.0, backend.balanceOf("13800000002"), 0.001);
    }
}
