/*
 * Walks the filter panel of the special products tab, where each picker opens as a fragment on
 * MainActivity found by its tag. It picks a category, then a producer found by pinyin, checks the
 * panel's label after each pick, and finally checks the goods count after confirming. shown()
 * waits for both the fragment and its view, since the view may not exist right after the click.
 * gone() treats a fragment that is missing or no longer added as closed.
 */
package com.velroza.yxb.specialproduct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollavex.kkmy.sortlistview.SideBar;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.specialproduct.fragment.AllCategoryFragment;
import com.velroza.yxb.biz.specialproduct.fragment.FilterFragment;
import com.velroza.yxb.biz.specialproduct.fragment.ProductorConditionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SearchFilterTest extends AppTestCase {

    /**
     * Looks the fragment up again on every check, so a replacement added under the same tag is
     * also found.
     */
    static View shown(MainActivity main, String tag) throws Exception {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static boolean gone(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // Both null and not-added count as gone, which covers a fragment that is removed but still
        // referenced by the manager.
        return f == null || !f.isAdded();
    }

    /** Picks a category and a producer (found by its pinyin) and filters the goods list. */
    @Test
    public void categoryAndProducerPickersFilterTheGoods() throws Exception {
        signIn("13800000003", "123456");
        MainActivity main = SpecialProductTest.main();
        View home = SpecialProductTest.openSpecialTab(main);
        ListView goods = SpecialProductTest.drugList(main);
        home.findViewById(R.id.filter_linear).performClick();
        View filter = shown(main, FilterFragment.TAG);
        // the panel loads its categories and producers behind the loading dialog
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        filter.findViewById(R.id.category_filter_linear).performClick();
        View categories = shown(main, AllCategoryFragment.TAG);
        ListView firstLevel = find(categories, ListView.class);
        waitFor(() -> firstLevel.getAdapter().getCount() == 2);
        // Tapping a first-level title expands that category's second-level grid.
        firstLevel.getAdapter().getView(0, null, firstLevel).findViewById(R.id.rl_title).performClick();
        // The row is built again with getView, so the grid's visibility comes from what the
        // adapter holds after the tap.
        GridView second = firstLevel.getAdapter().getView(0, null, firstLevel).findViewById(R.id.gv_category);
        assertEquals(View.VISIBLE, second.getVisibility());
        // Picking the first second-level item closes the category picker and writes its name into
        // the panel.
        second.performItemClick(null, 0, 0);
        waitFor(() -> gone(main, AllCategoryFragment.TAG));
        assertEquals("抗生素", ((TextView) find(filter.findViewById(R.id.category_filter_linear), TextView.class)).getText().toString());

        filter.findViewById(R.id.productor_filter_linear).performClick();
        View producers = shown(main, ProductorConditionFragment.TAG);
        ListView units = find(producers, ListView.class);
        // Nine producers load, and the side bar holds only the six initials that occur among them.
        waitFor(() -> units.getAdapter().getCount() == 9);
        assertEquals(java.util.Arrays.asList("B", "H", "S", "T", "Y", "Z"), find(producers, SideBar.class).getLetterList());
        // The search box matches producers by pinyin, narrowing nine down to one.
        find(producers, EditText.class).setText("shiyao");
        waitFor(() -> units.getAdapter().getCount() == 1);
        View row = units.getAdapter().getView(0, null, units);
        // Drains posted work on the main looper before the row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        find(row, android.widget.RelativeLayout.class).performClick();
        waitFor(() -> gone(main, ProductorConditionFragment.TAG));
        assertEquals("石药集团", ((TextView) find(filter.findViewById(R.id.productor_filter_linear), TextView.class)).getText().toString());

        filter.findViewById(R.id.btn_confirm).performClick();
        // Confirming applies the category and producer together, leaving three goods.
        waitFor(() -> goods.getAdapter().getCount() == 3);
    }

}
