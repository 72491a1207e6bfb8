/*
 * Checks the two wallet tabs of the main screen, each seen by its own user. The wallet of
 * 13800000001 shows the income total, the task list and incomes switched by header tab. The ant
 * wallet of 13800000002 shows the withdrawable amount, incomes loaded page by page, and a return
 * to the first page on a refresh broadcast or a pull. firstTab is the shared way to reach a tab's
 * fragment, and BindBankTest and WithdrawTest use it as well.
 */
package com.velroza.yxb.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.home.fragment.AntWalletFragment;
import com.velroza.yxb.biz.home.fragment.MyWalletFragment;
import com.velroza.yxb.biz.home.presenter.IncomeListPresenter;
import com.velroza.yxb.biz.home.presenter.IncomeWalletPresenter;
import com.velroza.yxb.widget.PriceView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WalletTest extends AppTestCase {

    static <T extends Fragment> T firstTab(MainActivity main, Class<T> type) throws Exception {
        // The main screen adds the tab fragment under its class name as tag, and not at once, so
        // the test waits until the fragment manager holds it.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    @Test
    public void homeShowsBalanceTasksAndIncomesByTab() throws Exception {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IncomeWalletPresenter wallet = (IncomeWalletPresenter) firstTab(main, MyWalletFragment.class).getViewModel();
        // The amount "0.00" means the header has not loaded yet, so the wait also requires a
        // different amount besides the two tasks and the two incomes.
        waitFor(() -> wallet.headerPresenter.adapter.getData().size() == 2 && wallet.adapter.getData().size() == 2
                && !"0.00".equals(wallet.headerPresenter.income.get()));
        assertEquals("\u00a5312", wallet.headerPresenter.income.get());
        // the balance view draws the amount with its sign once
        StringBuilder drawn = new StringBuilder();
        // A Canvas whose drawText only collects the text captures what PriceView draws. The
        // collected text equals "¥312", which shows the currency sign is drawn exactly once.
        find(main.findViewById(R.id.rv_task).getRootView(), PriceView.class).draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        assertEquals("\u00a5312", drawn.toString());
        assertEquals("(2)", wallet.headerPresenter.countText.get());
        RecyclerView tasks = main.findViewById(R.id.rv_task);
        // Advancing the looper lets the task list lay out its rows before the second row's holder
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView target = tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_total);
        // The second task's total is shown as "¥5万元".
        assertEquals("\u00a55万元", target.getText().toString());

        // Tapping the other header tab reloads the income list with that tab's entries and moves
        // the selected state from one header to the other.
        main.findViewById(R.id.tv_xiaxiantuiguang_header).performClick();
        waitFor(() -> wallet.adapter.getData().size() == 2 && "王强推广奖励".equals(wallet.adapter.getData().get(1).getTaskDetailName()));
        assertEquals("李娜推广奖励", wallet.adapter.getData().get(0).getTaskDetailName());
        assertTrue(main.findViewById(R.id.tv_xiaxiantuiguang_header).isSelected());
        assertFalse(main.findViewById(R.id.tv_huiyuantuiguang_header).isSelected());
    }

    @Test
    public void antWalletPagesAndRefreshesIncomes() throws Exception {
        signIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AntWalletFragment tab = firstTab(main, AntWalletFragment.class);
        IncomeListPresenter income = (IncomeListPresenter) tab.getViewModel();
        // The ant wallet is ready once the first page holds at least 10 incomes and the
        // withdrawable amount is "96.00".
        waitFor(() -> income.adapter.getData().size() >= 10
                && "96.00".equals(income.withdrawalPresenter.availableAmount.get()));
        assertEquals("提现中\u00a525", income.withdrawalPresenter.tipText.get());

        RecyclerView list = find(tab.getView(), RecyclerView.class);
        // The newest entry's time is kept so the test can later check that the refresh brought
        // back the first page.
        long newest = income.adapter.getData().get(0).getCreateTime();
        WithdrawalRecordsTest.scrollToEnd(list);
        // The second page brings the list to 20 entries.
        waitFor(() -> income.adapter.getData().size() == 20);
        // a withdrawal's refresh notice brings back the first page, whichever page was shown
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("ACTION_ANT_REFRESH"));
        // The list drops back to the 10 entries of the first page, and the refreshing flag clears
        // when the load ends.
        waitFor(() -> income.adapter.getData().size() == 10 && !income.refreshing.get());
        assertEquals(newest, income.adapter.getData().get(0).getCreateTime());

        // The scroll is repeated inside the wait until the list holds all 24 entries, that is 10,
        // 10 and then 4.
        waitFor(() -> {
            WithdrawalRecordsTest.scrollToEnd(list);
            return income.adapter.getData().size() == 24;
        });

        // Calling the pull-to-refresh listener directly has the same effect as the broadcast: back
        // to the first 10.
        income.refreshListener.onRefresh();
        waitFor(() -> income.adapter.getData().size() == 10 && !income.refreshing.get());
    }
}
