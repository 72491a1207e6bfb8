/*
 * Covers the special products tab of MainActivity: the home's banners and featured grid, the goods
 * list's paging, sorting and keyword filter, and the empty state with reset. The static helpers
 * main(), openSpecialTab(), drugList() and name() are shared with the other tests in this package.
 * openSpecialTab() needs the activity from main(): it selects the second tab and waits until
 * DrugFragment's list holds goods. Rows are read by building them through the adapter, so checks
 * see the adapter's data rather than what is laid out on screen.
 */
package com.velroza.yxb.specialproduct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.specialproduct.activity.ProcureDetailActivity;
import com.velroza.yxb.biz.specialproduct.fragment.DrugFragment;
import com.velroza.yxb.biz.specialproduct.fragment.FilterFragment;
import com.velroza.yxb.biz.specialproduct.fragment.SpecialProductFragment;
import com.velroza.yxb.biz.specialproduct.model.GoodsListViewModel;
import com.velroza.yxb.widget.circulatoryview.CirculatoryViewPager;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SpecialProductTest extends AppTestCase {

    /** Signs in and opens the special products tab; answers its view once the goods list shows. */
    static View openSpecialTab(MainActivity main) throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_navigator)).getTabAt(1).select();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(DrugFragment.TAG) != null
                && drugList(main).getAdapter() != null && drugList(main).getAdapter().getCount() > 0);
        // The returned view belongs to SpecialProductFragment, found by its class name as tag.
        // That is the parent of the list's fragment, which holds the sort and filter controls.
        return main.getSupportFragmentManager().findFragmentByTag(SpecialProductFragment.class.getName()).getView();
    }

    static ListView drugList(MainActivity main) {
        Fragment drug = main.getSupportFragmentManager().findFragmentByTag(DrugFragment.TAG);
        // Returns null while the fragment has no view yet.
        return drug.getView() == null ? null : drug.getView().findViewById(R.id.drug_list);
    }

    static String name(ListView list, int position) {
        // Builds a fresh row for the position and reads its name text.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.name_tv)).getText().toString();
    }

    static MainActivity main() {
        // Built with no intent, as a normal launch of the main screen.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsBannersAndFeaturedGoodsThatOpenTheirGoods() throws Exception {
        signIn("13800000003", "123456");
        MainActivity main = main();
        View home = openSpecialTab(main);
        GridView featured = home.findViewById(R.id.gridview);
        assertEquals(2, featured.getAdapter().getCount());

        // Each banner page opens the goods its ad points to.
        CirculatoryViewPager banners = home.findViewById(R.id.cvp);
        assertEquals(View.VISIBLE, banners.getVisibility());
        // The banner widget's first child is the ViewPager that holds the pages.
        ViewPager pages = (ViewPager) banners.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        Set<Integer> opened = new HashSet<>();
        // Clicking each page must start the goods detail. The ids go into a set, so page order and
        // repeated pages do not affect the check.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ProcureDetailActivity.class.getName(), intent.getComponent().getClassName());
            opened.add(intent.getIntExtra("sgId", 0));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(4, 2)), opened);

        featured.performItemClick(featured.getAdapter().getView(1, null, featured), 1, 1);
        // getIntExtra falls back to 0, so a missing sgId would fail the check against 3.
        assertEquals(3, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("sgId", 0));
    }

    @Test
    public void goodsListSortsPagesAndFilters() throws Exception {
        signIn("13800000003", "123456");
        MainActivity main = main();
        View home = openSpecialTab(main);
        ListView list = drugList(main);
        // The first page holds ten goods.
        assertEquals(10, list.getAdapter().getCount());

        // The next page is appended up to the server's total of 12.
        GoodsListViewModel model = (GoodsListViewModel) ((DrugFragment) main.getSupportFragmentManager()
                .findFragmentByTag(DrugFragment.TAG)).getCurrentViewModel();
        // onLoad appends the next page. The server's total of twelve means it brings only two
        // more.
        model.onLoad();
        waitFor(() -> list.getAdapter().getCount() == 12);

        // Sales: descending first, ascending on the second tap; then income.
        home.findViewById(R.id.sales_volume_linear).performClick();
        waitFor(() -> "连花清瘟胶囊".equals(name(list, 0)));
        // A new sort reloads from the first page, so the count drops back to ten.
        assertEquals(10, list.getAdapter().getCount());
        home.findViewById(R.id.sales_volume_linear).performClick();
        waitFor(() -> "复方甘草片".equals(name(list, 0)));
        home.findViewById(R.id.income_linear).performClick();
        waitFor(() -> "六味地黄丸".equals(name(list, 0)));

        // The filter panel searches by name; its chip clears the condition again.
        home.findViewById(R.id.filter_linear).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null);
        View filter = main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG).getView();
        ((EditText) filter.findViewById(R.id.et_keyword)).setText(" 维生素 ");
        filter.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Each active condition shows as a chip in adjust_layout; this is the first one.
        View chip = ((android.view.ViewGroup) main.findViewById(R.id.adjust_layout)).getChildAt(0);
        chip.findViewById(R.id.delete_iv).performClick();
        // Deleting the chip drops the keyword and restores the first page of ten.
        waitFor(() -> list.getAdapter().getCount() == 10);
    }

    /** A name nothing matches empties the list; the panel reopens with it, and reset restores all. */
    @Test
    public void noMatchShowsEmptyAndResetRestoresTheList() throws Exception {
        signIn("13800000003", "123456");
        MainActivity main = main();
        View home = openSpecialTab(main);
        ListView list = drugList(main);
        GoodsListViewModel model = (GoodsListViewModel) ((DrugFragment) main.getSupportFragmentManager()
                .findFragmentByTag(DrugFragment.TAG)).getCurrentViewModel();
        home.findViewById(R.id.filter_linear).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null);
        View filter = main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG).getView();
        ((EditText) filter.findViewById(R.id.et_keyword)).setText("青霉素");
        filter.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        // An empty result shows the model's empty view.
        assertEquals(View.VISIBLE, model.emptyVisible.get());
        home.findViewById(R.id.filter_linear).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG).getView() != null);
        // Tapping the mask closes the panel, but the filter bar stays visible because the keyword
        // still applies.
        main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG).getView().findViewById(R.id.v_mask).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) == null);
        assertEquals(View.VISIBLE, model.filterBarVisible.get());

        home.findViewById(R.id.filter_linear).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG).getView() != null);
        View again = main.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG).getView();
        // Reopening the panel shows the keyword that is still active.
        assertEquals("青霉素", ((EditText) again.findViewById(R.id.et_keyword)).getText().toString());
        again.findViewById(R.id.btn_reset).performClick();
        // Reset clears the keyword and reloads ten goods, hiding both the empty view and the
        // filter bar.
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(View.GONE, model.emptyVisible.get());
        assertEquals(View.GONE, model.filterBarVisible.get());
    }
}
