/*
 * Tracks whether the animation it listens to is between its start and end callbacks. Repeats leave
 * the flag unchanged, so subclasses get a running flag for free.
 */
package com.velroza.yxb.biz.specialproduct.animation;

import android.view.animation.Animation;

public abstract class AnimationStateListener implements Animation.AnimationListener {
    private boolean running = false;

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        running = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        running = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
