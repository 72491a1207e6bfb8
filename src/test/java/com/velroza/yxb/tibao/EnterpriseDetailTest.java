package com.velroza.yxb.tibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.activity.EnterpriseDetailedActivity;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailViewModel;
import com.velroza.yxb.biz.tibao.model.FromTibao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EnterpriseDetailTest extends AppTestCase {

    /** The survey of a reported enterprise, opened as the client detail screen opens it. */
    static EnterpriseDetailedActivity openSurvey(int eid, int eType) {
        // HAS_TIBAO with comeFrom 1 opens the survey of an already reported enterprise. eid picks
        // the backend enterprise, and eType picks which survey rows are shown, which the second
        // test checks with isShown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseDetailedActivity.class);
        intent.putExtra("from", FromTibao.HAS_TIBAO);
        intent.putExtra("comeFrom", 1);
        intent.putExtra("eid", eid);
        intent.putExtra("eType", eType);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before the test clicks them.
        return Robolectric.buildActivity(EnterpriseDetailedActivity.class, intent).setup().get();
    }

    static JsonObject promotionOf(int eid) {
        // Returns null when nothing is stored for the enterprise, which refusesAnUnansweredSurvey
        // relies on.
        return row("promotions", "eId", eid);
    }

    @Test
    public void showsTheStoredSurveyAndSubmitsAChangedChoice() throws Exception {
        signIn("13800000001", "123456");
        EnterpriseDetailedActivity activity = openSurvey(1, 1);
        EnterpriseDetailViewModel vm = activity.getViewModel();
        // The stored survey arrives asynchronously. The scale text is the signal that it has been
        // bound, so the other two texts can be read at once.
        waitFor(() -> "终端规模：中型".equals(vm.scaleText.get()));
        assertEquals("药店类型：单体门店", vm.facilityTypeText.get());
        assertEquals("经营项目：药品保健食品", vm.operateTypeText.get());

        activity.findViewById(R.id.relative_scale_type).performClick();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.enterprise_list);
        // idle() lets the freshly shown dialog lay out its list, so the item click finds its rows.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is 大型, replacing the stored 中型. Submitting then stores scale 1, while
        // operateType keeps its stored value 1,3, untouched.
        shadowOf(options).performItemClick(0);
        assertEquals("终端规模：大型", vm.scaleText.get());

        activity.findViewById(R.id.btn_next).performClick();
        // The screen finishes only after the submit has gone through, so isFinishing marks the
        // point where the promotion row can be read.
        waitFor(activity::isFinishing);
        assertEquals(1, promotionOf(1).get("scale").getAsInt());
        assertEquals("1,3,", promotionOf(1).get("operateType").getAsString());
    }

    @Test
    public void aHospitalOrClinicAnswersEveryRowItsSurveyRequires() throws Exception {
        signIn("13800000001", "123456");
        // Each row gives the enterprise type code first, then the survey rows that type must show
        // and answer. The loop below starts at index 1 for that reason.
        int[][] required = {
                {6, R.id.relative_main_type, R.id.relative_rangeNum_type, R.id.relative_hasSaas_type, R.id.relative_capital_type},
                {7, R.id.relative_main_type, R.id.relative_shop_type, R.id.relative_rangeNum_type, R.id.relative_hasBossSys_type,
                        R.id.relative_ageDistribution_type, R.id.relative_computerLevel_type, R.id.relative_personNum_type,
                        R.id.relative_buy_type, R.id.relative_hasMedicalInsurance_type, R.id.relative_hasSaas_type, R.id.relative_capital_type}};
        for (int[] type : required) {
            // A fresh enterprise of this type is reported on each pass, so the two surveys never
            // write the same promotion row.
            int eid = reportEnterprises(1, type[0]);
            EnterpriseDetailedActivity activity = openSurvey(eid, type[0]);
            for (int i = 1; i < type.length; i++) {
                assertTrue(activity.findViewById(type[i]).isShown());
                activity.findViewById(type[i]).performClick();
                // Row 1 is picked in every dialog. For capitalType that is stored as 2, its
                // position plus one.
                NewReportTest.pickRow(ShadowDialog.getLatestDialog().findViewById(R.id.enterprise_list), 1);
            }
            activity.findViewById(R.id.btn_next).performClick();
            waitFor(activity::isFinishing);
            assertEquals(2, promotionOf(eid).get("capitalType").getAsInt());
            if (type[0] == 6) {
                // The second row, 二级医院, is stored as its code 8, not as its position.
                assertEquals(8, promotionOf(eid).get("hospitalType").getAsInt());
            }
        }
    }

    @Test
    public void refusesAnUnansweredSurvey() throws Exception {
        signIn("13800000001", "123456");
        EnterpriseDetailedActivity activity = openSurvey(2, 1);
        // Nothing has been picked for enterprise 2, so submitting shows the toast, the screen
        // stays open and no promotion row is created.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择相关类型", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(promotionOf(2) == null);
    }
}
