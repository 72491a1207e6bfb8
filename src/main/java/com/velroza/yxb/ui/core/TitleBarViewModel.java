/*
 * Title bar view model with a title, right-side text or icon, and a message indicator whose
 * visibility follows the server's unread count. Back notifies an optional listener and then
 * finishes the activity. A right-side click is dispatched by view id, either to the message center
 * route or to an optional listener.
 */
package com.velroza.yxb.ui.core;

import android.content.Context;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.messagecenter.repository.MessageRepository;
import com.velroza.yxb.http.BaseObserver;

/**
 * 应用内部的自定义标题
 */
public class TitleBarViewModel extends BaseViewModel {

    // ObservableField：值类型
    public final ObservableField<String> title = new ObservableField<>();
    // ObservableInt：基础类型包装
    public final ObservableInt badgeCount = new ObservableInt(-1);

    public final ObservableField<String> rightText = new ObservableField<>("");
    public final ObservableField<Integer> rightTextVisibility = new ObservableField<>(View.GONE);
    public final ObservableField<Integer> rightIconVisibility = new ObservableField<>(View.VISIBLE);
    /**
     * Field initializers run after super(context), so context is already set here; it must be
     * non-null or construction throws.
     */
    public final ObservableField<Integer> rightTextColor = new ObservableField<>(context.getResources().getColor(R.color.text_color));
    //有未读消息时显示
    public final ObservableInt messageVisibility = new ObservableInt(View.GONE);
    public final ObservableInt rightVisibility = new ObservableInt(View.GONE);

    private MessageRepository messageCenter;

    public TitleBarViewModel(Context context) {
        super(context);
        messageCenter = new MessageRepository();
    }

    private TitleBarBackListener backListener;
    private TitleBarRightListener rightListener;

    public void setBackListener(TitleBarBackListener backListener){
        this.backListener = backListener;
    }

    public void setRightListener(TitleBarRightListener rightListener){
        this.rightListener = rightListener;
    }

    public void onBackClick(View v){
        if (backListener != null){
            backListener.onBackClicked(v);
        }
        // Always finishes after the listener runs; the listener cannot cancel it.
        getActivity().finish();
    }

    public void onRightClick(View view) {
        // Only the two ids below do anything; clicks from any other view are ignored.
        switch (view.getId()){
            case R.id.fl_message://跳转消息中心
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/center/MessageCenterActivity").navigation();
                break;
            case R.id.title_right://右上角自定义按钮
                if (rightListener != null){
                    rightListener.onRightClicked();
                }
                break;

        }
    }

    /** 获取当前用户未读消息数量 */
    public void loadUnreadCount(){
        // false means no loading dialog is shown for this background count.
        messageCenter.getUnreadMessageCount(new BaseObserver<Integer>(this, false) {
            @Override
            public void onSuccess(Integer integer) {
                // For example, 2 unread shows the message indicator and 0 hides it.
                if (integer > 0){
                    messageVisibility.set(View.VISIBLE);
                }else {
                    messageVisibility.set(View.GONE);
                }
            }
        });
    }

    public interface TitleBarBackListener{
        /** 左上角返回按钮点击事件 */
        public void onBackClicked(View view);
    }

    /**
     * The right-button callback takes no view, unlike the back listener.
     */
    public interface TitleBarRightListener{
        /** 右上角自定义按钮点击事件 */
        public void onRightClicked();
    }
}
