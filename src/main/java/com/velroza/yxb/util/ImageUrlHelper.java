/*
 * Appends an imageView2 resize query when both sizes are positive, for example
 * url?imageView2/2/w/200/h/100 for 200 by 100. Otherwise it returns the URL unchanged, or an empty
 * string for null.
 */
package com.velroza.yxb.util;

import com.sollavex.kkmy.util.Logger;

import java.util.Locale;

public class ImageUrlHelper {

    public static String thumbnailUrl(String url, int width, int height) {
        if (url == null) return "";
        if (width > 0 && height > 0) {
            String param = String.format(Locale.CHINA, "?imageView2/2/w/%d/h/%d", width, height);
            Logger.debug("QINIU::::::", url + param);
            return url + param;
        } else {
            Logger.error("parameter illegal", "-------------------------");
            return url;
        }
    }
}
