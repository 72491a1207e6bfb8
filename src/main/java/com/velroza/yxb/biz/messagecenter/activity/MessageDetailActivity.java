/*
 * Declares the routed message detail screen, supplying the detail layout and a
 * MessageDetailViewModel built on this activity, with no setup of its own beyond the base
 * activity.
 */
package com.velroza.yxb.biz.messagecenter.activity;

import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.messagecenter.viewmodel.MessageDetailViewModel;

/**
 * 消息详情
 */
@Route(path = "/message/center/MessageDetailActivity")
public class MessageDetailActivity extends BaseActivity {

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }


    /**
     * Each call makes a fresh MessageDetailViewModel bound to this activity.
     */
    public MessageDetailViewModel initViewModel() {
        return new MessageDetailViewModel(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public int getItemType() {
        // Gravity.CENTER is the item type here too, matching the category and list screens.
        return Gravity.CENTER;
    }

}
