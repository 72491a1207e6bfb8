/*
 * Checks the main screen's products tab, which builds one pager page per product from the
 * backend's list. Each page shows a web introduction, an earnings page or both. Fragments load
 * asynchronously, so the tests poll with waitFor through child(), which reports a child fragment
 * only once its view exists. The second test checks the more popup, which lists the product names
 * and moves the pager to the chosen one.
 */
package com.velroza.yxb.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.adapter.FragmentListPagerAdapter;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.product.fragment.EarningsProductFragment;
import com.velroza.yxb.biz.product.fragment.ProductDetailFragment;
import com.velroza.yxb.biz.product.fragment.ProductTabFragment;
import com.velroza.yxb.biz.product.fragment.WebProductFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProductTabTest extends AppTestCase {

    /**
     * Child fragments are looked up by their class-name tag; one without a view yet counts as
     * absent, so a wait ends only once it is displayed.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        Fragment f = parent.getChildFragmentManager().findFragmentByTag(type.getName());
        return f != null && f.getView() != null ? type.cast(f) : null;
    }

    /** The amount in the earnings page's list header. */
    static String amount(EarningsProductFragment earnings) {
        ListView list = earnings.getView().findViewById(R.id.info_list);
        // Row 0 is built with no recycled view, so getView inflates a fresh header row whose
        // jine_tv text is read.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.jine_tv)).getText().toString();
    }

    /** The products tab makes one page per product and shows each as its show type says. */
    @Test
    public void productsTabShowsEveryProductByItsShowType() throws Exception {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_navigator)).getTabAt(2).select();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(ProductTabFragment.class.getName()) != null);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(ProductTabFragment.class.getName());
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // The pager fills only after the product list arrives: three pages for three products.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        assertEquals("飞加云", pager.getAdapter().getPageTitle(1));
        FragmentListPagerAdapter<?> pages = (FragmentListPagerAdapter<?>) pager.getAdapter();

        // Show type 1: the web introduction only.
        ProductDetailFragment web = (ProductDetailFragment) pages.getItem(0);
        waitFor(() -> child(web, WebProductFragment.class) != null);
        assertEquals(null, child(web, EarningsProductFragment.class));
        WebView page = child(web, WebProductFragment.class).getView().findViewById(R.id.product_webview);
        // The web page loads the backend's base URL followed by product/member.
        assertEquals(backend.getBaseUrl() + "product/member", shadowOf(page).getLastLoadedUrl());
        // the server answers the page with the product's introduction
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        assertEquals(200, get.getResponseCode());
        String html = new String(get.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html.contains("会员推广") && html.contains("每成功推广一家会员企业获得奖励"));

        // Show type 2: both tabs; the second one switches to the earnings page (type 2: money).
        ProductDetailFragment both = (ProductDetailFragment) pages.getItem(1);
        waitFor(() -> child(both, WebProductFragment.class) != null);
        // second_linear is the second tab; clicking it swaps in the earnings page.
        both.getView().findViewById(R.id.second_linear).performClick();
        waitFor(() -> child(both, EarningsProductFragment.class) != null);
        // A money amount is shown after a yen sign: 120 reads as ¥120.
        assertEquals("\u00a5120", amount(child(both, EarningsProductFragment.class)));

        // Show type 3: the earnings page only (type 1: a percentage).
        ProductDetailFragment earnings = (ProductDetailFragment) pages.getItem(2);
        waitFor(() -> child(earnings, EarningsProductFragment.class) != null);
        // A percentage amount shows one decimal and a percent sign, here 3.0%.
        assertEquals("3.0%", amount(child(earnings, EarningsProductFragment.class)));
        assertEquals(null, child(earnings, WebProductFragment.class));
    }

    /** The more button lists every product; a name picks its page. */
    @Test
    public void morePopupPicksAProduct() throws Exception {
        signIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_navigator)).getTabAt(2).select();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(ProductTabFragment.class.getName()) != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag(ProductTabFragment.class.getName()).getView();
        ViewPager pager = tab.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        tab.findViewById(R.id.tv_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup names = popup.getContentView().findViewById(R.id.velroza_layout);
        // One name per product in pager order, so child 2 stands for the third page.
        assertEquals(3, names.getChildCount());
        TextView last = names.getChildAt(2).findViewById(R.id.product_label);
        assertEquals("专区商品", last.getText().toString());
        last.performClick();
        // Clicking a name moves the pager to that product's index and closes the popup.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(false, popup.isShowing());
    }
}
