/*
 * Robolectric tests that drive the client screens as a user would and assert on the bound views
 * once their loads settle. Each test opens the client list from the workbench, taps rows and
 * buttons, and turns every intent the app asked for (taken with nextStarted) into a running
 * activity with start. The static helpers chain so a test can begin deep in the flow:
 * openClientList, then openClient, then showOrders, then orderList, then openOrder, each returning
 * the handle the next one needs. Row counts are read through rows(), the adapter's data size, so
 * the load-more footer is never counted.
 */
package com.velroza.yxb.myclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.myclient.activity.ClientDetailActivity;
import com.velroza.yxb.biz.myclient.activity.DeliveryInfoActivity;
import com.velroza.yxb.biz.myclient.activity.JiCaiOrderDetailsActivity;
import com.velroza.yxb.biz.myclient.activity.MonthTransactionAmountActivity;
import com.velroza.yxb.biz.myclient.activity.MyClientListActivity;
import com.velroza.yxb.biz.myclient.activity.MyClientSearchActivity;
import com.velroza.yxb.biz.myclient.activity.MyClientSearchResultActivity;
import com.velroza.yxb.biz.myclient.activity.OrderDetailActivity;
import com.velroza.yxb.biz.myclient.activity.OrderFollowActivity;
import com.velroza.yxb.biz.myclient.activity.OrderMessageActivity;
import com.velroza.yxb.biz.myclient.ui.MyClientFragment;
import com.velroza.yxb.biz.myclient.ui.PurchaseOrderFragment;
import com.velroza.yxb.biz.myclient.viewmodel.ClientDetailViewModel;
import com.velroza.yxb.databinding.AbstractMyClientBinding;
import com.velroza.yxb.databinding.AbstractTabGridBinding;
import com.velroza.yxb.databinding.AdjustLayoutBinding;
import com.velroza.yxb.databinding.BaseClientListBinding;
import com.velroza.yxb.databinding.BaseMyClientBinding;
import com.velroza.yxb.databinding.ClientDetailBaseBinding;
import com.velroza.yxb.databinding.ClientInfoBaseBinding;
import com.velroza.yxb.databinding.ClientOrderBaseBinding;
import com.velroza.yxb.databinding.ListBindingBase2;
import com.velroza.yxb.databinding.MyclientActivityOrderMessageBinding;
import com.velroza.yxb.databinding.OrderFollowBinding;
import com.velroza.yxb.prefs.SearchHistoryPreference;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MyClientTest extends AppTestCase {

    /** Taps the row at the position as a user does, once the list has laid it out. */
    static void clickRow(RecyclerView list, int position) throws Exception {
        // Nothing lays the list out on its own here, so measure and layout are repeated inside
        // waitFor until the holder for the position exists; rows that arrive later by an async
        // load only get holders after another layout pass.
        waitFor(() -> {
            // A 480 by 4000 pixel box is tall enough to bind every row of the short lists used
            // here; a position below that height would never get a holder and the wait would not
            // end.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The holder is looked up again because the lambda can only return a boolean; performClick
        // runs the row's own click listener, so the adapter's item click handling fires as on a
        // real tap.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The data rows of a list's quick adapter (its count also holds the load-more footer). */
    static int rows(RecyclerView list) {
        // -1 while no adapter is set, which never equals an expected count, so a wait keeps going
        // until the adapter arrives; the cast assumes every list passed here uses a
        // BaseQuickAdapter.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /**
     * Starts the list activity through the workbench entry for this mobile and returns the
     * fragment placed in fl_container, whose binding holds the list and the summary counters.
     */
    static MyClientFragment openClientList(String mobile) throws Exception {
        MyClientListActivity activity = start(MyClientListActivity.class,
                openFromWorkbench(mobile, "/myclient/MyClientListActivity"));
        return (MyClientFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void listsTheClientsWithTheirTrade() throws Exception {
        MyClientFragment fragment = openClientList("13800000001");
        AbstractMyClientBinding binding = (AbstractMyClientBinding) fragment.getBinding();
        RecyclerView list = binding.recyclerView;
        // This user's seed data holds three clients, and the two counters are only meaningful once
        // they have loaded.
        waitFor(() -> rows(list) == 3);
        // the 3 clients split into those that bought this month and those that did not
        // (the seed's orders lie some days back, so the split depends on the day of the month)
        assertEquals(3, Integer.parseInt(binding.secondTextView.getText().toString())
                + Integer.parseInt(binding.firstTextView.getText().toString()));
    }

    @Test
    public void searchesClientsAndKeepsTheHistory() throws Exception {
        MyClientFragment fragment = openClientList("13800000001");
        MyClientListActivity listActivity = (MyClientListActivity) fragment.getActivity();
        // The keyword box's search action opens the search screen; clickSearchEntry hands back the
        // intent it started.
        MyClientSearchActivity search = start(MyClientSearchActivity.class, clickSearchEntry(listActivity));
        AdjustLayoutBinding searchBinding = (AdjustLayoutBinding) search.getBinding();
        searchBinding.mSearchTitle.keywordEdit.setText("康宁");
        searchBinding.mSearchTitle.rightButton.performClick();
        // The search button starts the result screen with the typed keyword, and only one client
        // matches it.
        MyClientSearchResultActivity result = start(MyClientSearchResultActivity.class, nextStarted());
        RecyclerView list = ((BaseClientListBinding) result.getBinding()).recyclerView;
        waitFor(() -> rows(list) == 1);

        // Opening the search screen again reads the history saved by the search above, so it must
        // hold exactly the one keyword as the first child of mAdjustLayout.
        search = start(MyClientSearchActivity.class, clickSearchEntry(listActivity));
        AdjustLayoutBinding again = (AdjustLayoutBinding) search.getBinding();
        assertEquals(1, again.mAdjustLayout.getChildCount());
        assertEquals("康宁", ((TextView) again.mAdjustLayout.getChildAt(0)).getText().toString());
        // Tapping a history entry searches again with that keyword, passed as the keyword extra.
        again.mAdjustLayout.getChildAt(0).performClick();
        assertEquals("康宁", nextStarted().getStringExtra("keyword"));
        // The history block is the parent of mAdjustLayout and its first child is tapped to clear
        // it; the looper is idled so posted work runs before the hidden block and the emptied
        // stored history are checked.
        ViewGroup history = (ViewGroup) again.mAdjustLayout.getParent();
        history.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, history.getVisibility());
        assertEquals("", new SearchHistoryPreference(search).getSearchHistory());
    }

    /** Opens the first client of the list (康宁大药房, eid 1) as a tap on its row does. */
    static ClientDetailActivity openFirstClient() throws Exception {
        return openClient(0);
    }

    /**
     * row is the adapter position in the client list (0 is the first client, 2 the third); the tap
     * starts ClientDetailActivity, which is then built from that intent.
     */
    static ClientDetailActivity openClient(int row) throws Exception {
        RecyclerView list = ((AbstractMyClientBinding) openClientList("13800000001").getBinding()).recyclerView;
        waitFor(() -> rows(list) == 3);
        clickRow(list, row);
        return start(ClientDetailActivity.class, nextStarted());
    }

    /** Switches the client detail to its orders page and answers the order pages once the tabs are in. */
    static AbstractTabGridBinding showOrders(ClientDetailActivity detail) throws Exception {
        ClientDetailBaseBinding binding = (ClientDetailBaseBinding) detail.getBinding();
        // The order radio button must move the pager to page 1, and getItem(1) is cast to
        // PurchaseOrderFragment, so the pages are taken to be info first and orders second.
        binding.rbtnOrder.performClick();
        assertEquals(1, binding.viewPager.getCurrentItem());
        PurchaseOrderFragment orders = (PurchaseOrderFragment) ((ClientDetailViewModel) detail.getViewModel()).pagerAdapter.getItem(1);
        AbstractTabGridBinding tabs = (AbstractTabGridBinding) orders.getBinding();
        // The tabs come after a load; six are expected, and the tests use tab 0 for the order list
        // and tab 5 for the group purchase orders.
        waitFor(() -> tabs.tabLayout.getTabCount() == 6);
        return tabs;
    }

    /** The order list on the tab at the position, once its rows came. */
    static RecyclerView orderList(AbstractTabGridBinding tabs, int tab, int count) throws Exception {
        // Selecting the tab must also move the pager, and the assertion catches a TabLayout that
        // is not wired to it.
        tabs.tabLayout.getTabAt(tab).select();
        assertEquals(tab, tabs.viewPager.getCurrentItem());
        // the pager's adapter hands back the page it holds for the position
        Fragment page = (Fragment) tabs.viewPager.getAdapter().instantiateItem(tabs.viewPager, tab);
        // The first RecyclerView in the page's tree; count is the number of data rows expected,
        // footer excluded.
        RecyclerView list = find(page.getView(), RecyclerView.class);
        waitFor(() -> rows(list) == count);
        return list;
    }

    @Test
    public void showsAClientWithItsOrdersAndMonthTrade() throws Exception {
        ClientDetailActivity detail = openFirstClient();
        // Page 0 is the info page; waiting for the client name there confirms the detail has
        // loaded before switching pages.
        View info = ((ClientDetailViewModel) detail.getViewModel()).pagerAdapter.getItem(0).getView();
        waitFor(() -> hasText(info, "康宁大药房"));
        AbstractTabGridBinding tabs = showOrders(detail);
        // all four orders of 康宁大药房, and its sums over the paid ones
        orderList(tabs, 0, 4);
        // The title ends with the order count, 4, and the subtitle with the paid sum, 5940.5.
        waitFor(() -> tabs.titleTextView.getText().toString().endsWith("4"));
        assertTrue(tabs.subtitleTextView.getText().toString().endsWith("5940.5"));
        // the counts and sums of last month, this month, the last seven days and yesterday
        assertEquals(4, tabs.gridViewFirst.getAdapter().getCount());
        assertEquals(4, tabs.gridViewSecond.getAdapter().getCount());
        ClientDetailBaseBinding pages = (ClientDetailBaseBinding) detail.getBinding();
        // Toggling back and forth checks that each radio button maps to its own pager page.
        pages.rbtnEnterpriseInfo.performClick();
        assertEquals(0, pages.viewPager.getCurrentItem());
        pages.rbtnOrder.performClick();
        assertEquals(1, pages.viewPager.getCurrentItem());

        // the clients that bought this month, and those that did not (西湖社区诊所: its order is unpaid)
        MyClientFragment fragment = openClientList("13800000001");
        AbstractMyClientBinding summary = (AbstractMyClientBinding) fragment.getBinding();
        // The counters are filled only after the list loads, and waiting on their text keeps
        // parseInt from getting an empty string.
        waitFor(() -> summary.secondTextView.getText().length() > 0);
        // topClickLayout opens the clients that bought this month, whose rows must match
        // secondTextView; bottomClickLayout opens the others, matching firstTextView.
        summary.topClickLayout.performClick();
        MonthTransactionAmountActivity month = start(MonthTransactionAmountActivity.class, nextStarted());
        waitFor(() -> rows(((ListBindingBase2) month.getBinding()).mRecyclerView) == Integer.parseInt(summary.secondTextView.getText().toString()));
        summary.bottomClickLayout.performClick();
        MonthTransactionAmountActivity idle = start(MonthTransactionAmountActivity.class, nextStarted());
        waitFor(() -> rows(((ListBindingBase2) idle.getBinding()).mRecyclerView) == Integer.parseInt(summary.firstTextView.getText().toString()));
    }

    /** Opens the order detail of 康宁大药房's order O2026000002 (second newest) from its order list. */
    static OrderDetailActivity openOrder() throws Exception {
        // Row 1 of tab 0 is the second newest order; the detail is ready once listFriends holds
        // its single package.
        RecyclerView list = orderList(showOrders(openFirstClient()), 0, 4);
        clickRow(list, 1);
        OrderDetailActivity order = start(OrderDetailActivity.class, nextStarted());
        BaseMyClientBinding binding = (BaseMyClientBinding) order.getBinding();
        waitFor(() -> binding.listFriends.getAdapter().getCount() == 1);
        return order;
    }

    @Test
    public void showsAnOrderWithItsPackagesAndPrices() throws Exception {
        BaseMyClientBinding binding = (BaseMyClientBinding) openOrder().getBinding();
        assertEquals("O2026000002", binding.textCount.getText().toString());
        // Each package row carries its own drug_list, so the row is built with getView to count
        // its drugs; listGroups holds the two price rows.
        ListView drugs = binding.listFriends.getAdapter().getView(0, null, binding.listFriends).findViewById(R.id.drug_list);
        assertEquals(1, drugs.getAdapter().getCount());
        assertEquals(2, binding.listGroups.getAdapter().getCount());
        // the price rows come in their index order, whatever order the server sends
        View first = binding.listGroups.getAdapter().getView(0, null, binding.listGroups);
        assertEquals("商品金额", ((TextView) first.findViewById(R.id.key_tv)).getText().toString());
        assertEquals("860.50", ((TextView) first.findViewById(R.id.value_tv)).getText().toString());
        // the action row labels each button the server sends
        assertEquals("查看物流", ((TextView) binding.layoutSearch.getChildAt(0)).getText().toString());
    }

    @Test
    public void followsAnOrderItsNoteAndDelivery() throws Exception {
        OrderDetailActivity order = openOrder();
        BaseMyClientBinding binding = (BaseMyClientBinding) order.getBinding();
        // layoutFilter opens the follow log, whose one entry is present right after start, so no
        // wait precedes the count.
        binding.layoutFilter.performClick();
        OrderFollowActivity follow = start(OrderFollowActivity.class, nextStarted());
        ListView logs = ((OrderFollowBinding) follow.getBinding()).logListView;
        assertEquals(1, logs.getAdapter().getCount());
        assertTrue(hasText(logs.getAdapter().getView(0, null, logs), "订单已提交"));

        // layoutHeader opens the buyer's note screen, which shows the order's note text.
        binding.layoutHeader.performClick();
        OrderMessageActivity message = start(OrderMessageActivity.class, nextStarted());
        assertEquals("请周一送货", ((MyclientActivityOrderMessageBinding) message.getBinding()).noteText.getText().toString());

        // The delivery link sits inside the package row, so the row is built with getView and its
        // delivery_linear clicked; the delivery screen then loads two tracking steps, newest
        // first.
        binding.listFriends.getAdapter().getView(0, null, binding.listFriends).findViewById(R.id.delivery_linear).performClick();
        DeliveryInfoActivity delivery = start(DeliveryInfoActivity.class, nextStarted());
        ListView steps = ((ClientOrderBaseBinding) delivery.getBinding()).listView;
        waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getCount() == 2);
        assertTrue(hasText(steps.getAdapter().getView(0, null, steps), "快件已由杭州转运中心发出"));
        assertTrue(hasText(delivery.findViewById(android.R.id.content), "SF1000000002"));
    }

    @Test
    public void showsAGroupPurchaseOrder() throws Exception {
        // Tab 5 holds two orders, and row 0, the newest, opens JiCaiOrderDetailsActivity.
        RecyclerView list = orderList(showOrders(openFirstClient()), 5, 2);
        clickRow(list, 0);
        JiCaiOrderDetailsActivity order = start(JiCaiOrderDetailsActivity.class, nextStarted());
        ClientInfoBaseBinding binding = (ClientInfoBaseBinding) order.getBinding();
        waitFor(() -> binding.listViewFirst.getAdapter().getCount() == 2);
        // the newest one: its number, and the fee rows from goods sum to payables
        assertTrue(hasText(binding.getRoot(), "JC202600001"));
        // listViewSecond holds five fee rows, and the last, at index 4, carries the payable total
        // containing 3600.
        assertEquals(5, binding.listViewSecond.getAdapter().getCount());
        View payables = binding.listViewSecond.getAdapter().getView(4, null, binding.listViewSecond);
        assertTrue(((TextView) payables.findViewById(R.id.value_tv)).getText().toString().contains("3600"));
    }

    @Test
    public void pagesTheOrderList() throws Exception {
        // 西湖社区诊所 has 11 orders: a page of 10, then the last one when the list reaches its end
        RecyclerView list = orderList(showOrders(openClient(2)), 0, 10);
        // clickRow lays the list out until position 10, the load-more footer after the ten data
        // rows, exists; reaching it asks for the page with the last order.
        clickRow(list, 10);
        waitFor(() -> rows(list) == 11);
    }

    @Test
    public void pagesTheClientList() throws Exception {
        // 张伟 reports 8 more enterprises: with his 3 he runs 11, a page of 10 and one more
        signIn("13800000001", "123456");
        reportEnterprises(8, null);
        RecyclerView list = ((AbstractMyClientBinding) openClientList("13800000001").getBinding()).recyclerView;
        waitFor(() -> rows(list) == 10);
        // once the first page has settled, laying the list out down to its end asks for the next page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        waitFor(() -> rows(list) == 11);
    }

    @Test
    public void searchWantsAKeyword() throws Exception {
        MyClientFragment fragment = openClientList("13800000001");
        MyClientSearchActivity search = start(MyClientSearchActivity.class, clickSearchEntry((MyClientListActivity) fragment.getActivity()));
        ((AdjustLayoutBinding) search.getBinding()).mSearchTitle.rightButton.performClick();
        // With an empty keyword the search button only shows the please_input_key toast and starts
        // nothing, so nextStarted returns null.
        assertEquals(search.getString(R.string.please_input_key), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void tellsOfAMissingOrder() throws Exception {
        signIn("13800000001", "123456");
        // Order id 999 is not in the seed data, so the screen toasts 订单不存在 and its package list
        // stays empty.
        OrderDetailActivity order = start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", 999));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((BaseMyClientBinding) order.getBinding()).listFriends.getAdapter().getCount());
    }

    /** The search action of the list's keyword box opens the search screen. */
    static Intent clickSearchEntry(MyClientListActivity activity) {
        // The list screen's keyword box is the search entry: its IME search action starts the
        // search screen, and nextStarted returns that intent.
        find(activity.findViewById(android.R.id.content), EditText.class).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return nextStarted();
    }

    static boolean hasText(View view, String text) {
        // True when any TextView in the tree contains the text as a substring, so a label with a
        // prefix, such as an order number, still matches.
        return find(view, TextView.class, shown -> shown.getText().toString().contains(text)) != null;
    }
}
