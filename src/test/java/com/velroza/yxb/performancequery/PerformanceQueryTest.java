/*
 * Robolectric tests for the performance screens: the tab opened from the workbench, its function
 * grid, the member and special product pages, and the region chooser with its result flow.
 * openPerformanceTab signs in, opens the tab and waits for the ranking data; the other helpers
 * find lists by their adapter, tap grid items and start whichever activity the app asked for last.
 * Assertions read the presenters' observable fields directly and cross-check them against views,
 * popups and the lines the chart draws. Each test logs in as the user whose regions and data fit
 * its case.
 */
package com.velroza.yxb.performancequery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.LocationBean;
import com.velroza.yxb.bean.http.OrderInfo;
import com.velroza.yxb.biz.performancequery.activity.PerformanceActivity;
import com.velroza.yxb.biz.performancequery.activity.PerformanceQueryActivity;
import com.velroza.yxb.biz.performancequery.activity.ProvinceChooseActivity;
import com.velroza.yxb.biz.performancequery.activity.ProvinceInfoActivity;
import com.velroza.yxb.biz.performancequery.area.MemberPerformancePresenter;
import com.velroza.yxb.biz.performancequery.area.PerformanceQueryPresenter;
import com.velroza.yxb.biz.performancequery.area.AreaPerformancePresenter;
import com.velroza.yxb.biz.performancequery.area.PerformanceQueryView;
import com.velroza.yxb.biz.performancequery.area.ProductListPresenter;
import com.velroza.yxb.biz.performancequery.fragment.PerformanceQueryFragment;
import com.velroza.yxb.biz.performancequery.fragment.SpecialProductPerformanceFragment;
import com.velroza.yxb.biz.performancequery.fragment.VipPerformanceFragment;
import com.velroza.yxb.base.BaseFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The performance screens, from the workbench icon on, against the backend stand-in. */
public class PerformanceQueryTest extends AppTestCase {

    /** Signs in, opens the workbench tab and taps the 业绩查询 icon: the performance tab. */
    private PerformanceQueryFragment openPerformanceTab(String mobile, String password) throws Exception {
        // The password goes to the workbench opener along with the mobile; the tab's fragment sits
        // in performance_query_fragment.
        PerformanceQueryActivity activity = start(PerformanceQueryActivity.class,
                openFromWorkbench(mobile, password, "/performance/query/PerformanceQueryActivity"));
        PerformanceQueryFragment fragment = (PerformanceQueryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.performance_query_fragment);
        PerformanceQueryPresenter presenter = (PerformanceQueryPresenter) fragment.getViewModel();
        // Tests read the summary cards right after this returns, so they rely on those being
        // filled by the time the ranking has rows.
        waitFor(() -> presenter.rankAdapter.getData().size() > 0);
        return fragment;
    }

    /** The list in the view tree that shows this adapter. */
    private static RecyclerView listOf(View view, RecyclerView.Adapter<?> adapter) {
        // Matching on the adapter instance picks the right RecyclerView when a screen holds
        // several.
        return find(view, RecyclerView.class, list -> list.getAdapter() == adapter);
    }

    /** Starts the activity the app asked for last, which must be of this class. */
    private static <T extends Activity> T start(Class<T> type) {
        return start(type, nextStarted());
    }

    private static String text(CharSequence value) {
        // Observable fields hold null before their data arrives; this keeps string comparisons
        // from calling toString on null.
        return value == null ? null : value.toString();
    }

    /** Taps item `position` of the function grid (0 query, 1 member, 2 product, 3 region). */
    private static void tapFunction(PerformanceQueryFragment fragment, int position) throws Exception {
        RecyclerView grid = listOf(fragment.getView(), ((PerformanceQueryPresenter) fragment.getViewModel()).functionAdapter);
        // The grid fills after layout, and waiting for at least position + 1 children keeps
        // getChildAt from returning null.
        waitFor(() -> grid.getChildCount() > position);
        grid.getChildAt(position).performClick();
    }

    /** As user 1, taps the function at the position and answers the page PerformanceActivity shows. */
    private BaseFragment openFunction(int position, Class<? extends BaseFragment> type) throws Exception {
        // Always user 1; PerformanceActivity shows one fragment per function, and the type check
        // confirms the tap reached the right one.
        tapFunction(openPerformanceTab("13800000001", "123456"), position);
        PerformanceActivity activity = start(PerformanceActivity.class);
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(type.isInstance(fragment));
        return fragment;
    }

