/*
 * Builds paths under a yxb folder in the external storage root, creates directories, deletes file
 * trees and saves a bitmap to one fixed upload file. buildAppPath, and the methods that use it,
 * check that storage is mounted and return null when it is not; getImageCacheDir and getDirectory
 * build their paths without that check. Paths are plain strings joined with File.separator.
 */
package com.velroza.yxb.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class StorageHelper {
    private static final String TAG = "c";

    private static final String DATA_SUBDIR = "persistence" + File.separator + "data";

    private static DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    public static String getImageCacheDir() {
        return Environment.getExternalStorageDirectory() + File.separator + "yxb" + File.separator + "imagecache";
    }

    public static String getApkUpdateDir() {
        return getDirectory("apk_update");
    }
    /**
     * Returns the an absolute path to a file in the location where global app data is stored, even if that directory
     * doesn't exist.
     */
    public static String buildAppPath(String secondDirectory, String filename) {
        // Either part may be null and is then left out: (image, a.jpg) gives root/yxb/image/a.jpg
        // and (null, null) gives root/yxb. Nothing is created on disk.
        String storageRoot = getExternalStorageRoot();
        if (storageRoot == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(storageRoot);
        sb.append(File.separator);
        sb.append("yxb");
        if (secondDirectory != null) {
            sb.append(File.separator);
            sb.append(secondDirectory);
        }
        if (filename != null) {
            sb.append(File.separator);
            sb.append(filename);
        }
        return sb.toString();
    }

    /**
     * Returns the path of the given subdirectory of the public app data directory, creating it if needed.
     */
    public static String getDirectory(String subdirectory) {
        String globtalDataDir = Environment.getExternalStorageDirectory() + File.separator + "yxb";
        File file = new File(globtalDataDir + File.separator + subdirectory);
        if (!file.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            file.mkdirs();
        }
        return file.getPath();
    }

    /**
     * 判断外部存储设备是否已加载
     */
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 返回外部存储设备根目录，未加载时返回null
     */
    public static String getExternalStorageRoot() {
        return isSdCardMounted() ? Environment.getExternalStorageDirectory().toString() : null;
    }

    /** 递归删除文件或目录 */
    public static boolean deleteRecursively(String filePath) {
        // Returns whether the given path itself was deleted. Results for its children are ignored,
        // and a missing path returns false. A null result from listFiles is handled the same way
        // as an empty directory.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            if (file.isFile()) {
                return file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null || files.length == 0) {
                    return file.delete();
                } else {
                    for (File child : files) {
                        deleteRecursively(child.getAbsolutePath());
                    }
                    return file.delete(); // 递归删除文件夹
                }
            }
        }
        return false;
    }


    public static String getWebViewUploadImagePath() {
        return buildAppPath("image", "webViewUploadImage.jpg");
    }

    public static File toFile(String filename) {
        // A null, empty or all-whitespace name, such as a string of spaces, gives null instead of
        // a File.
        return isBlank(filename) ? null : new File(filename);
    }

    private static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String saveBitmap(Bitmap bitmap) {
        // Returns null only when storage is not mounted; otherwise it returns the path even if
        // writing failed.
        String path = getWebViewUploadImagePath();
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (file.exists()) {
            // Removes the earlier image first, so only the latest one stays at the fixed path.
            file.delete();
        }
        // Needed because buildAppPath only builds the path string and creates no folders.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                // The bitmap is recycled whether or not the write worked, so the caller must not
                // use it after this call.
                bitmap.recycle();
            }
        }
        return file.getPath();
    }
}
