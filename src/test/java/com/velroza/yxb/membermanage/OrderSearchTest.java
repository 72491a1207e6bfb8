/*
 * Tests order search opened from the workbench. A number padded with spaces finds its order, and
 * tapping the row starts the detail screen with the order's id. An unknown number shows the empty
 * view instead of content. A whitespace-only number is refused with a toast and starts nothing.
 */
package com.velroza.yxb.membermanage;

import static com.velroza.yxb.membermanage.MemberListTest.clickRow;
import static com.velroza.yxb.membermanage.MemberListTest.find;
import static com.velroza.yxb.membermanage.MemberListTest.nextStarted;
import static com.velroza.yxb.membermanage.MemberListTest.openFromWorkbench;
import static com.velroza.yxb.membermanage.MemberListTest.root;
import static com.velroza.yxb.membermanage.MemberListTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.OrderInfos;
import com.velroza.yxb.biz.membermanage.activity.OrderSearchActivity;
import com.velroza.yxb.biz.membermanage.activity.OrderSearchResultActivity;
import com.velroza.yxb.biz.membermanage.viewmodel.OrderSearchResultViewModel;
import com.velroza.yxb.databinding.LayoutBaseBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderSearchTest extends AppTestCase {

    private static OrderSearchResultActivity searchFor(OrderSearchActivity search, String number) {
        ((LayoutBaseBinding) search.getBinding()).etOrderNo.setText(number);
        // The search button starts the result screen, and nextStarted supplies that intent.
        search.findViewById(R.id.btn_search).performClick();
        return start(OrderSearchResultActivity.class, nextStarted());
    }

    @Test
    public void findsAnOrderByItsNumberAndOpensIt() throws Exception {
        OrderSearchActivity search = start(OrderSearchActivity.class,
                openFromWorkbench("13800000001", "订单查询"));
        // The spaces around the number must be trimmed before searching, since the single result's
        // osn has none.
        OrderSearchResultActivity result = searchFor(search, " O2026000001 ");
        OrderSearchResultViewModel model = (OrderSearchResultViewModel) result.getViewModel();
        waitFor(() -> model.adapter.getData().size() == 1);
        assertEquals("O2026000001", ((OrderInfos.Info) model.adapter.getItem(0)).getOsn());

        clickRow(find(root(result), RecyclerView.class), 0);
        Intent detail = nextStarted();
        // The detail screen is checked by its class name string.
        assertEquals("com.velroza.yxb.biz.myclient.activity.OrderDetailActivity", detail.getComponent().getClassName());
        // 0 is the default, so a missing orderId extra fails this check.
        assertEquals(1, detail.getIntExtra("orderId", 0));
    }

    @Test
    public void anUnknownNumberShowsTheEmptyViewAndABlankOneIsNotSearched() throws Exception {
        OrderSearchActivity search = start(OrderSearchActivity.class,
                openFromWorkbench("13800000001", "订单查询"));
        OrderSearchResultViewModel model = (OrderSearchResultViewModel) searchFor(search, "O2026999999").getViewModel();
        // An unknown number makes the empty view visible and hides the content.
        waitFor(() -> model.emptyVisible.get() == View.VISIBLE);
        assertEquals(View.GONE, model.contentVisible.get());

        ((LayoutBaseBinding) search.getBinding()).etOrderNo.setText("  ");
        search.findViewById(R.id.btn_search).performClick();
        assertEquals(search.getString(R.string.order_search_input_no), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
