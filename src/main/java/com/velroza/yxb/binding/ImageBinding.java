/*
 * Loads an image URL into an ImageView through Universal Image Loader. It initialises ImageHelper
 * on first use and falls back to a default user picture as the placeholder.
 */
package com.velroza.yxb.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velroza.yxb.R;
import com.velroza.yxb.image.ImageHelper;

public final class ImageBinding {

    public static void loadImage(ImageView imageView, String url, boolean permissionNoCache, Drawable placedrawable) {
        // Lazy initialisation lets bindings run before any explicit ImageHelper setup.
        if (!ImageHelper.isInitialized()) {
            ImageHelper.init(imageView.getContext());
        }

        Drawable drawable = null;
        // A null placeholder selects user_default_pic.
        if (placedrawable == null) {
            drawable = imageView.getResources().getDrawable(R.drawable.user_default_pic);
        } else {
            drawable = placedrawable;
        }
        // The flag is inverted: permissionNoCache true passes false as the first
        // buildDisplayOptions argument.
        ImageLoader.getInstance().displayImage(url, imageView, ImageHelper.buildDisplayOptions(!permissionNoCache, drawable));
    }

    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

}
