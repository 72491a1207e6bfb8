package com.velroza.yxb.ui.core;

import android.content.Context;
import android.databinding.ObservableInt;
import android.databinding.k;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.messagecenter.repository.MessageRepository;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.http.BaseObserver;

public class MessageViewModel extends BaseViewModel {

    public final k<String> loginUrl = new k<>();
    public final k<String> provinceName = new k<>();
    public final k<String> userName = new k<>();
    public final k<String> userJob = new k<>();
    public final ObservableInt unreadVisibility = new ObservableInt(View.VISIBLE);
    //有未读消息时显示
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);

    private MessageRepository messageCenter;

    /**
     * Only this constructor fills the user fields and creates the repository that loadUnreadCount
     * needs. Here context is the field set by super.
     */
    public MessageViewModel(Fragment fragment) {
        super(fragment);
        init(context);
    }

    public MessageViewModel(Context context) {
        super(context);
    }

    private void init(Context context){
        UserInfo userInfo = new UserInfoPreference(context).getUserInfo();
        loginUrl.a(userInfo.getBiLoginUrl());
        provinceName.a(userInfo.getProvinceName());
        userName.a(userInfo.getUserFullName());
        userJob.a(userInfo.getUserJob());
        this.messageCenter = new MessageRepository();
    }

    /** 跳转消息中心 */
    public void onMessageClick(View view){
        com.alibaba.android.arouter.c.a_2.a().a("/message/center/MessageCenterActivity").j();
    }

    /** 获取当前用户未读消息数量 */
    public void loadUnreadCount(){
        // false keeps the loading dialog hidden for this background count.
        messageCenter.getUnreadMessageCount(new BaseObserver<Integer>(this, false) {
            @Override
            public void onSuccess(Integer integer) {
                // A count of zero or less hides the view.
                if (integer > 0){
                    emptyVisibility.b(View.VISIBLE);
                }else {
                    emptyVisibility.b(View.GONE);
                }
            }
        });
    }
}
