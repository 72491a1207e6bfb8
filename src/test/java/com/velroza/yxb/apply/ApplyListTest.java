/*
 * Drives the review-task list screen as user 13800000001 sees it. The tests check the two tab
 * pages: index 0 is the pending page, backed by an ApplyListViewModel, and index 1 is the rejected
 * page, backed by an ApplyListPresenter. They also open one task's detail screen, show the empty
 * view for a user without pending tasks, and page past twenty pending tasks. The openList and page
 * helpers let every test reach a page's fragment through the list activity's tab presenter, so
 * page only works on an activity that has already been set up.
 */
package com.velroza.yxb.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.apply.activity.ApplyDetailActivity;
import com.velroza.yxb.biz.apply.activity.ApplyListActivity;
import com.velroza.yxb.biz.apply.list.ApplyListFragment;
import com.velroza.yxb.biz.apply.list.ApplyListPresenter;
import com.velroza.yxb.biz.apply.list.ApplyListViewModel;
import com.velroza.yxb.biz.apply.list.ApplyTabPresenter;


import org.junit.Test;
import org.robolectric.Robolectric;

public class ApplyListTest extends AppTestCase {

    /**
     * Goes the same way a user does: it signs in with password "123456", selects the workbench tab
     * and taps the "审核任务" icon. The start call fails the test unless that tap started
     * ApplyListActivity.
     */
    static ApplyListActivity openList() throws Exception {
        return start(ApplyListActivity.class, openFromWorkbench("13800000001", "审核任务"));
    }

    /**
     * Reaches the fragment through the activity's ApplyTabPresenter adapter. The tab presenter
     * builds the pages, so the activity must be set up before this is called.
     */
    static ApplyListFragment page(ApplyListActivity activity, int index) {
        return (ApplyListFragment) ((ApplyTabPresenter) activity.getViewModel()).adapter.getItem(index);
    }

    @Test
    public void listsPendingAndRejectedTasksAndOpensOne() throws Exception {
        ApplyListActivity activity = openList();
        ApplyListViewModel pending = (ApplyListViewModel) page(activity, 0).getCurrentViewModel();
        // The list loads on the app's network threads. The wait ends only once exactly the two
        // pending tasks this user has in the backend data are shown.
        waitFor(() -> pending.adapter.getData().size() == 2);
        TabLayout tabs = activity.findViewById(R.id.tab_apply_list);
        // The pending tab's title carries the task count, while the rejected tab's title carries
        // none.
        assertEquals("待审核(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("已驳回", tabs.getTabAt(1).getText().toString());
        assertEquals("企业信息变更：仁和药店", pending.adapter.getData().get(0).getTitle());

        ApplyListPresenter rejected = (ApplyListPresenter) page(activity, 1).getCurrentViewModel();
        waitFor(() -> rejected.adapter.getData().size() == 2);
        assertEquals("资质上传：西湖社区诊所", rejected.adapter.getData().get(0).getTitle());

        // The click needs a bound view holder, and one exists only after the RecyclerView has laid
        // out its rows, so the test waits for it.
        RecyclerView rows = find(page(activity, 0).getView(), RecyclerView.class);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row opens the detail screen for a result, so the intent is taken from the
        // started-for-result queue; the first pending row carries taskId 2.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(2, detail.getIntExtra("taskId", 0));
        ApplyDetailActivity shown = start(ApplyDetailActivity.class, detail);
        assertEquals("审核详情", shown.getViewModel().toolbar.title.get());
        // the task, loaded by its id, on the screen
        waitFor(() -> "SQ2026120002".equals(shown.getBinding().hintView.getText().toString()));
        assertEquals("仁和药店", shown.getViewModel().label.get());
        assertEquals("91330100MA000002", shown.getViewModel().code.get());
        assertEquals("待审核", shown.getViewModel().name.get());
        assertEquals("企业信息变更", shown.getViewModel().type.get());
        assertEquals(View.VISIBLE, shown.getBinding().hintView.getVisibility());
        // Clicking the detail screen's root view through onViewClick finishes the screen with
        // RESULT_OK.
        shown.getViewModel().onViewClick(shown.getBinding().getRoot());
        assertTrue(shown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());
    }

    /** A user with no pending task sees the empty view instead of the list. */
    @Test
    public void showsTheEmptyViewWithoutPendingTasks() throws Exception {
        // This user, who signs in with "654321", has no pending task. The list screen is built
        // directly instead of being opened from the workbench.
        signIn("13900000005", "654321");
        ApplyListActivity activity = Robolectric.buildActivity(ApplyListActivity.class).setup().get();
        ApplyListViewModel pending = (ApplyListViewModel) page(activity, 0).getCurrentViewModel();
        waitFor(() -> pending.emptyVisibility.get() == View.VISIBLE);
        assertEquals(View.GONE, pending.listVisibility.get());
    }

    @Test
    public void loadsTheNextPageOfPendingTasks() throws Exception {
        signIn("13800000001", "123456");
        // Nineteen new reports join the user's two pending tasks, making 21. They are reported
        // before the list opens so its first load already includes them.
        reportEnterprises(19, null);
        ApplyListActivity activity = openList();
        ApplyListViewModel pending = (ApplyListViewModel) page(activity, 0).getCurrentViewModel();
        // A page holds 20 tasks, so only 20 of the 21 load at first.
        waitFor(() -> pending.adapter.getData().size() == 20);
        TabLayout tabs = activity.findViewById(R.id.tab_apply_list);
        // The tab title counts all 21 tasks, not only the 20 loaded.
        assertEquals("待审核(21)", tabs.getTabAt(0).getText().toString());

        RecyclerView rows = find(page(activity, 0).getView(), RecyclerView.class);
        // Scrolling to the last loaded row triggers the next page, which brings in the 21st task.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> pending.adapter.getData().size() == 21);
    }
}
