/*
 * Vertical index bar that draws a list of letters from top to bottom and reports which one a
 * finger is over. onDraw lays the letters out at a fixed step taken from the paint's font metrics
 * and records the lowest baseline in letterHeight. dispatchTouchEvent uses that value to map the
 * touch y onto a letter index, highlights it through choicePosition, and tells the listener and
 * the optional overlay TextView. The letter list starts as a copy of LETTERS and can be replaced
 * with setLetterList.
 */
package com.sollavex.kkmy.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sollavex.kkmy.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * siderbar
 */
public class SideBar extends View {

    /**
     * A-Z
     */
    public static String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };
    /**
     * list
     */
    private List<String> letterList;
    /**
     * One Paint is shared by every letter, so onDraw resets colour and bold for each letter.
     */
    private Paint paint = new Paint();
    /**
     * Index of the highlighted letter, -1 for none. Touch or setChoicePosition sets it, and onDraw
     * reads it.
     */
    private int choicePosition = -1;
    /**
     * upDataBar
     */
    private TextView textView;
    /**
     * Told of each new letter under the finger; it may be null.
     */
    private OnTouchingLetterChangedListener listener;
    /**
     * item high
     */
    private int letterHeight;
    /**
     * text vertical spacing
     */
    private int verticalSpacing;
    /**
     * text size
     */
    private int textSize;

    public SideBar( Context context, AttributeSet attrs ) {
        super( context, attrs );
        initView();
    }

    /**
     * textView
     **/
    public void setTextView( TextView textView ) {
        this.textView = textView;
    }

    /**
     * text size
     **/
    public void setTextSize( int textSize ) {
        // The argument is in sp, and it is stored and applied to the paint in pixels.
        this.textSize = ScreenUtils.sp2px( getContext().getApplicationContext(), textSize );
        paint.setTextSize( this.textSize );
    }

    /**
     * get text size
     */
    public int getTextSize() {
        return textSize;
    }

    /**
     * vertical spacing
     **/
    public void setVerticalSpacing( int verticalSpacing ) {
        // The argument is in dp and is stored in pixels. It takes effect only at the next draw.
        this.verticalSpacing = ScreenUtils.dp2px( getContext().getApplicationContext(), verticalSpacing );
    }

    /**
     * get vertical spacing
     **/
    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    /**
     * update letter list
     **/
    public void setLetterList( List<String> list ) {
        // The list is kept as given, not copied, and it also sets the range of touch positions.
        letterList = list;
        this.invalidate();
    }

    /**
     * get letter list
     **/
    public List<String> getLetterList() {
        return letterList;
    }

    /**
     * update choicePosition
     **/
    public void setChoicePosition( int choice ) {
        choicePosition = choice;
        this.invalidate();
    }

    /**
     * initial text style
     **/
    private void initView() {
        // The default size is 12 sp.
        setTextSize( 12 );
        paint.setTypeface( Typeface.DEFAULT_BOLD );
        paint.setAntiAlias( true );

        // The letters are copied into a new list, so later changes to the letter list do not touch
        // LETTERS.
        List<String> list = new ArrayList<String>();
        for ( String letter : LETTERS ) {
            list.add( letter );
        }
        letterList = list;
    }

    @Override
    protected void onDraw( Canvas canvas ) {
        super.onDraw( canvas );
        canvas.drawColor( Color.TRANSPARENT );

        int width = getWidth();
        // get letter height
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The step between baselines is half the font height plus the bottom extent plus the
        // spacing. For example, ascent -28, descent 7, bottom 8 and spacing 0 give 35/2 = 17, plus
        // 8, a step of 25 px.
        int singleHeight = ( metrics.descent - metrics.ascent ) / 2 + metrics.bottom + verticalSpacing;

        // draw letters
        for ( int i = 0; i < letterList.size(); i++ ) {
            String letter = letterList.get( i );
            // Colour and bold are reset for each letter, and then the highlighted letter overrides
            // them.
            paint.setColor( Color.parseColor( "#333333" ) );
            paint.setFakeBoldText( false );
            if ( i == choicePosition ) {
                paint.setColor( Color.parseColor( "#3399ff" ) );
                paint.setFakeBoldText( true );
            }
            // x,y coordinate
            float xPosition = width / 2 - paint.measureText( letter ) / 2;
            // Letter i sits on baseline step*(i+1), so with a step of 25 the first baseline is at
            // 25 and the 27th at 675.
            float yPosition = singleHeight * i + singleHeight;
            // After the loop this holds the last letter's baseline, which is the height the touch
            // mapping divides by. Only onDraw sets it.
            letterHeight = (int) yPosition;
            canvas.drawText( letter, xPosition, yPosition, paint );
        }

    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent event ) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoice = choicePosition;
        final OnTouchingLetterChangedListener listener = this.listener;
        // y is a float, so nothing is truncated until the cast. With letterHeight 675 and 27
        // letters, y = 130 gives 130/675*27 = 5.2, which is index 5, "F".
        final int letterPosition = (int) ( y / letterHeight * letterList.size() );

        switch ( action ) {
        case MotionEvent.ACTION_UP:
            // Lifting the finger paints a white background and hides the overlay letter.
            // choicePosition is kept, so the last letter stays highlighted.
            setBackgroundDrawable( new ColorDrawable( 0xffffffff ) );
            invalidate();
            if ( textView != null ) {
                textView.setVisibility( View.INVISIBLE );
            }
            break;

        // Down, move and every other action come here. Only a change to a new in-range index
        // notifies the listener, so sliding within one letter reports it once, and touches past
        // the end of the letters are ignored.
        default:

            if ( oldChoice != letterPosition ) {
                if ( letterPosition >= 0 && letterPosition < letterList.size() ) {
                    String letter = letterList.get( letterPosition );
                    if ( listener != null ) {
                        listener.onTouchingLetterChanged( letter );
                    }
                    if ( textView != null ) {
                        textView.setText( letter );
                        textView.setVisibility( View.VISIBLE );
                    }
                    choicePosition = letterPosition;
                    invalidate();
                }
            }
            break;
        }
        // Every event is consumed, so the bar keeps receiving the whole gesture.
        return true;
    }

    /**
     * setOnTouchingLetterChangedListener
     **/
    public void setOnTouchingLetterChangedListener( OnTouchingLetterChangedListener listener ) {
        this.listener = listener;
    }

    /**
     * touch-listener
     */
    public interface OnTouchingLetterChangedListener {

        /**
         * Receives the letter string at the touched index.
         */
        void onTouchingLetterChanged( String letter );

    }

}
