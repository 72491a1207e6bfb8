package com.velroza.yxb.binding;

import android.view.View;
import android.view.animation.Animation;

public final class ViewAnimationBinding {

    /**
     * Static helper that starts the given animation on the view. A binding runs before its model
     * sets an animation, so a null animation starts nothing.
     */
    public static void startAnimation(View view, Animation viewAnimation) {
        if (viewAnimation != null) {
            view.startAnimation(viewAnimation);
        }
    }

}
