// Stand-in for Umeng share's ShareAction (com.umeng.socialize), which Maven Central does not serve.
// There is no share platform here: share() hands what would be shared to the system share sheet,
// the subject and text, and the image written to the app's cache as a PNG.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareAction {

    private final Activity activity;
    private String subject;
    private String text;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (image != null && image.asBitmap() != null) {
            File file = new File(activity.getCacheDir(), "umeng_share.png");
            try (OutputStream out = new FileOutputStream(file)) {
                image.asBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
