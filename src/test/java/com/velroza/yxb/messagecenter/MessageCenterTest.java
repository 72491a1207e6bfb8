/*
 * Tests the message center end to end. It is reached from the personal tab of MainActivity and
 * shows per-category unread counts and red dots. The tests cover a category's paged list, opening
 * a message once it is marked read, deleting one by long press, and the unread count dropping
 * after reading. Each screen is built with Robolectric.buildActivity from an intent captured on
 * the shadow application or activity, and results go back through receiveResult. Server state is
 * checked through row("messages", ...).
 */
package com.velroza.yxb.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.MessageInfo;
import com.velroza.yxb.biz.apply.activity.ApplyListActivity;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.messagecenter.activity.MessageCenterActivity;
import com.velroza.yxb.biz.messagecenter.activity.MessageDetailActivity;
import com.velroza.yxb.biz.messagecenter.activity.MessageListActivity;
import com.velroza.yxb.biz.messagecenter.api.MessageCenterApi;
import com.velroza.yxb.biz.messagecenter.viewmodel.MessageListViewModel;
import com.velroza.yxb.biz.messagecenter.viewmodel.MessageTypeViewModel;
import com.velroza.yxb.biz.personalcenter.fragment.PersonalCenterFragment;
import com.velroza.yxb.databinding.HomeTabBindingBase;
import com.velroza.yxb.databinding.MessageTextBinding;
import com.velroza.yxb.databinding.SettingsBindingBase;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.util.HttpRequestFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The message types with their unread counts, the message list, the message detail. */
public class MessageCenterTest extends AppTestCase {

