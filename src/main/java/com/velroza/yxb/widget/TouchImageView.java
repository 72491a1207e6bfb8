/*
 * Draws the picture with a matrix made of two parts: baseMatrix fits and centres the image in the
 * view, and drawMatrix adds the user's zoom and pan on top. Gestures edit only drawMatrix, and
 * each change goes through applyMatrix, which combines the two, pushes the image back against the
 * view's edges and passes the result to setImageMatrix. A new image or a new view size rebuilds
 * baseMatrix and clears drawMatrix.
 */
package com.velroza.yxb.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for the picture preview: the image starts fitted to the view, a pinch zooms it
 * between 1x and 4x, a drag moves a zoomed image, and a double tap returns it to the fitted size.
 */
@SuppressLint("AppCompatCustomView")
public class TouchImageView extends ImageView {

    /**
     * Upper bound on drawMatrix's scale, relative to the fitted size; the lower bound, 1, is the
     * fitted size itself.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Holds the image bounds mapped to view coordinates inside applyMatrix.
     */
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes ImageView draw with setImageMatrix instead of its own fitting.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Trims the factor so the result lands exactly on a bound: at scale 3.5, a pinch
                // factor of 1.5 would give 5.25, so it becomes 4 / 3.5, about 1.14.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                // Scales about the pinch centre, so the point between the fingers stays put until
                // applyMatrix corrects the edges.
                drawMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to move the image with the finger.
                drawMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Clearing drawMatrix leaves only the fitted baseMatrix.
                drawMatrix.reset();
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Fits after super so getDrawable already returns the new image.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is 0 until the first layout, so an image set earlier is fitted here.
        fitImage();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Without an image the view behaves like a plain ImageView.
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // Pan and double tap are skipped during a pinch, so a two-finger move does not also drag.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Keeps the parent (a pager, say) from stealing the gesture while the image is zoomed.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Always consumes the event, so the view keeps receiving the moves of every gesture it
        // starts.
        return true;
    }

    /**
     * Centres the image and scales it to fit inside the view, and drops any zoom.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // scaleDetector is still null while the super constructor sets an image from XML.
        if (drawable == null || scaleDetector == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        baseMatrix.reset();
        // Drawables without an intrinsic size report -1 and are left unscaled at the origin.
        if (dw > 0 && dh > 0) {
            // Fits the whole image: a 2000x1000 image in a 1000x1000 view gets min(0.5, 1) = 0.5,
            // is drawn 1000x500, and is moved down 250 to centre it.
            float scale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
        }
        drawMatrix.reset();
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        drawMatrix.getValues(values);
        // Scaling is always uniform and panning adds no scale, so the x scale is the zoom factor,
        // kept between 1 and 4.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the zoomed image over the view: it cannot be dragged past its own edges, and an
     * image smaller than the view stays centred.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        // Built fresh each time, so baseMatrix itself is never changed here.
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(drawMatrix);
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // An image narrower than the view is centred; a wider one has any gap at its left or
            // right edge closed. In a 1000-wide view, an image spanning 100 to 1600 gets dx =
            // -100.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction also goes into drawMatrix, so the next gesture starts from the
            // corrected position.
            drawMatrix.postTranslate(dx, dy);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }
}
