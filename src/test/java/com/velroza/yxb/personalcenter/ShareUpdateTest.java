/*
 * Covers two flows that start from the main screen: sharing from the personal-center tab, and the
 * update dialog shown when the backend reports a newer version. The share test unwraps the share
 * intent from the chooser it is sent in. It then decodes the attached QR image with ZXing and
 * matches it against the link at the end of the shared text. The update tests set the backend's
 * latest version before signing in, then wait for the dialog and drive its buttons.
 */
package com.velroza.yxb.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.personalcenter.fragment.PersonalCenterFragment;
import com.velroza.yxb.databinding.HomeTabBindingBase;
import com.velroza.yxb.databinding.SettingsBindingBase;
import com.velroza.yxb.update.update.prefs.UpdatePreference;
import com.velroza.yxb.widget.ShareDialog;
import com.velroza.yxb.widget.ShareView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShareUpdateTest extends AppTestCase {

    /** The share entry loads the server's share texts; one sent goes to Umeng with the link's QR code. */
    @Test
    public void shareSendsServerTextAndQrCodeThroughUmeng() throws Exception {
        UserInfo user = signIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeTabBindingBase) main.getBinding()).tabNavigator.getTabAt(4).select();
        waitFor(() -> tab(main) != null && tab(main).getView() != null);
        ((SettingsBindingBase) tab(main).getBinding()).toShareText.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareView entries = ShadowDialog.getLatestDialog().findViewById(R.id.share_view);
        // Two entries are expected from the server's share texts for this account.
        assertEquals(2, entries.getChildCount());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        entries.getChildAt(0).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is a chooser; the share intent with the text and image rides inside
        // it under EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("我在YXB已赚取"));
        // The text ends with an invite link whose inviter is the signed-in user's id.
        assertTrue(text, text.endsWith("/share/invite?inviter=" + user.getUserId()));
        // The image is attached as a stream Uri whose path is a local file, so its PNG bytes are
        // read straight from disk.
        byte[] png = Files.readAllBytes(new File(((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).toPath());
        Bitmap qr = BitmapFactory.decodeByteArray(png, 0, png.length);
        // getPixels fills the array row by row with ARGB ints, the form RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // the code's light cells are transparent: read them as white paper
            pixels[i] = pixels[i] >>> 24 == 0 ? 0xFFFFFFFF : pixels[i];
        }
        // HybridBinarizer turns the luminance into black and white cells and QRCodeReader decodes
        // them; decode throws when no code is found, which fails the test.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The last line of the shared text must equal the link held in the QR code.
        assertTrue(text, text.endsWith("\n" + link));
    }

    /** A newer version on the server: the main screen shows its notes and downloads the package. */
    @Test
    public void updateDialogShowsNotesAndDownloads() throws Exception {
        backend.setLatestVersion(2, "1.1", "修复了若干问题", false);
        signIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.custom_dialog_content)).getText().toString());

        UpdatePreference prefs = UpdatePreference.getInstance(main);
        // Empties the stored download path, so the wait below passes only once this download
        // writes its own path.
        prefs.putString(UpdatePreference.KEY_DOWNLOAD_FILE_PATH, "");
        dialog.findViewById(R.id.custom_dialog_btnOk).performClick();
        waitFor(() -> !prefs.getString(UpdatePreference.KEY_DOWNLOAD_FILE_PATH, "").isEmpty());
        File apk = new File(prefs.getString(UpdatePreference.KEY_DOWNLOAD_FILE_PATH, ""));
        // The downloaded file must start with the package body the backend serves.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("YXB install package"));
    }

    /** A forced update can't be dismissed: its only other button quits the page. */
    @Test
    public void forcedUpdateQuitsInsteadOfDismissing() throws Exception {
        // The final true marks this version as a forced update.
        backend.setLatestVersion(2, "2.0", "必须更新", true);
        signIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_btnCancel) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.custom_dialog_btnCancel).getVisibility());
        // A dialog that isn't cancelable can't be closed by back press or an outside touch, so the
        // cancel button is the way out, and it finishes the main activity.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.custom_dialog_btnCancel).performClick();
        assertTrue(main.isFinishing());
    }

    private static PersonalCenterFragment tab(MainActivity main) {
        return (PersonalCenterFragment) main.getSupportFragmentManager()
                .findFragmentByTag(PersonalCenterFragment.class.getName());
    }
}
