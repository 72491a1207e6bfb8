/*
 * View model for a screen's message entry point. It shows the logged-in user's details from stored
 * preferences, opens the message center by route, and toggles a visibility flag from the server's
 * unread count.
 */
package com.velroza.yxb.ui.core;

import android.content.Context;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.messagecenter.repository.MessageRepository;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.http.BaseObserver;

public class MessageViewModel extends BaseViewModel {

    /**
     * Bound fields; the user fields are filled once from preferences in init.
     */
    public final ObservableField<String> loginUrl = new ObservableField<>();
    public final ObservableField<String> provinceName = new ObservableField<>();
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> userJob = new ObservableField<>();
    public final ObservableInt unreadVisibility = new ObservableInt(View.VISIBLE);
    //有未读消息时显示
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    // 消息条目 (MessageItemBinding, ProductPriceBinding) 显示的内容
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> icon = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();

    private MessageRepository messageCenter;

    public MessageViewModel(Fragment fragment) {
        super(fragment);
        // Only this constructor runs init, so only it loads the user fields and creates the
        // repository that loadUnreadCount uses.
        init(context);
    }

    public MessageViewModel(Context context) {
        super(context);
    }

    private void init(Context context){
        UserInfo userInfo = new UserInfoPreference(context).getUserInfo();
        loginUrl.set(userInfo.getBiLoginUrl());
        provinceName.set(userInfo.getProvinceName());
        userName.set(userInfo.getUserFullName());
        userJob.set(userInfo.getUserJob());
        this.messageCenter = new MessageRepository();
    }

    /** 跳转消息中心 */
    public void onMessageClick(View view){
        // Navigates by ARouter path string, which must match the route registered for the message
        // center.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/center/MessageCenterActivity").navigation();
    }

    /** 获取当前用户未读消息数量 */
    public void loadUnreadCount(){
        // false keeps the loading dialog closed for this background count; onComplete still calls
        // hideLoading, which does nothing when no dialog is showing.
        messageCenter.getUnreadMessageCount(new BaseObserver<Integer>(this, false) {
            @Override
            public void onSuccess(Integer integer) {
                // Any positive count shows the view bound to emptyVisibility: 3 unread gives
                // VISIBLE, and 0 gives GONE.
                if (integer > 0){
                    emptyVisibility.set(View.VISIBLE);
                }else {
                    emptyVisibility.set(View.GONE);
                }
            }
        });
    }
}
