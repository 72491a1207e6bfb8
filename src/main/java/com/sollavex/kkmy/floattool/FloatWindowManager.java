/*
 * Singleton that owns the floating button's window. create builds the view and its layout
 * parameters, then addFloatView and removeFloatView attach and detach it through the system
 * WindowManager. The shown flag lets each of those two calls run more than once without effect,
 * and create must run before addFloatView, as it does in FloatTool.init.
 */
package com.sollavex.kkmy.floattool;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.sollavex.kkmy.util.Logger;
import com.sollavex.kkmy.util.ScreenUtils;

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
     * Makes the button and the parameters of its window: a small window at the top left above the
     * app's screens, an overlay window, which the system adds only while the app may draw overlays.
     */
    protected void create(Context context) {
        // The application context keeps the long-lived view from holding on to an activity.
        Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        // 48 dp converted to pixels, used for both the width and the height.
        int size = ScreenUtils.dp2px(appContext, 48);
        // Not focusable, so key input and the soft keyboard stay with the app window beneath.
        layoutParams = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        floatView = new FloatView(appContext);
        created = true;
    }

    protected void addFloatView() {
        try {
            // Adding a view that is already attached would throw, so a second call does nothing.
            if (!shown) {
                windowManager.addView(floatView, layoutParams);
            }
            // This line is reached only when addView returned, so after a failure shown stays
            // false and a later call tries again.
            shown = true;
        } catch (Exception e) {
            // A failed add, for example while the app may not draw overlays, is logged rather than
            // thrown.
            Logger.log("RgecFloatViewCreator", e.getMessage());
        }
    }

    protected void removeFloatView() {
        if (shown) {
            // Removes the view synchronously, so it is detached before a following create replaces
            // it.
            windowManager.removeViewImmediate(floatView);
        }
        shown = false;
    }

}
