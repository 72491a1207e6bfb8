package com.velroza.yxb.tibao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.biz.tibao.activity.ApplyActivity;
import com.velroza.yxb.biz.tibao.activity.EnterpriseDetailedActivity;
import com.velroza.yxb.biz.tibao.activity.EnterpriseUploadActivity;
import com.velroza.yxb.biz.tibao.activity.SearchEnterpriseActivity;
import com.velroza.yxb.biz.tibao.activity.SearchEnterpriseResultActivity;
import com.velroza.yxb.biz.tibao.activity.SubmitSuccessedActivity;
import com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter;
import com.velroza.yxb.databinding.CashBindCardBaseBinding;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NewReportTest extends AppTestCase {

    /**
     * Holds the generated picture; the rule deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The survey rows of a pharmacy and the option picked in each (1 is "无" for the software). */
    static final int[][] SURVEY = {
            {R.id.relative_main_type, 3}, {R.id.relative_scale_type, 1}, {R.id.relative_shop_type, 0},
            {R.id.relative_ranage_type, 0}, {R.id.relative_rangeNum_type, 1}, {R.id.relative_hasBossSys_type, 1},
            {R.id.relative_ageDistribution_type, 0}, {R.id.relative_personNum_type, 1}, {R.id.relative_buy_type, 1},
            {R.id.relative_hasMedicalInsurance_type, 0}, {R.id.relative_hasSaas_type, 1}, {R.id.relative_capital_type, 1},
            {R.id.relative_computerLevel_type, 0}, {R.id.relative_square_type, 2}, {R.id.relative_guitai_type, 1},
            {R.id.relative_has_doctor_type, 1}, {R.id.relative_free_vip_type, 0}, {R.id.relative_has_poss_type, 0},
            {R.id.relative_huogui_type, 0}, {R.id.relative_gui_sum_type, 2}, {R.id.relative_jointed_type, 1}};

    /** The next screen the app starts (waiting for it), passing over the album pickers it asked for. */
    static Intent next() throws InterruptedException {
        // A one-element array carries the found intent out of the lambda, which may only capture
        // effectively final locals.
        Intent[] screen = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component, such as the album pick, are dropped. If the queue runs
            // empty, the lambda returns false and waitFor polls again.
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            screen[0] = intent;
            return intent != null;
        });
        return screen[0];
    }

    static void pickRow(android.widget.AbsListView list, int row) {
        // Idles first so a newly shown dialog has laid out its rows. getChildAt indexes visible
        // children, so the row must be on screen, and the position is passed again as the item id.
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /** Taps the picture row, picks "from the album" and hands back the file. */
    static void pickPicture(Activity activity, ListView list, int row, File picture) {
        pickRow(list, row);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        // The album request is taken from the activity's for-result queue and answered with
        // RESULT_OK and the file's URI, as a gallery would return it.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The same request also waits in the application's started queue. Clearing it keeps a
        // later next() from returning a stale intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void reportsANewPharmacyThroughSurveyAndPictures() throws Exception {
        Intent toSearch = openFromWorkbench("13800000001", "企业提报");
        File picture = folder.newFile("shop.png");
        // An 800 by 600 PNG written with ImageIO serves as every picked picture.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Nothing matches 没有这家, so the result screen shows the tv_tibao entry that starts a new
        // report.
        SearchEnterpriseResultActivity result = SearchEnterpriseTest.search(toSearch, 0, "没有这家");
        result.findViewById(R.id.tv_tibao).performClick();

        // enterprise info: type, licence, name, area (province, city, district), address, contact, mobile
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, next()).setup().get();
        CashBindCardBaseBinding form = apply.getBinding();
        apply.findViewById(R.id.rl_enterprise_type).performClick();
        pickRow(ShadowDialog.getLatestDialog().findViewById(R.id.enterprise_list), 0);
        form.contactEdit.setText("91330100MA000099");
        form.bankCardEdit.setText("新康药房");
        apply.findViewById(R.id.rl_area).performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        ListView places = area.findViewById(R.id.address_list);
        // Each pick reloads the list with the next level. The wait checks that the first item
        // carries the expected name, so province, city and district are picked in turn, giving the
        // area text asserted below.
        for (String place : new String[]{"浙江省", "杭州市", "西湖区"}) {
            waitFor(() -> places.getCount() > 0 && place.equals(((CityInfo) places.getItemAtPosition(0)).getlName()));
            pickRow(places, 0);
        }
        assertEquals("浙江省 杭州市 西湖区", apply.getViewModel().areaText.get());
        // numberEdit takes the address, phoneEdit the contact and addressEdit the mobile. The
        // stored econtactor 赵六 below confirms the contact.
        form.numberEdit.setText("文三路99号");
        form.phoneEdit.setText("赵六");
        form.addressEdit.setText("13700000088");
        EnterpriseInfoTest.confirm(apply);

        // the survey of a pharmacy and its four shop pictures
        EnterpriseDetailedActivity survey = Robolectric.buildActivity(EnterpriseDetailedActivity.class, next()).setup().get();
        // Each SURVEY entry opens its row's dialog and taps the listed position. Positions are
        // stored plus one: scale position 1 is stored as 2, and hasBossSys position 1 as 2.
        for (int[] choice : SURVEY) {
            survey.findViewById(choice[0]).performClick();
            pickRow(ShadowDialog.getLatestDialog().findViewById(R.id.enterprise_list), choice[1]);
        }
        survey.findViewById(R.id.relative_project_type).performClick();
        // The project type dialog is a grid of choices confirmed with a button found by its label.
        // Ticking item 0 is stored as operateType "1,".
        Dialog projects = ShadowDialog.getLatestDialog();
        pickRow(find(projects.getWindow().getDecorView(), GridView.class), 0);
        String confirm = survey.getString(R.string.dlg_btn_confirm);
        find(projects.getWindow().getDecorView(), Button.class, button -> confirm.equals(button.getText().toString())).performClick();
        ListView shopPictures = survey.getBinding().listView;
        // Each of the four shop slots is picked and then waited on until its upload yields an
        // image URL, before the next slot is picked.
        for (int slot = 0; slot < 4; slot++) {
            pickPicture(survey, shopPictures, slot, picture);
            // Copied into an effectively final local so the lambda can capture it.
            int uploaded = slot;
            waitFor(() -> !TextUtils.isEmpty(survey.getViewModel().pictureAdapter.getItem(uploaded).getImageUrl()));
        }
        survey.findViewById(R.id.btn_next).performClick();
        Intent toUpload = next();
        assertEquals(EnterpriseUploadActivity.class.getName(), toUpload.getComponent().getClassName());

        // the qualification pictures, then submit
        EnterpriseUploadActivity upload = Robolectric.buildActivity(EnterpriseUploadActivity.class, toUpload).setup().get();
        QualificationUploadPresenter pics = upload.getViewModel();
        // The two required rows must be loaded before pictures are picked into them.
        waitFor(() -> pics.requiredAdapter.getCount() == 2);
        for (int row = 0; row < 2; row++) {
            pickPicture(upload, upload.findViewById(R.id.lv_required_upload), row, picture);
            int uploaded = row;
            waitFor(() -> !TextUtils.isEmpty(pics.requiredAdapter.getItem(uploaded).getImageUrl()));
        }
        upload.findViewById(R.id.btn_submit).performClick();

        SubmitSuccessedActivity done = Robolectric.buildActivity(SubmitSuccessedActivity.class, next()).setup().get();
        assertEquals(done.getString(R.string.enterprise_submit_success), done.getViewModel().successText.get());
        // A scan for the row named 新康药房, in which the last match wins. If the submit stored
        // nothing, created stays null and the first read below throws.
        JsonObject created = null;
        for (JsonObject e : backend.rows("enterprises")) {
            if ("新康药房".equals(e.get("ename").getAsString())) {
                created = e;
            }
        }
        assertEquals("西湖区", created.get("eregionName").getAsString());
        assertEquals("赵六", created.get("econtactor").getAsString());
        int eid = created.get("eid").getAsInt();
        // The qualification pictures are stored under the new enterprise's eid, two of them.
        assertEquals(2, QualificationUploadTest.picsOf(eid).size());
        JsonObject promotion = EnterpriseDetailTest.promotionOf(eid);
        assertEquals(2, promotion.get("scale").getAsInt());
        assertEquals(2, promotion.get("hasBossSys").getAsInt());
        assertEquals("1,", promotion.get("operateType").getAsString());

        // Tapping the success text starts the search screen again, ready for the next report.
        done.findViewById(R.id.text_submit_success).performClick();
        assertEquals(SearchEnterpriseActivity.class.getName(), next().getComponent().getClassName());
    }
}
