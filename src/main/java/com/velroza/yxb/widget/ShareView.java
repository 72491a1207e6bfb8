package com.velroza.yxb.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.AppShareConfig;

import java.util.List;

/**
 * Row of share entries in ShareDialog, one per share configuration. Tapping an entry sends its
 * title, text and link through the system share sheet.
 */
public class ShareView extends LinearLayout {

    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Builds the entries. shareType is the kind of content the configurations describe; the
     * personal center passes 2, a link to a web page.
     */
    public void initShare(int shareType, final Activity activity, List<AppShareConfig> shareConfigs) {
        removeAllViews();
        if (shareConfigs == null) {
            return;
        }
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (final AppShareConfig config : shareConfigs) {
            TextView entry = new TextView(getContext());
            entry.setText(config.getTitle());
            entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            entry.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(padding, padding, padding, padding);
            entry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(activity, config);
                }
            });
            addView(entry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void share(Activity activity, AppShareConfig config) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(config.getContent())) {
            text.append(config.getContent());
        }
        if (!TextUtils.isEmpty(config.getUrl())) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(config.getUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, config.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, config.getTitle()));
    }
}
