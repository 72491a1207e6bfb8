/*
 * Drives the wallet from the main screen into the withdrawal records, switches the list to its
 * succeeded filter, pages it by scrolling, and opens one row's detail. Each step is checked
 * through fields bound on the view models. The first tab's withdrawal presenter must have loaded
 * before the record button is clicked. Each later screen is built from the intent the previous
 * click started. The waits poll the row list taken once from the records adapter.
 */
package com.velroza.yxb.cash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.PayRecord;
import com.velroza.yxb.biz.cash.activity.CashwithDrawalActivity;
import com.velroza.yxb.biz.cash.activity.CashwithDrawalDetailActivity;
import com.velroza.yxb.biz.cash.viewmodel.WithdrawalListViewModel;
import com.velroza.yxb.biz.cash.viewmodel.WithdrawalResultViewModel;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.home.fragment.AntWalletFragment;
import com.velroza.yxb.biz.home.presenter.IncomeListPresenter;
import com.velroza.yxb.biz.home.presenter.WithdrawalPresenter;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WithdrawalRecordsTest extends AppTestCase {

    /** Scrolls the list to its end, as a swipe does, and lets it lay out the rows there. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // After the scroll, 100 ms of main-looper time are run so the layout pass and anything it
        // posts finish before the caller checks the rows. With an empty adapter the target
        // position would be -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void pagesThroughRecordsAndOpensOne() throws Exception {
        signIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WithdrawalPresenter withdrawal = ((IncomeListPresenter) WalletTest.firstTab(main, AntWalletFragment.class)
                .getViewModel()).withdrawalPresenter;
        // The bank card button showing its expected text marks the wallet tab as loaded, which the
        // records button relies on.
        waitFor(() -> "更改银行卡".equals(withdrawal.bankCardButtonText.get()));
        main.findViewById(R.id.tv_record).performClick();
        // The click only records an intent, so the records screen is built here from the intent
        // WithdrawTest.started returns for that class.
        CashwithDrawalDetailActivity records = Robolectric.buildActivity(CashwithDrawalDetailActivity.class,
                WithdrawTest.started(CashwithDrawalDetailActivity.class)).setup().get();
        RecyclerView list = WalletTest.find(records.findViewById(android.R.id.content), RecyclerView.class);
        List<PayRecord> rows = ((WithdrawalListViewModel) records.getViewModel())
                .adapter.getData();
        // Before any filter is chosen, the list holds a single record with status 2.
        waitFor(() -> rows.size() == 1 && rows.get(0).getStatus() == 2);

        records.findViewById(R.id.rl_withdrawal_succeed).performClick();
        // The succeeded filter replaces the list with a page of 20 rows, and the first row has
        // status 1.
        waitFor(() -> rows.size() == 20 && rows.get(0).getStatus() == 1);
        scrollToEnd(list);
        // Reaching the end loads one more record, which gives 21 rows.
        waitFor(() -> rows.size() == 21);

        list.scrollToPosition(0);
        // Back at the top, idling lets the list bind position 0, so the view holder lookup below
        // finds a row to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CashwithDrawalActivity detail = Robolectric.buildActivity(CashwithDrawalActivity.class,
                WithdrawTest.started(CashwithDrawalActivity.class)).setup().get();
        WithdrawalResultViewModel result = (WithdrawalResultViewModel) detail.getViewModel();
        assertEquals("提现成功", result.statusText.get());
        assertEquals("-\u00a520", result.amountText.get());
    }
}
