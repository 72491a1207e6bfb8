package com.velroza.yxb.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.AppShareConfig;
import com.velroza.yxb.qrcode.QrCodeBitmap;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import java.util.List;

/**
 * Row of share entries in ShareDialog, one per share configuration. Tapping an entry sends its
 * title, text and link, with the QR code of the link, through Umeng share.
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
        ShareAction action = new ShareAction(activity).withSubject(config.getTitle()).withText(text.toString());
        if (!TextUtils.isEmpty(config.getUrl())) {
            // The link also goes as its QR code, for the platforms that take a picture.
            try {
                action.withMedia(new UMImage(activity, QrCodeBitmap.createQrBitmap(config.getUrl(),
                        Math.round(240 * getResources().getDisplayMetrics().density))));
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        action.share();
    }
}
