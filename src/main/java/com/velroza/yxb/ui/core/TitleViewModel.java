/*
 * Title view model holding a title, a left icon and click handling for the title and back button.
 * A title click goes to an optional listener; back notifies one and then finishes the activity.
 */
package com.velroza.yxb.ui.core;

import android.content.Context;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.velroza.yxb.R;

/**
 * 应用内部的自定义标题
 */
public class TitleViewModel extends BaseViewModel {

    // ObservableField：值类型
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Drawable> leftIcon = new ObservableField<>();
    // ObservableInt：基础类型包装
    public final ObservableInt badgeCount = new ObservableInt(-1);

    /**
     * Starts at 0, which is View.VISIBLE.
     */
    public final ObservableInt titleVisibility = new ObservableInt();

    public final ObservableInt leftIconRes = new ObservableInt(R.drawable.ic_back_white);

    public TitleViewModel(Context context) {
        super(context);
        // The left icon starts as the down-arrow drawable, while leftIconRes separately defaults
        // to the white back icon.
        leftIcon.set(context.getResources().getDrawable(R.drawable.ic_arrow_down));
    }

    /**
     * Both listeners are optional, and null ones are skipped.
     */
    private TitleClickListener titleClickListener;//标题回调
    private TitleBackListener backListener;//返回按钮回调

    public void setTitleClickListener(TitleClickListener listener){
        this.titleClickListener = listener;
    }

    public void setBackListener(TitleBackListener backListener){
        this.backListener = backListener;
    }

    public void onTitleClick(View v){
        if (titleClickListener != null){
            titleClickListener.onTitleClick(v);
        }
    }

    public void onBackClick(View v){
        if (backListener != null){
            backListener.onBackClicked(v);
        }
        // Runs even when no listener is set, and needs an Activity context.
        getActivity().finish();
    }

    public interface TitleClickListener{
        public void onTitleClick(View view);
    }

    public interface TitleBackListener{
        public void onBackClicked(View view);
    }
}
