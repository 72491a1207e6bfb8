/*
 * Drives the province and city permission screens under Robolectric against the test backend. Each
 * test signs in, builds the screen from an intent (either one a click started or a hand-made one
 * with userId and provinceId), and waits for the presenter's adapter to fill. It then clicks boxes
 * and checks either the presenter's summary text or the dataPerms rows the backend holds for that
 * user. The list screen starts the detail screen for a result, so the first test passes the
 * detail's intent back through receiveResult before the list's summary can change.
 */
package com.velroza.yxb.provinceselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.membermanage.activity.MemberDetailsActivity;
import com.velroza.yxb.biz.provinceselect.activity.ProvinceDetailActivity;
import com.velroza.yxb.biz.provinceselect.activity.ProvinceSelectActivity;
import com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceDetailPresenter;
import com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceSelectPresenter;
import com.velroza.yxb.databinding.DistrictListBinding;
import com.velroza.yxb.databinding.ProvinceSelectBinding;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ProvinceSelectTest extends AppTestCase {

    /** From a member's detail: pick a province, select all its cities, save, and see the counts. */
    @Test
    public void selectingAllCitiesOfAProvinceIsSaved() throws Exception {
        signIn("13800000001", "123456");
        MemberDetailsActivity member = Robolectric.buildActivity(MemberDetailsActivity.class,
                new Intent().putExtra("userId", 3)).setup().get();
        // The click sits inside the condition, so it is repeated on each check until one click has
        // started an activity. Peek leaves the intent queued, so the get below can still take it.
        waitFor(() -> {
            member.findViewById(R.id.btn_province_select).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ProvinceSelectActivity> select = Robolectric.buildActivity(ProvinceSelectActivity.class, intent).setup();
        ProvinceSelectPresenter provinces = (ProvinceSelectPresenter) select.get().getViewModel();
        // The list screen's binding is DistrictListBinding, while the detail screen's binding is
        // ProvinceSelectBinding. The casts must follow that pairing.
        ListView list = ((DistrictListBinding) select.get().getBinding()).provinceList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Before any change, user 3 holds one province, one city and one district.
        assertEquals("1个省份、1个市/县、1个区的数据查看权限", provinces.summary.get());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The province row starts the detail for a result. The recorded intent is also what
        // receiveResult needs later to match the request.
        Intent open = shadowOf(select.get()).getNextStartedActivityForResult().intent;
        ActivityController<ProvinceDetailActivity> detail = Robolectric.buildActivity(ProvinceDetailActivity.class, open).setup();
        ProvinceDetailPresenter cities = (ProvinceDetailPresenter) detail.get().getViewModel();
        waitFor(() -> cities.cityAdapter.getCount() == 2);
        assertEquals("1个市/县、1个区的数据查看权限", cities.summary.get());
        CheckBox all = detail.get().findViewById(R.id.check_all);
        // Ticking the select-all box selects every city of the province, with all their areas.
        all.performClick();
        detail.get().findViewById(R.id.btn_save).performClick();
        waitFor(() -> detail.get().isFinishing());
        // After the save finishes the screen, the backend holds four permission rows for user 3.
        assertEquals(4, backend.rows("dataPerms").stream().filter(p -> p.get("userId").getAsInt() == 3).count());

        // Returning RESULT_OK to the list screen is what makes it recompute the summary. Without
        // it the old text would stay.
        shadowOf(select.get()).receiveResult(open, Activity.RESULT_OK, null);
        // The summary moves from one city and one district to two cities and four districts.
        waitFor(() -> "1个省份、2个市/县、4个区的数据查看权限".equals(provinces.summary.get()));
    }

    /** A search narrows the cities; a city unticked after it no longer counts as selected. */
    @Test
    public void citySearchNarrowsTheListOrShowsEmpty() throws Exception {
        signIn("13800000001", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProvinceDetailActivity.class)
                .putExtra("userId", 1).putExtra("provinceId", 1);
        ProvinceDetailActivity detail = Robolectric.buildActivity(ProvinceDetailActivity.class, open).setup().get();
        ProvinceDetailPresenter cities = (ProvinceDetailPresenter) detail.getViewModel();
        ListView list = ((ProvinceSelectBinding) detail.getBinding()).provinceList;
        waitFor(() -> cities.cityAdapter.getCount() == 2);
        // Setting the keyword alone does not search. The toolbar's right button runs the search.
        detail.searchToolbar.getKeyword().set("杭州");
        ((ProvinceSelectBinding) detail.getBinding()).searchTitle.rightButton.performClick();
        waitFor(() -> cities.cityAdapter.getCount() == 1);
        CheckBox all = detail.findViewById(R.id.check_all);
        // The select-all box follows only the cities left by the search. It is ticked here because
        // the one remaining city is fully selected, while for the full list of this province it
        // starts unticked (see the clearing test).
        assertEquals(true, all.isChecked());
        // A fresh row from getView is used for the click, so the untick goes through the adapter's
        // data, and select-all drops at once.
        list.getAdapter().getView(0, null, list).findViewById(R.id.check_city).performClick();
        assertEquals(false, all.isChecked());

        detail.searchToolbar.getKeyword().set("广州");
        ((ProvinceSelectBinding) detail.getBinding()).searchTitle.rightButton.performClick();
        // A keyword that matches no city of the province shows the empty view instead of rows.
        waitFor(() -> cities.emptyViewVisibility.get() == android.view.View.VISIBLE);
    }

    /** A whole city by its box and one area of another by its own box are saved. */
    @Test
    public void citiesAndAreasAreTickedOneByOne() throws Exception {
        signIn("13800000001", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProvinceDetailActivity.class)
                .putExtra("userId", 3).putExtra("provinceId", 2);
        ProvinceDetailActivity detail = Robolectric.buildActivity(ProvinceDetailActivity.class, open).setup().get();
        ProvinceDetailPresenter cities = (ProvinceDetailPresenter) detail.getViewModel();
        ListView list = ((ProvinceSelectBinding) detail.getBinding()).provinceList;
        waitFor(() -> cities.cityAdapter.getCount() == 2);
        // Rows are built with a null convertView. The second city's row is therefore built after
        // the first click and reflects it.
        View nanjing = list.getAdapter().getView(0, null, list);
        nanjing.findViewById(R.id.check_city).performClick();
        // Ticking a city's own box assigns all of its areas, two for this city.
        assertEquals("已分配2个区", ((TextView) nanjing.findViewById(R.id.tv_city_selected_count)).getText().toString());
        View suzhou = list.getAdapter().getView(1, null, list);
        ListView areas = suzhou.findViewById(R.id.lv_city_select);
        // An area box lives in the nested list inside the city row. Ticking one area assigns just
        // that area to its city.
        areas.getAdapter().getView(0, null, areas).findViewById(R.id.check_area).performClick();
        assertEquals("已分配1个区", ((TextView) suzhou.findViewById(R.id.tv_city_selected_count)).getText().toString());
        // With one city whole and another partial, select-all stays unticked.
        assertEquals(false, ((CheckBox) detail.findViewById(R.id.check_all)).isChecked());

        detail.findViewById(R.id.btn_save).performClick();
        waitFor(detail::isFinishing);
        // The saved rows are compared as a set of region ids, so their order does not matter.
        assertEquals(new HashSet<>(Arrays.asList(121, 211, 212, 221)), backend.rows("dataPerms").stream()
                .filter(p -> p.get("userId").getAsInt() == 3).map(p -> p.get("regionId").getAsInt()).collect(Collectors.toSet()));
    }

    /** Unticking every city sends each city without regions, which clears the province. */
    @Test
    public void clearingAllCitiesRemovesTheProvincesPermissions() throws Exception {
        signIn("13800000001", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProvinceDetailActivity.class)
                .putExtra("userId", 1).putExtra("provinceId", 1);
        ProvinceDetailActivity detail = Robolectric.buildActivity(ProvinceDetailActivity.class, open).setup().get();
        ProvinceDetailPresenter cities = (ProvinceDetailPresenter) detail.getViewModel();
        waitFor(() -> cities.cityAdapter.getCount() == 2);
        // User 1 starts with two cities and three districts in this province, and select-all is
        // unticked for it.
        assertEquals("2个市/县、3个区的数据查看权限", cities.summary.get());
        CheckBox all = detail.findViewById(R.id.check_all);
        assertEquals(false, all.isChecked());
        // The first click ticks everything and the second unticks everything, leaving every city
        // with no regions.
        all.performClick();
        all.performClick();
        detail.findViewById(R.id.btn_save).performClick();
        waitFor(detail::isFinishing);
        // Saving with no city selected leaves user 1 with no permission rows at all.
        assertEquals(0, backend.rows("dataPerms").stream().filter(p -> p.get("userId").getAsInt() == 1).count());
    }

    /** A salesperson may not see the permissions of someone outside their team: the server says so. */
    @Test
    public void permissionsOfSomeoneOutsideTheTeamAreRefused() throws Exception {
        signIn("13800000003", "123456");
        // Signed in as a different account, the screen asks for user 1's permissions. The server
        // refuses, the refusal shows as a toast, and the list stays empty.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProvinceSelectActivity.class).putExtra("userId", 1);
        ProvinceSelectActivity select = Robolectric.buildActivity(ProvinceSelectActivity.class, open).setup().get();
        waitFor(() -> "无权查看该用户的数据权限".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((DistrictListBinding) select.getBinding()).provinceList.getAdapter().getCount());
    }
}
