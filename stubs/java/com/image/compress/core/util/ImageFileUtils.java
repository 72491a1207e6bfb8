// Stand-in for the image compression library's ImageFileUtils (com.image.compress.core.util), which
// Maven Central does not serve. Written from the app's calls: each method decodes the image file,
// scales it down to fit the given width and height, re-encodes it as JPEG into a new file in the
// temporary directory (the app's cache directory on Android) and returns that new file's path, or
// null when the file cannot be decoded or written. The original file is left untouched.
package com.image.compress.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageFileUtils {

    private static final int JPEG_QUALITY = 80;

    public static String compressImage(String path, int maxWidth, int maxHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            // Largest power of two that still leaves the image at least as big as the target.
            while (options.outWidth / (sampleSize * 2) >= maxWidth
                    && options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (maxWidth > 0 && maxHeight > 0
                && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        OutputStream out = null;
        try {
            File target = File.createTempFile("compress_", ".jpg");
            out = new FileOutputStream(target);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
            if (!written) {
                target.delete();
                return null;
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String compressImage(File file, int maxWidth, int maxHeight) {
        return file == null ? null : compressImage(file.getAbsolutePath(), maxWidth, maxHeight);
    }

    public static String compressPath(String path, int maxWidth, int maxHeight) {
        return compressImage(path, maxWidth, maxHeight);
    }

    public static String compressFile(File file, int maxWidth, int maxHeight) {
        return compressImage(file, maxWidth, maxHeight);
    }

    public static String compress(File file, int maxWidth, int maxHeight) {
        return compressImage(file, maxWidth, maxHeight);
    }
}
