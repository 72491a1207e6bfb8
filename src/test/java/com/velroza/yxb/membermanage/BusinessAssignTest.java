/*
 * Tests moving a member's businesses to another run person and back, reached from the
 * member-details screen. Rows are selected in ModifyPelindoActivity, handed to an active member
 * through ModifyRunPeopleActivity, and added back through AddPelindoActivity. Selection removal,
 * search and paging are tested as well. Outcomes are checked on the backend's enterprise rows by
 * operatorUserId. Activity results are delivered with receiveResult because Robolectric does not
 * route them. settle lets the first frame's page-1 reload finish before any row is clicked or the
 * list is scrolled, so that reload cannot replace rows mid-test.
 */
package com.velroza.yxb.membermanage;

import static com.velroza.yxb.membermanage.MemberDetailsTest.openDetails;
import static com.velroza.yxb.membermanage.MemberListTest.clickRow;
import static com.velroza.yxb.membermanage.MemberListTest.confirm;
import static com.velroza.yxb.membermanage.MemberListTest.find;
import static com.velroza.yxb.membermanage.MemberListTest.nextStarted;
import static com.velroza.yxb.membermanage.MemberListTest.root;
import static com.velroza.yxb.membermanage.MemberListTest.scrollToEnd;
import static com.velroza.yxb.membermanage.MemberListTest.search;
import static com.velroza.yxb.membermanage.MemberListTest.start;
import static com.velroza.yxb.membermanage.MemberListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.membermanage.activity.AddPelindoActivity;
import com.velroza.yxb.biz.membermanage.activity.MemberDetailsActivity;
import com.velroza.yxb.biz.membermanage.activity.ModifyPelindoActivity;
import com.velroza.yxb.biz.membermanage.activity.ModifyRunPeopleActivity;
import com.velroza.yxb.biz.membermanage.viewmodel.BusinessListViewModel;
import com.velroza.yxb.biz.membermanage.viewmodel.BusinessSelectViewModel;
import com.velroza.yxb.biz.membermanage.viewmodel.RunPeopleViewModel;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

public class BusinessAssignTest extends AppTestCase {

    private static int operatorOf(int eid) {
        // Scans every backend enterprise row for the eid. It throws instead of returning a
        // default, so a missing fixture fails loudly.
        for (JsonObject e : backend.rows("enterprises")) {
            if (e.get("eid").getAsInt() == eid) {
                return e.get("operatorUserId").getAsInt();
            }
        }
        throw new AssertionError("no enterprise " + eid);
    }

    /**
     * Adapter order is not fixed, so tests locate rows by enterprise id. Every row must be an
     * EnterpriseLikePo.
     */
    private static int rowOf(List<?> rows, int eid) {
        for (int i = 0; i < rows.size(); i++) {
            if (((EnterpriseLikePo) rows.get(i)).getEid() == eid) {
                return i;
            }
        }
        throw new AssertionError("no row for enterprise " + eid);
    }

    /** The member's businesses, opened from the member's details. */
    private static ModifyPelindoActivity openBusinesses(String member, int count) throws Exception {
        MemberDetailsActivity details = openDetails(member);
        // The modify button starts the businesses screen. Its first page is waited on with the
        // caller's count, because the paging test expects a full page of 20 rather than 2.
        details.findViewById(R.id.btn_modify_enterprise).performClick();
        ModifyPelindoActivity businesses = start(ModifyPelindoActivity.class, nextStarted());
        BusinessSelectViewModel model = (BusinessSelectViewModel) businesses.getViewModel();
        waitFor(() -> model.adapter.getData().size() == count);
        return businesses;
    }

