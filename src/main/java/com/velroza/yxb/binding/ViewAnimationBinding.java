/*
 * Static helper that starts a given Animation on a View.
 */
package com.velroza.yxb.binding;

import android.view.View;
import android.view.animation.Animation;

public final class ViewAnimationBinding {

    public static void startAnimation(View view, Animation viewAnimation) {
        view.startAnimation(viewAnimation);
    }

}
