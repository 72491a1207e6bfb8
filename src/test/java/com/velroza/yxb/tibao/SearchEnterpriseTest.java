/*
 * Drives the enterprise search flow under Robolectric. search() fills the name, opens the type
 * dialog, clicks a row in its list and confirms, then builds the result screen from the intent the
 * confirm click started, so each search gets a fresh result activity. The tests wait on the result
 * view model's adapter data and check filtering by type and name and loading one page at a time.
 */
package com.velroza.yxb.tibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.activity.SearchEnterpriseActivity;
import com.velroza.yxb.biz.tibao.activity.SearchEnterpriseResultActivity;



import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SearchEnterpriseTest extends AppTestCase {

    /** On the search screen, picks the type row (0 is "all"), the name and confirms; answers the result screen. */
    static SearchEnterpriseResultActivity search(Intent toSearch, int typeRow, String name) throws Exception {
        // The copy lets both searches in one test start from the same workbench intent.
        SearchEnterpriseActivity activity = start(SearchEnterpriseActivity.class, new Intent(toSearch));
        waitFor(() -> activity.findViewById(R.id.btn_confirm) != null);
        if (name != null) {
            ((android.widget.EditText) activity.findViewById(R.id.name_edit)).setText(name);
        }
        activity.findViewById(R.id.rl_enterprise_type).performClick();
        // Must follow the type row click, because the latest dialog is the one that click showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView types = dialog.findViewById(R.id.enterprise_list);
        shadowOf(types).performItemClick(typeRow);
        activity.findViewById(R.id.btn_confirm).performClick();
        return start(SearchEnterpriseResultActivity.class, nextStarted());
    }

    static RecyclerView list(SearchEnterpriseResultActivity activity) {
        return activity.getBinding().resultList;
    }

    @Test
    public void searchesByTypeAndName() throws Exception {
        Intent toSearch = openFromWorkbench("13800000001", "企业提报");
        SearchEnterpriseResultActivity all = search(toSearch, 0, null);
        waitFor(() -> all.getViewModel().adapter.getData().size() == 6);

        SearchEnterpriseResultActivity some = search(toSearch, 1, "药房");
        waitFor(() -> some.getViewModel().adapter.getData().size() == 2);
        // The RecyclerView's item count must match the view model's data, not just the data
        // itself.
        assertEquals(2, list(some).getAdapter().getItemCount());
    }

    @Test
    public void loadsTheNextPageAtTheEndOfTheList() throws Exception {
        Intent toSearch = openFromWorkbench("13800000001", "企业提报");
        reportEnterprises(37, 1);
        SearchEnterpriseResultActivity result = search(toSearch, 0, null);
        waitFor(() -> result.getViewModel().adapter.getData().size() == 20);

        // Scrolling to the last item is what fetches the next page here: the 43 expected rows
        // arrive as 20, then 40, then the last 3.
        list(result).scrollToPosition(list(result).getAdapter().getItemCount() - 1);
        waitFor(() -> result.getViewModel().adapter.getData().size() == 40);
        list(result).scrollToPosition(list(result).getAdapter().getItemCount() - 1);
        waitFor(() -> result.getViewModel().adapter.getData().size() == 43);
    }
}
