package com.sollavex.kkmy.floattool;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FloatView extends FrameLayout {

    private FloatTool.FloatClickListener mFloatClickListener;

    /**
     * Every touch on this view is handed to this object.
     */
    private GestureDetectorCompat mGestureDetector;

    protected FloatView() {
        super( null );
    }

    protected void setOnFloatViewClickListener( FloatTool.FloatClickListener listener ){
        this.mFloatClickListener = listener;
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        // Its result decides whether the touch counts as consumed.
        return mGestureDetector.onTouchEvent( event );
    }

}
