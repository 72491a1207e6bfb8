// Stand-in for the image compression library's ImageFileUtils (com.image.util.compress.core),
// which Maven Central does not serve. Written from the app's call: resizeImage scales the image
// down to fit the given width and height and writes it as a new JPEG file, returning its path.
package com.image.util.compress.core;

import java.io.File;
import java.io.IOException;

public class ImageFileUtils {

    public static String resizeImage(File file, int maxWidth, int maxHeight) throws IOException {
        String path = com.image.compress.core.util.ImageFileUtils.compressImage(file, maxWidth, maxHeight);
        if (path == null) {
            throw new IOException("cannot resize " + file);
        }
        return path;
    }
}