    /** Opens the message center as the user does: the message icon in the personal tab's header. */
    private static MessageCenterActivity openCenter() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeTabBindingBase) main.getBinding()).tabNavigator.getTabAt(4).select();
        // The fragment and its view are created after the tab change, so both must exist before
        // its header is read.
        waitFor(() -> personalTab(main) != null && personalTab(main).getView() != null);
        ViewGroup head = (ViewGroup) ((SettingsBindingBase) personalTab(main).getBinding()).headPersonalInfo.getRoot();
        // Earlier starts are cleared so the next started activity is the one this click opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((View) head.findViewById(R.id.iv_message).getParent()).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), intent.getComponent().getClassName());
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        // The center is ready once its three categories have loaded.
        waitFor(() -> types(center).adapter.getData().size() == 3);
        return center;
    }

    private static PersonalCenterFragment personalTab(MainActivity main) {
        return (PersonalCenterFragment) main.getSupportFragmentManager()
                .findFragmentByTag(PersonalCenterFragment.class.getName());
    }

    private static MessageTypeViewModel types(MessageCenterActivity center) {
        return (MessageTypeViewModel) center.getViewModel();
    }

    private static MessageListViewModel messages(MessageListActivity list) {
        return (MessageListViewModel) list.getViewModel();
    }

    /** The row view at the adapter position, once the list has laid it out. */
    private static View row(Activity activity, int position) throws Exception {
        // The search covers the whole decor view, unlike root in the member tests.
        RecyclerView rows = find(activity.getWindow().getDecorView(), RecyclerView.class);
        // Rows get view holders only after layout and loading, so the helper waits for the
        // position.
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the category's list from the center, as a tap on its row does. */
    private static MessageListActivity openList(MessageCenterActivity center, int position) throws Exception {
        row(center, position).performClick();
        // The list is started for a result, so its intent is read from the center's shadow rather
        // than the application's.
        Intent intent = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(MessageListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
    }

    private static JsonObject stored(int messageId) {
        // Looks up the backend row by id. A deleted message gives null.
        return row("messages", "id", messageId);
    }

    @Test
    public void centerListsTheCategoriesWithTheirUnreadCounts() throws Exception {
        signIn("13800000001", "123456");
        MessageCenterActivity center = openCenter();
        assertEquals("审核通知", types(center).adapter.getData().get(1).getCategoryName());
        // The audit category has one unread message, so its red dot shows. The last row hides its
        // split line.
        assertEquals(1, types(center).adapter.getData().get(1).getUnReadCount());
        assertEquals(View.VISIBLE, row(center, 1).findViewById(R.id.iv_red_point).getVisibility());
        assertEquals(View.GONE, row(center, 2).findViewById(R.id.v_split).getVisibility());

        MessageListActivity list = openList(center, 1);
        // The list's title comes from the category it was opened for.
        assertEquals("审核通知", messages(list).titleBar.title.get());
        waitFor(() -> messages(list).adapter.getData().size() == 2);
    }

    @Test
    public void listPagesAndOpensTheMessagePageAfterMarkingItRead() throws Exception {
        signIn("13800000001", "123456");
        MessageCenterActivity center = openCenter();
        MessageListActivity announcements = openList(center, 2);
        // Announcements load 10 at a time. Scrolling to position 10 asks for the next page, which
        // holds one more.
        waitFor(() -> messages(announcements).adapter.getData().size() == 10);
        find(announcements.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(10);
        waitFor(() -> messages(announcements).adapter.getData().size() == 11);
        assertEquals("十二月会员推广奖励翻倍", messages(announcements).adapter.getData().get(10).getMessageContent());

        MessageListActivity audits = openList(center, 1);
        waitFor(() -> messages(audits).adapter.getData().size() == 2);
        // The object is kept so the test can later show it was updated in place and then replaced
        // by the refresh.
        MessageInfo unread = messages(audits).adapter.getData().get(1);
        assertEquals(0, unread.getReadFlag());
        // An unread row shows its red dot, and the send time is prefixed with a label.
        assertEquals(View.VISIBLE, row(audits, 1).findViewById(R.id.iv_red_point).getVisibility());
        assertEquals("发送时间 2026-12-14 15:30",
                ((TextView) row(audits, 1).findViewById(R.id.tv_msg_send_time)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(audits, 1).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Opening an audit message starts ApplyListActivity, not the message detail.
        assertEquals(ApplyListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The read flag is set both on the server and on the same list object. The dot turns
        // INVISIBLE rather than GONE.
        assertEquals(1, stored(unread.getId()).get("readFlag").getAsInt());
        assertEquals(1, unread.getReadFlag());
        assertEquals(View.INVISIBLE, row(audits, 1).findViewById(R.id.iv_red_point).getVisibility());

        // a pull to refresh reloads the first page from the server
        messages(audits).refresh();
        // After the reload, row 1 is a new object that is still marked read, so the flag came from
        // the server.
        waitFor(() -> messages(audits).adapter.getData().get(1).getReadFlag() == 1
                && messages(audits).adapter.getData().get(1) != unread);
    }

    @Test
    public void longPressOffersToDeleteTheMessage() throws Exception {
        signIn("13800000001", "123456");
        MessageListActivity audits = openList(openCenter(), 1);
        waitFor(() -> messages(audits).adapter.getData().size() == 2);
        // The message is deleted on the server first, so the app's own delete request for it
        // fails.
        int gone = messages(audits).adapter.getData().get(1).getId();
        Map<String, Integer> params = new HashMap<>();
        params.put("messageId", gone);
        HttpManager.getInstance().create(MessageCenterApi.class).deleteMessage(HttpRequestFactory.newRequest(params)).blockingFirst();
        row(audits, 1).performLongClick();
        // The long press shows a popup. Clicking its content view asks the server to delete the
        // message.
        PopupWindow failed = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        failed.getContentView().performClick();
        // A loading dialog shows while the delete request runs and closes when it answers.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
        // deleting a message already gone on the server fails: the row and the popup stay
        assertEquals(2, messages(audits).adapter.getData().size());
        assertTrue(failed.isShowing());
        failed.dismiss();

        int id = messages(audits).adapter.getData().get(0).getId();
        row(audits, 0).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().performClick();
        // A successful delete removes the row, closes the popup, and the message is gone from the
        // server.
        waitFor(() -> messages(audits).adapter.getData().size() == 1);
        assertFalse(popup.isShowing());
        assertNull(stored(id));
    }

    @Test
    public void readingAMessageLowersTheUnreadCount() throws Exception {
        signIn("13800000001", "123456");
        MessageCenterActivity center = openCenter();
        // The system category starts with one unread message.
        assertEquals(1, types(center).adapter.getData().get(0).getUnReadCount());
        MessageListActivity system = openList(center, 0);
        waitFor(() -> messages(system).adapter.getData().size() == 1);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(system, 0).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        MessageTextBinding binding = (MessageTextBinding) detail.getBinding();
        assertEquals("欢迎使用YXB", binding.contentView.getText().toString());
        // The detail shows the message text and its send time under the same label as the list.
        assertEquals("发送时间 2026-12-01 09:00", binding.titleView.getText().toString());
        assertFalse(detail.isFinishing());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());

        system.onBackPressed();
        // The list's own intent is the request the center started, so this OK result makes the
        // center reload its counts.
        shadowOf(center).receiveResult(system.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> types(center).adapter.getData().get(0).getUnReadCount() == 0);
        // At zero unread the category's dot is GONE, while a read row in the list only turns
        // INVISIBLE.
        assertEquals(View.GONE, row(center, 0).findViewById(R.id.iv_red_point).getVisibility());
    }
}
