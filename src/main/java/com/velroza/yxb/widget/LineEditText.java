/*
 * An EditText whose leading compound drawable follows a status (default, focused or error) and
 * whose trailing drawable serves as a clear icon. The constructor reads drawable ids from
 * attributes, and init loads the clear icon, applies the default status and registers the view as
 * its own focus and text listener. Focus changes switch the status, while the text callbacks and
 * touch events show or hide the trailing icon depending on focus and on whether there is text. A
 * release inside the right compound padding empties the text. startDrawable, endDrawable and
 * focused are shared state read by all of these paths.
 */
package com.velroza.yxb.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velroza.yxb.R;
import com.velroza.yxb.res.Styleable;

@SuppressLint("AppCompatCustomView")
public class LineEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * The constant used to report that this text box is in the default state. 标记为默认状态不获取焦点.
     */
    public static final int STATUS_DEFAULT = 2;

    /**
     * The constant used to report that this text box is focused. 标记为获取焦点
     */
    public static final int STATUS_IN_FOCUS = 1;

    /**
     * The constant used to report that this text box is in an error state. 标记为错误状态
     */
    public static final int STATUS_ERROR = 3;

    private Context context;

    private Paint paint;
    private int paintColor;
    /**
     * Starts as STATUS_DEFAULT; init passes it to setStatus so the default icon is loaded.
     */
    private int status = STATUS_DEFAULT;
    /**
     * Leading icon, reloaded by setStatus from the id of the new status; it keeps its previous
     * value when that id is -1.
     */
    Drawable startDrawable = null;
    /**
     * Clear icon, loaded once in init; it stays null when no id was given, and then onTouchEvent
     * skips its clearing and showing branches.
     */
    Drawable endDrawable = null;

    /**
     * Set by both onFocusChanged and the focus listener; the text callbacks read it.
     */
    private boolean focused = false;

    private int touchX = 0;

    /**
     * Ids from attribute indices 4, 3, 2 and 5, in the order declared here; -1 means none was
     * given.
     */
    private int defaultResId;
    private int focusedResId;
    private int errorResId;
    private int rightDrawableResId;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        final TypedArray styled = context
                .obtainStyledAttributes(attrs, Styleable.lineEdittext);
        focusedResId = styled.getResourceId(3, -1);
        defaultResId = styled.getResourceId(4, -1);
        errorResId = styled.getResourceId(2, -1);
        rightDrawableResId = styled.getResourceId(5, -1);
        styled.recycle();
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStrokeWidth(5);
        paintColor = ContextCompat.getColor(context, R.color.text_color_gray);

        // Only a positive id loads the clear icon.
        if (rightDrawableResId > 0 && rightDrawableResId != -1) {
            endDrawable = ContextCompat.getDrawable(context, rightDrawableResId);
        }
        // Loads the default icon and applies it together with the clear icon; the call below then
        // drops the clear icon, so a new field shows only the leading icon.
        setStatus(status);//设置状态
        registerListeners();

        // API 17 and above use the relative variant, so the leading icon sits on the start side in
        // right-to-left layouts; older versions put it on the left.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, null,
                    null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(paintColor);

        int scrollX = this.getScrollX();

        int width = getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On release, a touch within the right compound padding (the right padding plus the icon
        // and its gap) of the right edge clears any text. Example: width 600, compound padding 60,
        // touch at x 550: 600 - 550 = 50 <= 60, so the text is emptied.
        if (endDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            touchX = (int) event.getX();
            if (this.getWidth() - touchX <= getCompoundPaddingRight()
                    && !TextUtils.isEmpty(getText().toString())) {
                setText("");
            }
        } else if (endDrawable != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getText().length() != 0) {
                if (android.os.Build.VERSION.SDK_INT >= 17) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null,
                            endDrawable, null);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null);
                }
            }
        } else {
            if (this.getText().length() != 0) {
                if (android.os.Build.VERSION.SDK_INT >= 17) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null,
                            endDrawable, null);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null);
                }
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Sets the status of the text box.
     *
     * @param status the new status of the text box
     */
    public void setStatus(int status) {
        this.status = status;

        // Each status picks its own drawable id, and all three set the same hint color. A missing
        // resource is only logged, and the previous startDrawable is kept.
        if (status == STATUS_ERROR) {
            try {
                if (errorResId != -1) {
                    startDrawable = ContextCompat.getDrawable(context, errorResId);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            this.setColor(ContextCompat.getColor(context, R.color.input_text_hint));
        } else if (status == STATUS_IN_FOCUS) {
            try {
                if (focusedResId != -1) {
                    startDrawable = ContextCompat.getDrawable(context, focusedResId);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            this.setColor(ContextCompat.getColor(context, R.color.input_text_hint));
        } else {
            try {
                if (defaultResId != -1) {
                    startDrawable = ContextCompat.getDrawable(context, defaultResId);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            this.setColor(ContextCompat.getColor(context, R.color.input_text_hint));
        }

        // This shows endDrawable whatever the text is; onFocusChanged removes it again on focus
        // loss, and onTextChanged adjusts it on the next edit.
        if (startDrawable != null) {
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, endDrawable,
                        null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null);
            }
        }

        postInvalidate();
    }

    /**
     * Only stores the id; endDrawable is loaded from rightDrawableResId in init.
     */
    public void setRightDrawable(int resId) {
        rightDrawableResId = resId;
    }


    /**
     * init calls this once, so each listener is added once.
     */
    private void registerListeners() {
        try {
            this.setOnFocusChangeListener(this);
            this.addTextChangedListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gaining focus shows the focused icon and, through setStatus, the clear icon; losing focus
     * restores the default icon and then removes the clear icon that setStatus added.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.focused = focused;
        if (focused) {
            setStatus(LineEditText.STATUS_IN_FOCUS);
            //editText获得焦点
        } else {
            //EditText失去焦点
            setStatus(LineEditText.STATUS_DEFAULT);
            if (startDrawable != null) {
                if (android.os.Build.VERSION.SDK_INT >= 17) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, null,
                            null);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null);
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Stores the color applied to paint in onDraw and requests a redraw; invalidate must be called
     * on the UI thread.
     */
    public void setColor(int color) {
        paintColor = color;
        invalidate();
    }

    @Override
    public void afterTextChanged(Editable s) {
        postInvalidate();
    }

    /**
     * While unfocused the clear icon is hidden. Otherwise s is the text before the change, so the
     * icon reflects the old content, and onTextChanged then corrects it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        //内容为空时隐藏右侧清除图标，否则显示

        if (!focused || TextUtils.isEmpty(s)) {
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, null,
                        null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, endDrawable,
                        null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        //获取焦点的时候根据输入内容显示或隐藏右侧清除图标
        if (focused) {
            // s is the new text here. Example: with focus, deleting the last character gives an
            // empty s and hides the icon, and typing one character brings it back.
            if (TextUtils.isEmpty(s)) {
                if (android.os.Build.VERSION.SDK_INT >= 17) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, null,
                            null);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null);
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= 17) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, endDrawable,
                            null);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null);
                }
            }
        }
    }

    /**
     * Repeats the value onFocusChanged already stored, this time from the listener callback.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            this.focused = hasFocus;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
