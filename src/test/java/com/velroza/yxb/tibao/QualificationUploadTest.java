package com.velroza.yxb.tibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.activity.BigImageActivity;
import com.velroza.yxb.biz.tibao.activity.EnterpriseUploadActivity;
import com.velroza.yxb.biz.tibao.activity.SubmitSuccessedActivity;
import com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter;
import com.velroza.yxb.biz.tibao.model.FromTibao;
import com.velroza.yxb.widget.TouchImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Natively drawn, as the start command runs the app: pictures are decoded for real. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QualificationUploadTest extends AppTestCase {

    /**
     * A backend of its own on a free port: the natively drawn tests run in a sandbox of their own,
     * while the backend of the other tests holds the set port.
     */
    @Override
    protected int backendPort() {
        return 0;
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The upload screen for a reported enterprise, opened as its info screen opens it. */
    static EnterpriseUploadActivity openUpload(int eid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseUploadActivity.class);
        intent.putExtra("from", FromTibao.HAS_TIBAO);
        intent.putExtra("eid", eid);
        intent.putExtra("flag", "upload");
        intent.putExtra("comeFrom", 0);
        return Robolectric.buildActivity(EnterpriseUploadActivity.class, intent).setup().get();
    }

    /** Taps the row, picks "from the album" in the dialog and hands back the picture file. */
    static void pick(EnterpriseUploadActivity activity, int row, File picture) {
        ListView required = activity.findViewById(R.id.lv_required_upload);
        shadowOf(Looper.getMainLooper()).idle();
        required.performItemClick(required.getChildAt(row), row, row);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static List<JsonObject> picsOf(int eid) {
        List<JsonObject> pics = new ArrayList<>();
        for (JsonObject p : backend.rows("enterprisePics")) {
            if (p.get("eid").getAsInt() == eid) {
                pics.add(p);
            }
        }
        return pics;
    }

    @Test
    public void uploadsCompressedPicturesAndSubmitsThem() throws Exception {
        signIn("13800000001", "123456");
        File picture = folder.newFile("license.jpg");
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        EnterpriseUploadActivity activity = openUpload(2);
        QualificationUploadPresenter presenter = activity.getViewModel();
        // the title bar's 拍摄说明 button
        TextView instructions = activity.findViewById(R.id.title_right);
        waitFor(() -> "拍摄说明".equals(instructions.getText().toString()));
        assertTrue(instructions.isShown());
        // the rows, then what is stored for them (nothing yet)
        waitFor(() -> presenter.requiredAdapter.getCount() == 2 && presenter.optionalAdapter.getCount() == 1
                && presenter.requiredAdapter.getItem(1).getPic() != null);

        int uploads = backend.rows("uploads").size();
        pick(activity, 0, picture);
        waitFor(() -> backend.rows("uploads").size() == uploads + 1);
        waitFor(() -> !TextUtils.isEmpty(presenter.requiredAdapter.getItem(0).getImageUrl()));
        JsonObject upload = backend.rows("uploads").get(uploads);
        assertTrue(upload.get("size").getAsInt() > 0);
        // the compressed copy went up and was removed afterwards; the picked file stays
        assertFalse(new File(System.getProperty("java.io.tmpdir"), upload.get("fileName").getAsString()).exists());
        assertTrue(picture.exists());

        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("上传资质上传不全", ShadowToast.getTextOfLatestToast());

        pick(activity, 1, picture);
        waitFor(() -> !TextUtils.isEmpty(presenter.requiredAdapter.getItem(1).getImageUrl()));
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> picsOf(2).size() == 2);
        assertEquals(SubmitSuccessedActivity.class.getName(), NewReportTest.next().getComponent().getClassName());
        assertEquals(presenter.requiredAdapter.getItem(0).getImageKey(), picsOf(2).get(0).get("epPic").getAsString());

        // an uploaded picture opens large
        ListView required = activity.findViewById(R.id.lv_required_upload);
        required.performItemClick(required.getChildAt(0), 0, 0);
        Intent large = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BigImageActivity big = Robolectric.buildActivity(BigImageActivity.class, large).setup().get();
        assertEquals(presenter.requiredAdapter.getItem(0).getImageUrl(), big.getViewModel().imageUrl.get());
        assertEquals("营业执照", big.getViewModel().titleBar.title.get());
        // it shows the uploaded picture, fetched from the server (4:3 like the picked one)
        TouchImageView image = find(big.getWindow().getDecorView(), TouchImageView.class);
        waitFor(() -> image.getDrawable() != null
                && image.getDrawable().getIntrinsicWidth() * 3 == image.getDrawable().getIntrinsicHeight() * 4);

        // a new hospital's licence row shows the for-profit tip
        EnterpriseUploadActivity hospital = openUpload(reportEnterprises(1, 6));
        ListView rows = hospital.findViewById(R.id.lv_required_upload);
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(find(rows.getChildAt(0), TextView.class, t -> "盈利机构需上传资质".equals(t.getText().toString())).isShown());
    }
}
