/*
 * Shared UI helpers for the member-management tests, plus tests of the member list: listing,
 * searching, pull-to-refresh and paging. RecyclerViews are laid out by hand at 480×800 so that
 * view holders exist for clicks and for load-more. tap clears the app's click debounce, and
 * confirm presses OK on the latest dialog. addMember calls the member API directly, so members
 * appear on the backend without the list knowing.
 */
package com.velroza.yxb.membermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.GridView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.membermanage.activity.MemberListActivity;
import com.velroza.yxb.biz.membermanage.api2.MemberApi;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberListViewModel2;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.HttpRequestFactory;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MemberListTest extends AppTestCase {

    static View root(Activity activity) {
        // Only the screen's own content is searched, not the window decor around it.
        return activity.findViewById(android.R.id.content);
    }

    /** Types the keyword into the screen's search title and taps its right (search) button. */
    static void search(Activity activity, String keyword) {
        EditText edit = find(root(activity), EditText.class);
        edit.setText(keyword);
        ((ViewGroup) edit.getParent()).getChildAt(3).performClick();
    }

    /** Lays the list out and taps the row at the position. */
    static void clickRow(RecyclerView list, int position) {
        // Robolectric does not lay out on its own. Without this the row has no view holder and the
        // click would fail; only rows within the 800 px height get one.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Advancing the looper runs the work posted by layout, such as adapter updates and scroll
        // callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Scrolls the list to its last row, which asks for the next page when there may be one. */
    static void scrollToEnd(RecyclerView list) {
        layout(list);
        // Scrolling then laying out again binds the last row, which is what triggers the next-page
        // request.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
    }

    /** Taps a button that ignores a tap within 500 ms of the one before, as a user's later tap. */
    static void tap(View button) {
        // The static lastClickTime is set to 0, so the 500 ms guard always lets this click
        // through.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
        button.performClick();
    }

    /** Taps the OK button of the confirm dialog on screen. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's OK button is found by id, so this works for any confirm dialog built from
        // that layout.
        dialog.findViewById(R.id.custom_dialog_btnOk).performClick();
    }

    static MemberListActivity openMemberList() throws Exception {
        // The list is opened through the workbench entry as the manager account, whose team has
        // three members.
        MemberListActivity activity = start(MemberListActivity.class, openFromWorkbench("13800000001", "成员管理"));
        waitFor(() -> viewModel(activity).adapter.getData().size() == 3);
        return activity;
    }

    static MemberListViewModel2 viewModel(MemberListActivity activity) {
        return (MemberListViewModel2) activity.getViewModel();
    }

    private static void addMember(String mobile) {
        Map<String, Object> params = new HashMap<>();
        // The name takes the mobile's last two digits. For example, 13700000101 gives the suffix
        // 01, and 13700000110 gives 10.
        params.put("userFullName", "成员" + mobile.substring(9));
        params.put("mobile", mobile);
        // Job type 2 makes the added member part-time, as the part-time count rising to 3 after a
        // refresh shows.
        params.put("userJobType", "2");
        params.put("roleId", "2");
        params.put("upId", "1");
        HttpRequest<Map<String, Object>> request = HttpRequestFactory.newRequest(params);
        // blockingFirst makes the call synchronous, and a failed response throws so the test stops
        // at once.
        if (!HttpManager.getInstance().create(MemberApi.class).addMemberAccount(request).blockingFirst().isSuccess()) {
            throw new AssertionError("member not added");
        }
    }

    @Test
    public void listsSearchesAndRefreshesTheTeam() throws Exception {
        MemberListActivity activity = openMemberList();
        MemberListViewModel2 model = viewModel(activity);
        // One of the three seeded members is full-time.
        assertEquals("1", model.fullTimeText.get());

        search(activity, "李娜");
        waitFor(() -> model.adapter.getData().size() == 1);
        assertEquals("13800000002", ((UserInfo) model.adapter.getItem(0)).getUserMobile());

        // A member added elsewhere shows only after a pull to refresh reloads the team.
        addMember("13700000101");
        // Clearing the search first brings back the full three rows, so the later count of four
        // can come only from the refresh.
        search(activity, "");
        waitFor(() -> model.adapter.getData().size() == 3);
        SwipeRefreshLayout refresh = find(root(activity), SwipeRefreshLayout.class);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Waiting for loading to end as well makes sure partTimeText reflects the reloaded data.
        waitFor(() -> model.adapter.getData().size() == 4 && !model.loading.get());
        assertEquals("3", model.partTimeText.get());
    }

    @Test
    public void loadsTheNextPageAtTheEndOfTheList() throws Exception {
        signIn("13800000001", "123456");
        // Adds 18 members, 13700000110 to 13700000127. With the three seeded ones the team has 21:
        // a page of 20 and one more.
        for (int i = 10; i < 28; i++) {
            addMember("137000001" + i);
        }
        MemberListActivity activity = start(MemberListActivity.class, openFromWorkbench("13800000001", "成员管理"));
        waitFor(() -> viewModel(activity).adapter.getData().size() == 20);
        RecyclerView list = find(root(activity), RecyclerView.class);
        MemberListViewModel2 model = viewModel(activity);
        scrollToEnd(list);
        waitFor(() -> model.adapter.getData().size() == 21);
        // The last page is not asked for again.
        scrollToEnd(list);
        // The sleep gives any second request for the last page time to answer before the count is
        // checked again.
        Thread.sleep(500);
        scrollToEnd(list);
        assertEquals(21, model.adapter.getData().size());
    }
}
