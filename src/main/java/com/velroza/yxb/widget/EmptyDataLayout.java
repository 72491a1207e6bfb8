/*
 * Shows a placeholder for empty data. The constructor reads an image and two text values from XML
 * attributes, inflates the empty_data layout and adds it as a vertical child, then writes those
 * values into the image and the two text lines. The public setters change the image or the first
 * line afterwards. The button gets a listener whose onClick has an empty body.
 */
package com.velroza.yxb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.res.Styleable;

public class EmptyDataLayout extends LinearLayout {

    private Context context;

    private ImageView imageView;
    private Button button;
    private TextView line1Text;
    private TextView line2Text;

    private int imageResId;
    private String title;
    private String subtitle;
    private int titleResId;
    private int subtitleResId;

    public EmptyDataLayout(Context context) {
        this(context, null);
    }

    // EmptyDataLayout初始化构造方法
    public EmptyDataLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        // Indices 1 and 2 are each read both as a string and as a resource id, and index 0 gives
        // the image; -1 marks an absent resource.
        TypedArray a = ctx.obtainStyledAttributes(attrs, Styleable.emptylayout);
        this.context = ctx;
        title = a.getString(1);
        subtitle = a.getString(2);
        titleResId = a.getResourceId(1, -1);
        subtitleResId = a.getResourceId(2, -1);
        imageResId = a.getResourceId(0, -1);
        a.recycle();

        // initView must run first, because applyAttributes writes into the views it looks up.
        initView();
        applyAttributes();
    }

    private void initView() {
        // With a null root, the inflated root's layout_ attributes are not applied, and addView
        // then gives it default LinearLayout params.
        View v = LayoutInflater.from(context).inflate(R.layout.empty_data, null);
        imageView = (ImageView) v.findViewById(R.id.empty_data_image);
        button = (Button) v.findViewById(R.id.btn);
        line1Text = (TextView) v.findViewById(R.id.tv_line_1);
        line2Text = (TextView) v.findViewById(R.id.tv_line_2);
        button.setOnClickListener(new EmptyClickListener());
        setOrientation(LinearLayout.VERTICAL);
        addView(v);
    }

    private void applyAttributes() {
        if (!TextUtils.isEmpty(title))
            line1Text.setText(title);

        // A resource id, when present, is applied after the string and so overrides it.
        if (titleResId != -1)
            line1Text.setText(titleResId);

        if (!TextUtils.isEmpty(subtitle))
            line2Text.setText(subtitle);

        if (subtitleResId != -1)
            line2Text.setText(subtitleResId);


        // Without an image attribute the image from the inflated layout stays.
        if (imageResId != -1)
            imageView.setImageResource(imageResId);
    }

    /**
     * Set the image resource.
     *
     * @param resId the resource id
     */
    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Set the first text line color.
     *
     * @param color the color
     */
    public void setText1Color(int color) {
        line1Text.setTextColor(color);
    }

    /**
     * Set the first text line text.
     *
     * @param resId the resource id
     */
    public void setText1Text(int resId) {
        line1Text.setText(resId);
    }

    /**
     * Set the first text text.
     *
     * @param text the text string
     */
    public void setText1Text(String text) {
        line1Text.setText(text);
    }

    // 按钮点击不做任何处理
    class EmptyClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
        }
    }
}
