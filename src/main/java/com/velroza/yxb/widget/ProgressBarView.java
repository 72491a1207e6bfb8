/*
 * Draws a horizontal progress bar: a rounded track filling the padded area and, on top of it, a
 * rounded bar covering progress/max of that width. The colors come from attributes, with resource
 * colors as defaults. max starts at 100 and progress at 0, and setProgress and setMax request a
 * redraw.
 */
package com.velroza.yxb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.res.Styleable;

public class ProgressBarView extends View {

    private long max;
    private long progress;
    private int trackColor;
    private int progressColor;
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF progressRect;
    private RectF trackRect;

    public ProgressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMax(long max) {
        // Zero is ignored, so max is never zero when onDraw divides by it.
        if (max != 0) {
            this.max = max;
            invalidate();
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ProgressBarView);
        trackColor = a.getColor(0, context.getResources().getColor(R.color.input_text_hint));
        progressColor = a.getColor(1, context.getResources().getColor(R.color.deep_red));
        a.recycle();

        max = 100;
        progress = 0;

        trackPaint.setColor(trackColor);
        progressPaint.setColor(progressColor);

        progressRect = new RectF(0, 0, 0, 0);
        trackRect = new RectF(0, 0, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        trackRect.left = getPaddingLeft();
        trackRect.top = getPaddingTop();
        trackRect.right = getWidth() - getPaddingRight();
        trackRect.bottom = getHeight() - getPaddingBottom();
        // The corner radius is half the padded height, which gives fully round ends; the int
        // division rounds it down.
        canvas.drawRoundRect(trackRect, (getHeight() - getPaddingBottom() - getPaddingTop()) / 2, (getHeight() - getPaddingBottom() - getPaddingTop()) / 2,
                trackPaint
        );

        super.onDraw(canvas);
        // With zero progress only the track is drawn.
        if (progress != 0) {
            progressRect.left = getPaddingLeft();
            progressRect.top = getPaddingTop();
            // Example: padded width 300, max 100 and progress 40 give right = 300 / 100 * 40 +
            // left = 120 + left.
            progressRect.right = (getWidth() - getPaddingLeft() - getPaddingRight()) / (max * 1f) * progress + getPaddingLeft();
            progressRect.bottom = getHeight() - getPaddingBottom();
            canvas.drawRoundRect(progressRect, (getHeight() - getPaddingBottom() - getPaddingTop()) / 2, (getHeight() - getPaddingBottom() - getPaddingTop()) / 2,
                    progressPaint
            );
        }
    }

    /**
     * Updates the paint directly but requests no redraw, so the new color appears on the next
     * draw.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(this.progressColor);
    }
}