    @Test
    public void handsABusinessToAnotherRunPersonAndAddsItBack() throws Exception {
        ModifyPelindoActivity businesses = openBusinesses("李娜", 2);
        BusinessSelectViewModel model = (BusinessSelectViewModel) businesses.getViewModel();
        RecyclerView list = find(root(businesses), RecyclerView.class);
        // Selects enterprise 4. The selected-count text must then mention 1.
        clickRow(list, rowOf(model.adapter.getData(), 4));
        assertTrue(model.selectedCountText.get().contains("1"));

        // tap clears the click debounce, since the earlier row click falls inside its window.
        tap(businesses.findViewById(R.id.tv_modify_run_people));
        // The intent is kept so the run-people result can be returned for this request.
        Intent modify = nextStarted();
        ModifyRunPeopleActivity runPeople = start(ModifyRunPeopleActivity.class, modify);
        RunPeopleViewModel people = (RunPeopleViewModel) runPeople.getViewModel();
        // The active members of the team: 赵敏's account is disabled.
        waitFor(() -> people.adapter.getData().size() == 2);
        // The loop finds the target member's row by full name, because the row order is not fixed.
        int row = 0;
        while (!"王强".equals(((UserInfo) people.adapter.getItem(row)).getUserFullName())) {
            row++;
        }
        clickRow(find(root(runPeople), RecyclerView.class), row);
        tap(runPeople.findViewById(R.id.btn_modify_run_people));
        confirm();
        // 3 is the target member's user id in the backend data, the same id the add test expects
        // as parent. The screen also finishes after the change.
        waitFor(() -> operatorOf(4) == 3 && runPeople.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(runPeople).getResultCode());

        // Returning OK makes the businesses screen reload. Only enterprise 5 is still operated by
        // this member.
        shadowOf(businesses).receiveResult(modify, Activity.RESULT_OK, null);
        waitFor(() -> model.adapter.getData().size() == 1);
        assertEquals(5, ((EnterpriseLikePo) model.adapter.getItem(0)).getEid());

        // The member's own businesses can be added back to them.
        tap(businesses.findViewById(R.id.tv_add_run_people));
        AddPelindoActivity add = start(AddPelindoActivity.class, nextStarted());
        BusinessListViewModel candidates = (BusinessListViewModel) add.getViewModel();
        // The two candidates include enterprise 4, now operated by someone else.
        waitFor(() -> candidates.adapter.getData().size() == 2);
        // The first frame would reload page 1 and replace these rows, so it must settle before a
        // row is clicked.
        settle();
        clickRow(find(root(add), RecyclerView.class), rowOf(candidates.adapter.getData(), 4));
        tap(add.findViewById(R.id.btn_add));
        confirm();
        // Operator 2 is this member's id again, and the add screen finishes with RESULT_OK.
        waitFor(() -> operatorOf(4) == 2 && add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void searchesAndDeletesFromTheSelection() throws Exception {
        ModifyPelindoActivity businesses = openBusinesses("李娜", 2);
        tap(businesses.findViewById(R.id.tv_add_run_people));
        AddPelindoActivity add = start(AddPelindoActivity.class, nextStarted());
        BusinessListViewModel model = (BusinessListViewModel) add.getViewModel();
        waitFor(() -> model.adapter.getData().size() == 2);
        settle();
        RecyclerView list = find(root(add), RecyclerView.class);
        clickRow(list, 0);
        clickRow(list, 1);
        // Two clicked rows make the selected-count text mention 2.
        assertTrue(model.selectedCountText.get().contains("2"));

        GridView selected = find(root(add), GridView.class);
        // getView builds a fresh cell for the grid's first selected item. Its delete button still
        // acts on the adapter's item, so one selection is removed.
        selected.getAdapter().getView(0, null, selected).findViewById(R.id.iv_delete).performClick();
        assertTrue(model.selectedCountText.get().contains("1"));
        // After the removal, exactly one of the two rows is still selected, so their select flags
        // differ.
        assertTrue(((EnterpriseLikePo) model.adapter.getItem(0)).getSelect() != ((EnterpriseLikePo) model.adapter.getItem(1)).getSelect());

        search(add, "江南");
        // The keyword search narrows the candidates to the one matching enterprise.
        waitFor(() -> model.adapter.getData().size() == 1);
        assertEquals("江南诊所", ((EnterpriseLikePo) model.adapter.getItem(0)).getEname());
    }

    @Test
    public void pagesTheMembersBusinessesAndTheCandidates() throws Exception {
        // 李娜 reports 19 more enterprises: with her 2 she runs 21, a page of 20 and one more.
        signIn("13800000002", "123456");
        // The existing comment gives the sum: 19 reported plus 2 owned makes 21, a page of 20 and
        // a page of 1.
        reportEnterprises(19, null);
        ModifyPelindoActivity businesses = openBusinesses("李娜", 20);
        BusinessSelectViewModel model = (BusinessSelectViewModel) businesses.getViewModel();
        settle();
        // Scrolling to the last of the 20 rows asks for the second page, which holds the one
        // remaining business.
        scrollToEnd(find(root(businesses), RecyclerView.class));
        waitFor(() -> model.adapter.getData().size() == 21);

        tap(businesses.findViewById(R.id.tv_add_run_people));
        AddPelindoActivity add = start(AddPelindoActivity.class, nextStarted());
        BusinessListViewModel candidates = (BusinessListViewModel) add.getViewModel();
        // The candidate list pages the same way: 20 first, then 21 after a scroll to the end.
        waitFor(() -> candidates.adapter.getData().size() == 20);
        settle();
        scrollToEnd(find(root(add), RecyclerView.class));
        waitFor(() -> candidates.adapter.getData().size() == 21);
    }

    /**
     * Lets the screen draw its first frame, whose binding empties the search box and so reloads
     * page 1, and takes that answer before the list is scrolled.
     */
    private static void settle() throws Exception {
        // Advancing the main looper by 100 ms runs the first frame and sends the page-1 request.
        // The sleep gives that answer time to arrive, and idle then runs the callback it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
