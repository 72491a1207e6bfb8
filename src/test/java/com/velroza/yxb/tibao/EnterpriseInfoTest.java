package com.velroza.yxb.tibao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.util.NavigationHelper;
import com.velroza.yxb.biz.tibao.activity.ApplyActivity;
import com.velroza.yxb.biz.tibao.activity.EnterpriseInfoActivity;
import com.velroza.yxb.biz.tibao.activity.EnterpriseUploadActivity;
import com.velroza.yxb.biz.tibao.activity.SearchEnterpriseResultActivity;
import com.velroza.yxb.biz.tibao.activity.SubmitSuccessedActivity;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailPresenter;
import com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter;
import com.velroza.yxb.databinding.CashBindCardBaseBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EnterpriseInfoTest extends AppTestCase {

    /**
     * Waits for the next started screen and skips intents that name no component.
     */
    static Intent next() throws InterruptedException {
        return NewReportTest.next();
    }

    /**
     * Scans the backend's enterprises rows and returns the first whose eid matches, or null if
     * none does.
     */
    static JsonObject enterprise(int eid) {
        for (JsonObject e : backend.rows("enterprises")) {
            if (e.get("eid").getAsInt() == eid) {
                return e;
            }
        }
        return null;
    }

    static void confirm(ApplyActivity activity) {
        // CAMERA is granted on the application before each tap, so any permission check made on
        // confirm finds it allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.btn_confirm).performClick();
    }

    /** Searches 康宁 and opens the info of the one enterprise found, as its row's info entry does. */
    static EnterpriseInfoActivity openInfo(Intent toSearch) throws Exception {
        // Searches with type 0 for 康宁. The wait requires exactly one result and a bound view
        // holder at position 0 before its info entry is clicked.
        SearchEnterpriseResultActivity result = SearchEnterpriseTest.search(toSearch, 0, "康宁");
        RecyclerView list = SearchEnterpriseTest.list(result);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_info).performClick();
        // Building the activity from the started intent gives the info screen the extras its row
        // sent.
        EnterpriseInfoActivity info = Robolectric.buildActivity(EnterpriseInfoActivity.class, next()).setup().get();
        // Drains the main-thread work queued during setup before callers read the fragment's view
        // model.
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    @Test
    public void showsTheEnterpriseThenEditsAndSavesIt() throws Exception {
        EnterpriseInfoActivity info = openInfo(openFromWorkbench("13800000001", "企业提报"));
        // The details are shown by the fragment in framelayout_enterpris. Its view model is cast
        // to EnterpriseDetailPresenter to read the bound fields.
        EnterpriseDetailPresenter shown = (EnterpriseDetailPresenter) ((com.velroza.yxb.base.BaseFragment) info
                .getSupportFragmentManager().findFragmentById(R.id.framelayout_enterpris)).getViewModel();
        waitFor(() -> "康宁大药房".equals(shown.enterpriseName.get()));
        assertEquals("已认证", shown.statusText.get());
        assertEquals(2, shown.picAdapter.getData().size());

        info.findViewById(R.id.apply_tv).performClick();
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, next()).setup().get();
        CashBindCardBaseBinding form = apply.getBinding();
        // The form is filled from the stored enterprise asynchronously. phoneEdit holds the
        // contact name here, and addressEdit holds the boss's mobile, as the stored econtactor and
        // emobile checked below show.
        waitFor(() -> "刘康".equals(form.phoneEdit.getText().toString()));
        form.phoneEdit.setText("王新");
        // With the mobile cleared, the first confirm fails with the boss-phone toast and starts
        // nothing, so the next next() still returns the upload screen.
        form.addressEdit.setText("");
        confirm(apply);
        assertEquals(apply.getString(R.string.plz_input_boss_phone_number), ShadowToast.getTextOfLatestToast());
        // Once a mobile is given, confirm passes and starts EnterpriseUploadActivity.
        form.addressEdit.setText("13700000099");
        confirm(apply);

        EnterpriseUploadActivity upload = Robolectric.buildActivity(EnterpriseUploadActivity.class, next()).setup().get();
        QualificationUploadPresenter pics = upload.getViewModel();
        // Submitting needs both required pictures. The wait lasts until the second row's stored
        // image URL has been loaded into the adapter.
        waitFor(() -> pics.requiredAdapter.getCount() == 2 && pics.requiredAdapter.getItem(1).getImageUrl() != null
                && !pics.requiredAdapter.getItem(1).getImageUrl().isEmpty());
        upload.findViewById(R.id.btn_submit).performClick();
        // The submit writes the edited contact and mobile to enterprise 1 in the backend and then
        // starts SubmitSuccessedActivity.
        waitFor(() -> "王新".equals(enterprise(1).get("econtactor").getAsString()));
        assertEquals("13700000099", enterprise(1).get("emobile").getAsString());
        assertEquals(SubmitSuccessedActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void refusesANewReportUntilEveryRequiredFieldIsGiven() throws Exception {
        signIn("13800000001", "123456");
        // Built without an intent, the form is an empty new report.
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        CashBindCardBaseBinding form = apply.getBinding();
        // Each confirm toasts the first missing field, in this order: the enterprise type, then
        // the licence id, then the location.
        confirm(apply);
        assertEquals(apply.getString(R.string.plz_input_enterprise_type_toast), ShadowToast.getTextOfLatestToast());

        apply.findViewById(R.id.rl_enterprise_type).performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.enterprise_list);
        shadowOf(types).performItemClick(0);
        confirm(apply);
        assertEquals(apply.getString(R.string.plz_input_relvant_id), ShadowToast.getTextOfLatestToast());

        // contactEdit takes the licence number and bankCardEdit the enterprise name, the same way
        // NewReportTest fills them.
        form.contactEdit.setText("91330100MA000099");
        form.bankCardEdit.setText("新康药房");
        confirm(apply);
        assertEquals(apply.getString(R.string.plz_input_location), ShadowToast.getTextOfLatestToast());
        // None of the refused confirms started a screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void refusesAnEnterpriseOutsideTheSalesmansArea() throws Exception {
        // The enterprise found for 康宁 lies outside this salesman's area, so tapping apply is
        // refused with a toast and no form opens.
        signIn("13900000005", "654321");
        // the route the server sends for the 企业提报 icon
        NavigationHelper.navigate("/tibao/SearchEnterpriseActivity", null);
        // The intent started by navigate serves as the search entry that openInfo begins from.
        EnterpriseInfoActivity info = openInfo(nextStarted());
        info.findViewById(R.id.apply_tv).performClick();
        waitFor(() -> "该企业不在您负责的区域内".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
