/*
 * A small coloured square that hands every touch to a gesture detector, which turns a single tap
 * into a launch of the debug menu activity.
 */
package com.sollavex.kkmy.floattool;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.sollavex.kkmy.floattool.activity.RgecActivity;

public class FloatView extends FrameLayout {

    private FloatTool.FloatClickListener mFloatClickListener;

    private GestureDetectorCompat mGestureDetector;

    /**
     * A tap opens the debug menu.
     */
    protected FloatView( final Context context ) {
        super( context );
        setBackgroundColor( 0x99e02e24 );
        mGestureDetector = new GestureDetectorCompat( context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown( MotionEvent e ) {
                // Returning true on down makes onTouchEvent report the down as handled, so the
                // view keeps receiving the rest of the gesture and a tap can be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapUp( MotionEvent e ) {
                Intent intent = new Intent( context, RgecActivity.class );
                // FloatWindowManager builds this view with the application context, and starting
                // an activity from a non-activity context needs a new task.
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                context.startActivity( intent );
                return true;
            }
        } );
    }

    protected void setOnFloatViewClickListener( FloatTool.FloatClickListener listener ){
        this.mFloatClickListener = listener;
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        // Returns whatever the detector reports for the event.
        return mGestureDetector.onTouchEvent( event );
    }

}
