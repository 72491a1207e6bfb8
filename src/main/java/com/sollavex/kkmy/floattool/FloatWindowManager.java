package com.sollavex.kkmy.floattool;

import android.view.WindowManager;

import com.sollavex.kkmy.util.Logger;

/**
 * Owns adding the single FloatView to the WindowManager and removing it.
 */
class FloatWindowManager {

    private static FloatWindowManager instance;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private FloatView floatView;
    private boolean created = false;
    private boolean shown = false;

    private FloatWindowManager() {

    }

    protected static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * The shown flag stops the same view being added twice. If addView throws, shown stays false
     * and the error is only logged.
     */
    protected void addFloatView() {
        try {
            if (!shown) {
                windowManager.addView(floatView, layoutParams);
            }
            shown = true;
        } catch (Exception e) {
            Logger.log("RgecFloatViewCreator", e.getMessage());
        }
    }

    /**
     * Removes the view at once, not on a later pass. This method has no try block, so failures
     * reach the caller.
     */
    protected void removeFloatView() {
        if (shown) {
            windowManager.removeViewImmediate(floatView);
        }
        shown = false;
    }

}
