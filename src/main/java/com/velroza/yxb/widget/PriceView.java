/*
 * Draws a price as text, combining the currency sign held in yenSymbol, an integer part in the
 * primary size and a decimal part, cut at '.', in the second size. In plain mode the sign comes
 * first and then the text. In split mode the text is cut at the sign and drawn as prefix, sign,
 * integer part and decimals. updatePrice chooses the mode and stores the parts, onMeasure adds up
 * the widths of those pieces to size the view, and onDraw draws them left to right from the left
 * padding, with the baseline set by alignment.
 */
package com.velroza.yxb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.res.Styleable;

public class PriceView extends View {

    private Paint paint;

    private int textColor;

    private String priceText = "0.00";

    /**
     * In split mode, element 0 is the text before the sign and element 1 the text after it, up to
     * any further sign.
     */
    private String[] priceParts = new String[2];

    private float primaryTextSize;

    private float secondTextSize;

    /**
     * From attribute index 5: 1 puts the baseline one font top below the top padding, 0 centres
     * the text vertically, and any other value leaves the baseline at the top padding.
     */
    private int alignment;

    //是否用第二字号绘制货币符号
    private boolean useSecondSize;

    /**
     * True only when split drawing was asked for and the text contains the sign.
     */
    private boolean isSplit;

    /**
     * Built once from an HTML character reference and shared by all instances.
     */
    private static String yenSymbol = Html.fromHtml("&#165").toString();

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CouponDisplayView, 0, 0);
        textColor = a.getColor(1, getResources().getColor(R.color.deep_red));
        primaryTextSize = a.getDimension(2, getResources().getDimension(R.dimen.text_size_26));
        secondTextSize = a.getDimension(3, getResources().getDimension(R.dimen.text_size_22));
        // The text attribute at index 0 replaces the default "0.00" only when it is set.
        priceText = a.getString(0) != null ? a.getString(0) : priceText;
        alignment = a.getInt(5,0);
        // Defaults to true, so the sign is drawn in the second size unless this is turned off.
        useSecondSize = a.getBoolean(4, true);
        a.recycle();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    public void setPrice(String price) {
        // A price that already carries the sign is drawn in split mode, so the sign shows once.
        updatePrice(price, price != null && price.contains(yenSymbol));
    }

    public void updatePrice(String price, boolean isSplit) {
        this.priceText = price != null ? price : "";
        // A null price becomes an empty string, which has no sign and so draws in plain mode.
        this.isSplit = isSplit && this.priceText.contains(yenSymbol);
        if (this.isSplit && this.priceText.contains(yenSymbol)) {
            priceParts = this.priceText.split(yenSymbol);
        }
        // Measures again so the width follows the new text.
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        canvas.save();
        paint.setColor(textColor);
        paint.setTextSize(primaryTextSize);
        int vOffset = 0;
        // Example for 0: an inner height of 100, with fm.top -30 and fm.bottom 8, gives 50 + 15 -
        // 4 = 61 as the baseline offset, centring the glyph box.
        if (alignment == 1) {
            // The metrics come from the primary text size.
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            vOffset = Math.abs(fm.top);
        } else if (alignment == 0) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // 垂直居中
            vOffset = (getMeasuredHeight()-paddingTop-paddingBottom)/2 + Math.abs(fm.top)/2 - Math.abs(fm.bottom)/2;
        }
        //绘制上下文
        if (isSplit) {
            // The text after the sign is cut at '.' (escaped, since split takes a regex); the
            // piece before the first dot is drawn in the primary size, and the next piece, with
            // '.' put back, in the second size.
            String[] secondSplits = priceParts[1].split("\\.");
            paint.setTextSize(primaryTextSize);
            float secondWidth = 0;
            float thirdWidth = 0;
            canvas.drawText(priceParts[0],paddingLeft,paddingTop + vOffset, paint);
            float firstWidth = paint.measureText(priceParts[0]);
            if(useSecondSize) {
                paint.setTextSize(secondTextSize);
            }
            canvas.drawText(yenSymbol,paddingLeft + firstWidth,paddingTop + vOffset, paint);
            secondWidth = paint.measureText(yenSymbol);
            paint.setTextSize(primaryTextSize);
            canvas.drawText(secondSplits[0],paddingLeft + firstWidth + secondWidth,paddingTop + vOffset, paint);
            thirdWidth = paint.measureText(secondSplits[0]);
            if (secondSplits.length > 1) {
                paint.setTextSize(secondTextSize);
                canvas.drawText("." + secondSplits[1],paddingLeft + firstWidth + secondWidth + thirdWidth,paddingTop + vOffset, paint);
            }

        } else {
            // Example: "12.50" draws the sign, then "12" in the primary size, then ".50" in the
            // second size, each piece starting where the measured width of the one before ends.
            String[] splits = priceText.split("\\.");
            if (useSecondSize) {
                paint.setTextSize(secondTextSize);
            }
            float firstWidth = 0;
            firstWidth = paint.measureText(yenSymbol);
            canvas.drawText(yenSymbol,paddingLeft,paddingTop + vOffset, paint);
            paint.setTextSize(primaryTextSize);
            canvas.drawText(splits[0],paddingLeft + firstWidth,paddingTop + vOffset, paint);
            float secondWidth = 0;
            secondWidth = paint.measureText(splits[0]);
            if (splits.length > 1) {
                paint.setTextSize(secondTextSize);
                canvas.drawText("." + splits[1],paddingLeft + firstWidth + secondWidth,paddingTop + vOffset, paint);
            }
        }
        canvas.restore();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        // Height comes from the primary size only: fm.bottom - fm.top plus the vertical padding,
        // resolved against the spec; the width is the padding plus the summed widths of the
        // pieces.
        paint.setTextSize(primaryTextSize);
        float contentWidth = 0;
        float contentHeight = 0;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        contentHeight = Math.abs(fm.top-fm.bottom);
        if (isSplit) {
            String[] secondSplits = priceParts[1].split("\\.");
            contentWidth = paint.measureText(secondSplits[0]);
            contentWidth += paint.measureText(priceParts[0]);
            if (secondSplits.length > 1) {
                if (useSecondSize) {
                    paint.setTextSize(secondTextSize);
                }
                contentWidth += paint.measureText("." + secondSplits[1]);
            }
            // The sign is measured at whatever size the paint holds at this point: the second size
            // after a decimal part when useSecondSize is set, otherwise the primary size.
            contentWidth += paint.measureText(yenSymbol);

        } else {

            String[] splits = priceText.split("\\.");
            contentWidth = paint.measureText(splits[0]);
            if (splits.length > 1) {
                if (useSecondSize) {
                    paint.setTextSize(secondTextSize);
                }
                contentWidth += paint.measureText("." + splits[1]);
            }
            contentWidth += paint.measureText(yenSymbol);
        }
        contentWidth += paint.measureText("");
        // Leaves the paint at 16sp after measuring. onDraw sets its own size before reading
        // metrics.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics()));
        float height = paddingTop + contentHeight + paddingBottom;
        int heightSize = resolveSize((int)height, heightMeasureSpec);

        setMeasuredDimension((int)(contentWidth + paddingLeft + paddingRight),heightSize);


    }

    public void setmPrimaryTextSize(float mPrimaryTextSize) {
        this.primaryTextSize = mPrimaryTextSize;
    }

    /**
     * Measures again, since the widths of the decimals and the sign depend on this size.
     */
    public void setmSecondTextSize(float mSecondTextSize) {
        this.secondTextSize = mSecondTextSize;
        requestLayout();
    }
}
