/*
 * Drives the two-step add-member flow through the real screens under Robolectric. The member
 * list's add button opens the first form. That form checks name, mobile and a region picked from a
 * cascading dialog, then starts the second step. In the second step job type, role and leader are
 * chosen, and the member is created on the test backend. Each screen is started from the intent
 * the previous one fired, and activity results are handed back by hand. Because loads are
 * asynchronous, the tests wait on visible state before every next click.
 */
package com.velroza.yxb.membermanage;

import static com.velroza.yxb.membermanage.MemberListTest.find;
import static com.velroza.yxb.membermanage.MemberListTest.nextStarted;
import static com.velroza.yxb.membermanage.MemberListTest.openMemberList;
import static com.velroza.yxb.membermanage.MemberListTest.root;
import static com.velroza.yxb.membermanage.MemberListTest.start;
import static com.velroza.yxb.membermanage.MemberListTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.ChoiceItem;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.biz.membermanage.activity.ChooseLeaderShipActivity;
import com.velroza.yxb.biz.membermanage.activity.MemberListActivity;
import com.velroza.yxb.biz.membermanage.activity.NewMembersActivity;
import com.velroza.yxb.biz.membermanage.activity.NewMembersTwoActivity;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberAddViewModel;
import com.velroza.yxb.databinding.MemberFormBaseBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddMemberTest extends AppTestCase {

    /** Opens the first step of the form from the member list's add button. */
    private static NewMembersActivity openForm() throws Exception {
        MemberListActivity list = openMemberList();
        // The Button that find returns from the content root is taken to be the list's add button.
        find(root(list), Button.class).performClick();
        // nextStarted supplies the intent the add button fired, so the form is built the way the
        // app would open it.
        return start(NewMembersActivity.class, nextStarted());
    }

    /** Picks the named row of the dialog's list once it shows it. */
    private static void pick(ListView list, String name) throws Exception {
        // The dialog's adapter fills in later and changes after every pick, so the row is looked
        // up only once it appears. Its position is then read again for the click rather than
        // reused from the wait.
        waitFor(() -> position(list, name) >= 0);
        list.performItemClick(null, position(list, name), 0);
    }

    private static int position(ListView list, String name) {
        // The adapter is checked on every pass, so a list without an adapter yet returns -1 and
        // keeps pick waiting instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Region rows are CityInfo and are matched by getlName. Any other row is cast to
            // ChoiceItem, as in the role dialog, so a third item type would throw
            // ClassCastException.
            String text = item instanceof CityInfo ? ((CityInfo) item).getlName() : ((ChoiceItem) item).getName();
            if (name.equals(text)) {
                return i;
            }
        }
        return -1;
    }

    private static ListView dialogList(int id) {
        // The latest dialog is the one the last click opened. The id then selects which list
        // inside it is meant.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (ListView) dialog.findViewById(id);
    }

    private static String label(Activity activity, int row) {
        // The row is expected to be a ViewGroup whose first child is a TextView showing the chosen
        // value. Any other layout throws ClassCastException.
        return ((TextView) ((ViewGroup) activity.findViewById(row)).getChildAt(0)).getText().toString();
    }

    private static void fillForm(NewMembersActivity form, String name, String mobile) throws Exception {
        MemberFormBaseBinding binding = (MemberFormBaseBinding) form.getBinding();
        binding.nameEdit.setText(name);
        binding.moblieEdit.setText(mobile);
        // The address row opens the region dialog. Its single list is reused for province, city
        // and district.
        binding.addressRelative.performClick();
        ListView regions = dialogList(R.id.address_list);
        // Each pick waits for its name to show, which only happens after the previous pick has
        // loaded the next level into the same ListView.
        pick(regions, "浙江省");
        pick(regions, "杭州市");
        pick(regions, "西湖区");
        // The address field shows all three levels joined by single spaces only after the last
        // pick, so this wait proves the whole chain finished.
        waitFor(() -> "浙江省 杭州市 西湖区".equals(binding.addressEdit.getText().toString()));
    }

    @Test
    public void addsAPartTimeMemberUnderTheChosenLeaderWhoThenShowsInTheList() throws Exception {
        NewMembersActivity form = openForm();
        fillForm(form, "孙丽", "13700000222");
        ((MemberFormBaseBinding) form.getBinding()).btnNext.performClick();
        // The next button checks the mobile with the backend before it starts the second step, so
        // the test waits for the started intent.
        waitFor(() -> shadowOf(form.getApplication()).peekNextStartedActivity() != null);
        NewMembersTwoActivity two = start(NewMembersTwoActivity.class, nextStarted());

        two.findViewById(R.id.role_linear).performClick();
        pick(dialogList(R.id.enterprise_list), "业务员");
        // Choosing the part-time option shows the leader row and hides the recommender row. The
        // wait checks both, because the leader row is needed next.
        two.findViewById(R.id.jianzhi_relative).performClick();
        waitFor(() -> two.findViewById(R.id.leader_linear).getVisibility() == View.VISIBLE
                && two.findViewById(R.id.recommend_linear).getVisibility() == View.GONE);
        two.findViewById(R.id.leader_linear).performClick();
        // The intent is kept because the chosen leader comes back as a result for this exact
        // request.
        Intent choose = nextStarted();
        ChooseLeaderShipActivity leaders = start(ChooseLeaderShipActivity.class, choose);
        ListView leaderList = find(root(leaders), ListView.class);
        // Three candidate leaders load first; the search must narrow them to one before row 0 is
        // the wanted leader.
        waitFor(() -> leaderList.getAdapter().getCount() == 3);
        MemberListTest.search(leaders, "王强");
        waitFor(() -> leaderList.getAdapter().getCount() == 1);
        leaderList.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(leaders).getResultCode());
        // Robolectric does not route results between activities, so the leader screen's result
        // intent is delivered to the second step here.
        shadowOf(two).receiveResult(choose, Activity.RESULT_OK, shadowOf(leaders).getResultIntent());
        // Both picks must show in their rows before creating, or the screen would refuse to
        // create.
        waitFor(() -> "王强".equals(label(two, R.id.leader_linear)) && "业务员".equals(label(two, R.id.role_linear)));

        two.findViewById(R.id.btn_create).performClick();
        // Creation is asynchronous, so the backend is polled until a user with the new mobile
        // exists.
        waitFor(() -> backend.userByMobile("13700000222") != null);
        JsonObject member = backend.userByMobile("13700000222");
        assertEquals("孙丽", member.get("userFullName").getAsString());
        // The parent is user id 3, the leader picked by search. Job type 2 is what the part-time
        // choice is expected to send.
        assertEquals(3, member.get("parentUserId").getAsInt());
        assertEquals(2, member.get("userJobType").getAsInt());
        assertEquals("业务员", member.get("roleName").getAsString());
        assertEquals("西湖区", member.get("regionName").getAsString());
        // A successful create finishes the second step and starts the member list again.
        waitFor(() -> two.isFinishing());

        MemberListActivity list = start(MemberListActivity.class, nextStarted());
        // Four rows means the three seeded members plus the new one.
        waitFor(() -> viewModel(list).adapter.getData().size() == 4);
    }

    @Test
    public void theFormChecksNameMobileAndAddressInTurn() throws Exception {
        NewMembersActivity form = openForm();
        MemberAddViewModel model = (MemberAddViewModel) form.getViewModel();
        MemberFormBaseBinding binding = (MemberFormBaseBinding) form.getBinding();

        // With every field empty, the name error is reported first. Each later click shows the
        // next failing check in turn.
        binding.btnNext.performClick();
        assertEquals(form.getString(R.string.string_right_name), model.errorText.get());
        binding.nameEdit.setText("孙丽");
        // Seven digits fail the mobile check even though a name is now set.
        binding.moblieEdit.setText("1370000");
        binding.btnNext.performClick();
        assertEquals(form.getString(R.string.string_right_mobile), model.errorText.get());
        binding.moblieEdit.setText("13700000222");
        binding.btnNext.performClick();
        assertEquals(form.getString(R.string.string_right_address), model.errorText.get());
        // The address is still empty, so its error shows and stays visible.
        assertEquals(View.VISIBLE, (int) model.errorVisible.get());
        // None of the failed checks started a screen.
        assertNull(nextStarted());

        // A mobile that already has an account does not reach the second step.
        fillForm(form, "孙丽", "13800000004");
        binding.btnNext.performClick();
        // Every local check now passes and the error is hidden. The refusal comes from the backend
        // afterwards, as a toast.
        assertEquals(View.GONE, (int) model.errorVisible.get());
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void theSecondStepNeedsJobTypeRoleAndLeader() throws Exception {
        // The second step is built directly here without going through the member list, so the
        // manager account must be signed in first.
        signInAsManager();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewMembersTwoActivity.class)
                .putExtra("userFullName", "孙丽").putExtra("mobile", "13700000222");
        NewMembersTwoActivity two = start(NewMembersTwoActivity.class, intent);
        two.findViewById(R.id.btn_create).performClick();
        // The create button checks job type, then role, then recommender, and reports the first
        // one missing in a toast.
        assertEquals(two.getString(R.string.string_choose_jobtype), ShadowToast.getTextOfLatestToast());
        two.findViewById(R.id.employee_relative).performClick();
        two.findViewById(R.id.btn_create).performClick();
        assertEquals(two.getString(R.string.string_choose_role), ShadowToast.getTextOfLatestToast());
        two.findViewById(R.id.role_linear).performClick();
        // With employee_relative chosen and this role picked, a recommender is still required. The
        // hardcoded toast text asks for one.
        pick(dialogList(R.id.enterprise_list), "跑腿员");
        two.findViewById(R.id.btn_create).performClick();
        assertEquals("请选择推荐人", ShadowToast.getTextOfLatestToast());
        // None of the refused create clicks reached the backend.
        assertNull(backend.userByMobile("13700000222"));
    }

    private static void signInAsManager() {
        // This is the same manager account that openMemberList signs in through the workbench.
        signIn("13800000001", "123456");
    }
}
