/*
 * Tests the member-details screen reached from the member list. Disabling and re-enabling an
 * account is checked through the button text and the backend's userStatus. A password reset must
 * store a new password and send that same value to the member. openDetails is shared with the
 * business tests.
 */
package com.velroza.yxb.membermanage;

import static com.velroza.yxb.membermanage.MemberListTest.clickRow;
import static com.velroza.yxb.membermanage.MemberListTest.confirm;
import static com.velroza.yxb.membermanage.MemberListTest.find;
import static com.velroza.yxb.membermanage.MemberListTest.nextStarted;
import static com.velroza.yxb.membermanage.MemberListTest.openMemberList;
import static com.velroza.yxb.membermanage.MemberListTest.root;
import static com.velroza.yxb.membermanage.MemberListTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.membermanage.activity.MemberDetailsActivity;
import com.velroza.yxb.biz.membermanage.activity.MemberListActivity;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberDetailViewModel;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberListViewModel2;

import org.junit.Test;

public class MemberDetailsTest extends AppTestCase {

    /** Opens the details of the member in the list row, as a tap on the row does. */
    static MemberDetailsActivity openDetails(String name) throws Exception {
        // The list always opens with its three seeded members, so the named member is expected
        // among them.
        MemberListActivity list = openMemberList();
        MemberListViewModel2 model = (MemberListViewModel2) list.getViewModel();
        int row = 0;
        // The loop walks rows until the full name matches. The list's order is not relied on.
        while (!name.equals(((UserInfo) model.adapter.getItem(row)).getUserFullName())) {
            row++;
        }
        // A row tap starts the details screen, whose intent is then built into an activity.
        clickRow(find(root(list), RecyclerView.class), row);
        MemberDetailsActivity details = start(MemberDetailsActivity.class, nextStarted());
        MemberDetailViewModel detail = (MemberDetailViewModel) details.getViewModel();
        // Waiting for the profile name means callers always get a screen whose data has loaded.
        waitFor(() -> name.equals(detail.profile.userName.get()));
        return details;
    }

    @Test
    public void showsTheMemberAndDisablesAndEnablesTheAccount() throws Exception {
        MemberDetailsActivity details = openDetails("李娜");
        MemberDetailViewModel model = (MemberDetailViewModel) details.getViewModel();
        // An active account shows the disable label.
        assertEquals(details.getString(R.string.member_manage_btn_account_disable), model.statusText.get());

        details.findViewById(R.id.btn_account_disable).performClick();
        confirm();
        // After the confirmed disable, the same button shows the enable label, and the backend
        // stores userStatus "0".
        waitFor(() -> details.getString(R.string.member_manage_btn_account_enable).equals(model.statusText.get()));
        assertEquals("0", backend.userByMobile("13800000002").get("userStatus").getAsString());

        // The same button now re-enables the account, and the backend returns to "1".
        details.findViewById(R.id.btn_account_disable).performClick();
        confirm();
        waitFor(() -> "1".equals(backend.userByMobile("13800000002").get("userStatus").getAsString()));
    }

    @Test
    public void resetsThePasswordAndSendsTheNewOneToTheMember() throws Exception {
        MemberDetailsActivity details = openDetails("王强");
        String before = backend.passwordOf("13800000003");
        // Nothing has been sent to this member before the reset.
        assertNull(backend.lastPasswordSent("13800000003"));

        details.findViewById(R.id.btn_reset_password).performClick();
        confirm();
        waitFor(() -> backend.lastPasswordSent("13800000003") != null);
        // The sent password equals the stored one and differs from the password before, so the
        // reset both changed and delivered it.
        assertEquals(backend.lastPasswordSent("13800000003"), backend.passwordOf("13800000003"));
        assertNotEquals(before, backend.passwordOf("13800000003"));
    }
}
