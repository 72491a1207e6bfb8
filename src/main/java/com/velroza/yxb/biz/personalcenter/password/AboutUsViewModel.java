/*
 * Backs the about-us screen. The constructor sets the toolbar title. refreshInfo fills the version
 * label and builds a QR code for shareUrl with the app logo drawn at its centre, publishing the
 * bitmap through logoImage. share ends the session through NavigationHelper.logout and closes the
 * current activity.
 */
package com.velroza.yxb.biz.personalcenter.password;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.WriterException;
import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.qrcode.QrCodeBitmap;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.NavigationHelper;
import com.sollavex.kkmy.util.ScreenUtils;
import com.sollavex.kkmy.widget.EnvironmentSwitchDialog;

import java.util.List;

public class AboutUsViewModel extends BaseViewModel {
    /**
     * This is the text encoded in the QR code. refreshInfo skips the whole QR step if it is empty.
     */
    private String shareUrl = "https://img.example/app/download.html";

    public ObservableField<String> versionText = new ObservableField<>();
    public ObservableField<Bitmap> logoImage = new ObservableField<>();
    public TitleBarViewModel toolbar;

    public AboutUsViewModel(Context context) {
        super(context);
        toolbar = new TitleBarViewModel(context);
        toolbar.title.set(context.getResources().getString(R.string.about_us_str));
        if (!"stable".equals("stable")) {
            toolbar.rightText.set("\u5207\u6362\u73af\u5883");
            toolbar.rightTextVisibility.set(View.VISIBLE);
            toolbar.setRightListener(new TitleBarViewModel.TitleBarRightListener() {
                @Override
                public void onRightClicked() {
                    EnvironmentSwitchDialog dialog = new EnvironmentSwitchDialog(AboutUsViewModel.this.context, "xyb", true);
                    dialog.show();
                    dialog.setOnEnvironmentSelectedListener(new EnvironmentSwitchDialog.OnEnvironmentSelectedListener() {
                        @Override
                        public void onEnvironmentSelected(String host, List<String> urls) {
                            NavigationHelper.logout(true);
                        }
                    });
                }
            });
        }
    }

    public void refreshInfo() {
        // The version string resource and the version name are joined directly, with no separator
        // added here.
        versionText.set(context.getResources().getString(R.string.version_str) + AppUtils.getVersionName(context));
       if(!TextUtils.isEmpty(shareUrl)){
           try {
               // The QR side scales with screen width at 320 px per 1080 px. A 1080-wide screen
               // gives 320, and a 720-wide screen gives 213.33, which the int cast truncates to
               // 213. The float divisor keeps the fraction until that cast.
               Bitmap baseBitmap = QrCodeBitmap.createQrBitmap(shareUrl, (int)(ScreenUtils.getScreenWidth(context)*320/1080f));
               Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_about_logo);
               // If the logo resource fails to decode, overlayLogo returns null and logoImage is
               // cleared.
               logoImage.set(overlayLogo(baseBitmap, logoBitmap));
           } catch (WriterException e) {
               e.printStackTrace();
           }
       }
    }

    public void share() {
        NavigationHelper.logout();
        finishActivity();
    }

    /**
     * Returns a mutable ARGB_8888 copy of the base with the logo drawn centred, leaving baseBitmap
     * itself unchanged. Returns null if either bitmap is null or recycled.
     */
    public Bitmap overlayLogo(Bitmap baseBitmap, Bitmap logoBitmap) {
        if (baseBitmap == null || baseBitmap.isRecycled()) {
            return null;
        }
        if (logoBitmap == null || logoBitmap.isRecycled()) {
            return null;
        }
        Bitmap resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);
        // The offsets use integer division. A 320 px base and a 100 px logo give 160 - 50 = 110 on
        // each axis. A logo larger than the base gives negative offsets and is drawn partly
        // outside the canvas.
        canvas.drawBitmap(logoBitmap,baseBitmap.getWidth()/2-logoBitmap.getWidth()/2,
                baseBitmap.getHeight()/2-logoBitmap.getHeight()/2, null);
        return resultBitmap;
    }
}