    private static ListView popupList() {
        // Takes the app's latest popup and walks down first children until it reaches a ListView,
        // so layouts wrapped around the list are passed over; each level on the way must be a
        // ViewGroup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        while (!(content instanceof ListView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        return (ListView) content;
    }

    /** The text view showing this text, or null. */
    private static TextView showing(View view, String text) {
        // An exact match, unlike a contains check, so a short label like 3件 does not match longer
        // text.
        return find(view, TextView.class, shown -> text.equals(shown.getText().toString()));
    }

    /** The colours of the lines the chart draws now. */
    private static List<Integer> lineColours(View chart) {
        List<Integer> colours = new java.util.ArrayList<>();
        // A Canvas that only records: only non-empty paths drawn in stroke style count as lines,
        // so filled areas and empty paths are skipped.
        chart.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                if (!path.isEmpty() && paint.getStyle() == Paint.Style.STROKE) {
                    colours.add(paint.getColor());
                }
            }
        });
        return colours;
    }

    @Test
    public void performanceTabSumsTheOrdersAndSwitchesTheChart() throws Exception {
        PerformanceQueryFragment tab = openPerformanceTab("13800000001", "123456");
        PerformanceQueryPresenter presenter = (PerformanceQueryPresenter) tab.getViewModel();
        // Last 7 days of user 1's enterprises: paid orders 1280 + 860.50 + 640 (the unpaid one is left out).
        assertEquals("¥2780.50", text(presenter.totalPriceCard.thirdValue.get()));
        assertEquals("3件", text(presenter.overviewCard.secondValue.get()));
        // Four functions for a user with regions; the user without regions below gets three.
        assertEquals(4, presenter.functionAdapter.getData().size());
        View root = tab.getView();
        // the summary cards show what the presenter put in them; 展开 shows the other three
        waitFor(() -> showing(root, "3件") != null && showing(root, "3件").isShown());
        // The other three cards stay hidden until tv_pull_up is tapped; isShown also needs every
        // ancestor visible, not just the view itself.
        root.findViewById(R.id.tv_pull_up).performClick();
        waitFor(() -> showing(root, "¥2780.50") != null && showing(root, "¥2780.50").isShown());
        TextView filter = root.findViewById(R.id.acs_chart);
        TextView unit = root.findViewById(R.id.tv_title_unit);
        // The unit starts as persons; picking item 1 in the filter's popup switches the chart to
        // 交易额 and the unit to 万元.
        assertEquals("（单位：人）", unit.getText().toString());
        // the chart draws its one line in the colour set on it
        View chart = root.findViewById(R.id.lc_money);
        assertEquals(java.util.Arrays.asList(Color.parseColor("#FB2470")), lineColours(chart));

        filter.performClick();
        ListView list = popupList();
        // performItemClick with the child and position 1 fires the list's item listener as a tap
        // would.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("交易额", filter.getText().toString());
        assertEquals("（单位：万元）", unit.getText().toString());
    }

    @Test
    public void functionButtonsOpenThePerformanceScreenAndTheRankingSwitches() throws Exception {
        PerformanceQueryFragment tab = openPerformanceTab("13800000001", "123456");
        PerformanceQueryPresenter presenter = (PerformanceQueryPresenter) tab.getViewModel();
        View root = tab.getView();
        // The current leader is kept so the wait can tell when the data has been replaced, since
        // the old list may also hold four entries.
        OrderInfo memberLeader = presenter.rankAdapter.getData().get(0);
        root.findViewById(R.id.rb_ranking_product).performClick();
        // The amounts of the 4 users of the province replace the member counts, highest first.
        waitFor(() -> presenter.rankAdapter.getData().size() == 4 && presenter.rankAdapter.getData().get(0) != memberLeader);
        List<OrderInfo> ranking = presenter.rankAdapter.getData();
        // Each amount is at least the next one, which checks the descending order.
        for (int i = 1; i < ranking.size(); i++) {
            assertTrue(ranking.get(i - 1).getQuantity() >= ranking.get(i).getQuantity());
        }
        root.findViewById(R.id.rb_product).performClick();
        // The product radio button fills tuiGuangAdapter with six items headed by 专区商品 and shows
        // the look-for-more link.
        waitFor(() -> presenter.tuiGuangAdapter.getData().size() == 6
                && "专区商品".equals(presenter.tuiGuangAdapter.getData().get(0).getItemName()));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_look_for_more).getVisibility());

        // Function 1 opens the member page in PerformanceActivity, whose view model is read as
        // PerformanceQueryView.
        tapFunction(tab, 1);
        PerformanceActivity activity = start(PerformanceActivity.class);
        PerformanceQueryView view = (PerformanceQueryView) activity.getViewModel();
        waitFor(() -> view.summaryViews.thirdValue.get() != null);
        assertEquals("会员业绩", view.titleBar.title.get());

        // The title's popup switches to the special products: their summary and list.
        activity.findViewById(R.id.title).performClick();
        // tv_special_product in the title's popup swaps the fragment in fl_container, and the
        // title and summary follow it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_special_product).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_container)
                instanceof SpecialProductPerformanceFragment);
        assertEquals("特药业绩", view.titleBar.title.get());
        waitFor(() -> text(view.summaryViews.thirdValue.get()).startsWith("¥"));
    }

    @Test
    public void aManagerOfSeveralRegionsChoosesOneAndTheFiguresFollowIt() throws Exception {
        PerformanceQueryFragment tab = openPerformanceTab("13800000001", "123456");
        tapFunction(tab, 3);
        // The region function starts its activity only after a load, so the test waits until some
        // activity has been asked for.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ProvinceChooseActivity chooser = start(ProvinceChooseActivity.class);
        ListView places = chooser.findViewById(R.id.address_list);
        waitFor(() -> places.getCount() == 1);
        // Confirming with nothing chosen only toasts and leaves the chooser open.
        chooser.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        assertTrue(!chooser.isFinishing());
        // Each tap on a province or city replaces the list with the next level: the province gives
        // two cities with 宁波市 second, the first city two districts with 滨江区 second, and index 1
        // picks that district.
        places.performItemClick(null, 0, 0);
        waitFor(() -> places.getCount() == 2 && "宁波市".equals(((LocationBean) places.getItemAtPosition(1)).getLname()));
        places.performItemClick(null, 0, 0);
        waitFor(() -> places.getCount() == 2 && "滨江区".equals(((LocationBean) places.getItemAtPosition(1)).getLname()));
        places.performItemClick(null, 1, 1);
        chooser.findViewById(R.id.confirm_tv).performClick();

        ProvinceInfoActivity info = start(ProvinceInfoActivity.class);
        AreaPerformancePresenter area = (AreaPerformancePresenter) info.getViewModel();
        // The amount card is waited for before the user card and the title are read.
        waitFor(() -> area.amountSummary.thirdValue.get() != null);
        // Region 滨江区: user 2 alone, whose enterprises took 1100 + 560 in the last 7 days.
        assertEquals("1件", text(area.userSummary.firstValue.get()));
        assertEquals("¥1660.00", text(area.amountSummary.thirdValue.get()));
        assertEquals("浙江省-杭州市-滨江区", area.titleBar.title.get());

        // The title opens the chooser for a result; the figures follow the new choice.
        info.findViewById(R.id.title).performClick();
        // The title starts the chooser for a result, which nothing runs here, so the chooser is
        // built from that intent and its result is handed back with receiveResult.
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        ProvinceChooseActivity again = Robolectric.buildActivity(ProvinceChooseActivity.class, request).setup().get();
        ListView list = again.findViewById(R.id.address_list);
        waitFor(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        waitFor(() -> list.getCount() == 2 && "宁波市".equals(((LocationBean) list.getItemAtPosition(1)).getLname()));
        // This pass picks the second city, 宁波市, whose single district 鄞州区 is then chosen.
        list.performItemClick(null, 1, 1);
        waitFor(() -> list.getCount() == 1 && "鄞州区".equals(((LocationBean) list.getItemAtPosition(0)).getLname()));
        list.performItemClick(null, 0, 0);
        again.findViewById(R.id.confirm_tv).performClick();
        // A full choice finishes the chooser and leaves a result intent for the area screen.
        assertTrue(again.isFinishing());
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        // Region 鄞州区: user 3, whose enterprise took 2000 yesterday.
        waitFor(() -> "¥2000.00".equals(text(area.amountSummary.thirdValue.get())));
        assertEquals("浙江省-宁波市-鄞州区", area.titleBar.title.get());
    }

    @Test
    public void anotherCityDropsTheDistrictChosenInTheFirst() throws Exception {
        PerformanceQueryFragment tab = openPerformanceTab("13800000001", "123456");
        tapFunction(tab, 3);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ProvinceChooseActivity chooser = start(ProvinceChooseActivity.class);
        ListView places = chooser.findViewById(R.id.address_list);
        waitFor(() -> places.getCount() == 1);
        places.performItemClick(null, 0, 0);
        waitFor(() -> places.getCount() == 2 && "宁波市".equals(((LocationBean) places.getItemAtPosition(1)).getLname()));
        places.performItemClick(null, 0, 0);
        waitFor(() -> places.getCount() == 2 && "滨江区".equals(((LocationBean) places.getItemAtPosition(1)).getLname()));
        places.performItemClick(null, 1, 1);

        // city_text goes back to the city level; picking another city there must drop the district
        // chosen under the first one.
        chooser.findViewById(R.id.city_text).performClick();
        waitFor(() -> places.getCount() == 2 && "宁波市".equals(((LocationBean) places.getItemAtPosition(1)).getLname()));
        places.performItemClick(null, 1, 1);
        waitFor(() -> places.getCount() == 1 && "鄞州区".equals(((LocationBean) places.getItemAtPosition(0)).getLname()));
        chooser.findViewById(R.id.confirm_tv).performClick();
        // Opened not for a result, the chooser starts the area screen itself; with the district
        // dropped, the area text names province and city only and the region is 0.
        Intent shown = nextStarted();
        assertEquals("浙江省-宁波市", shown.getStringExtra("areaStr"));
        assertEquals(0, shown.getIntExtra("region", -1));
    }

    @Test
    public void aManagerOfOneAreaGoesStraightToItsFigures() throws Exception {
        PerformanceQueryFragment tab = openPerformanceTab("13900000005", "654321");
        tapFunction(tab, 3);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // This user has a single area, so the region function skips the chooser and starts
        // ProvinceInfoActivity with alone set, the area text and region 211.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ProvinceInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("alone", false));
        assertEquals("江苏省南京市玄武区", next.getStringExtra("areaStr"));
        assertEquals(211, next.getIntExtra("region", 0));
    }

    @Test
    public void aSalesmanWithoutRegionsHasNoRegionFunction() throws Exception {
        PerformanceQueryFragment tab = openPerformanceTab("13800000002", "123456");
        // Without regions the grid drops the region function and keeps three.
        assertEquals(3, ((PerformanceQueryPresenter) tab.getViewModel()).functionAdapter.getData().size());
    }

    @Test
    public void memberPerformancePagesAndSwitchesTabs() throws Exception {
        BaseFragment fragment = openFunction(1, VipPerformanceFragment.class);
        MemberPerformancePresenter members = (MemberPerformancePresenter) fragment.getViewModel();
        waitFor(() -> members.memberAdapter.getData().size() >= 10);
        RecyclerView list = listOf(fragment.getView(), members.memberAdapter);
        // Scrolling to the last adapter item, the load-more footer after the data rows, asks for
        // the next page.
        list.scrollToPosition(members.memberAdapter.getItemCount() - 1);
        // User 1 promoted 11 members himself: the second page brings the last one.
        waitFor(() -> members.memberAdapter.getData().size() == 11);

        // rb_xiaxian switches to the other tab, which holds three members, the first with
        // associate type 1.
        fragment.getView().findViewById(R.id.rb_xiaxian).performClick();
        waitFor(() -> members.memberAdapter.getData().size() == 3);
        assertEquals(1, members.memberAdapter.getData().get(0).getAssociateType());
    }

    @Test
    public void specialProductPerformancePagesAndFilters() throws Exception {
        BaseFragment fragment = openFunction(2, SpecialProductPerformanceFragment.class);
        ProductListPresenter products = (ProductListPresenter) fragment.getViewModel();
        waitFor(() -> products.productAdapter.getData().size() >= 10);
        RecyclerView list = listOf(fragment.getView(), products.productAdapter);
        // As with the members, scrolling to the footer loads the second page, bringing the product
        // list to 11.
        list.scrollToPosition(products.productAdapter.getItemCount() - 1);
        waitFor(() -> products.productAdapter.getData().size() == 11);

        // rb_xiaxian switches to the other list: two products, the second with associate type 1.
        fragment.getView().findViewById(R.id.rb_xiaxian).performClick();
        waitFor(() -> products.productAdapter.getData().size() == 2);
        assertEquals(1, products.productAdapter.getData().get(1).getAssociateType());
    }
}
