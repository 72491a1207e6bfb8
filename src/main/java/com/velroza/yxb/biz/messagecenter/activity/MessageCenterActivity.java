/*
 * Hosts the message category screen. The base activity gets a MessageTypeViewModel through
 * onCreateViewModel, and after the base onCreate the recycler is given a vertical linear layout
 * manager.
 */
package com.velroza.yxb.biz.messagecenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.messagecenter.viewmodel.MessageTypeViewModel;
import com.velroza.yxb.databinding.MessageRecyclerBinding;

@Route(path = "/message/center/MessageCenterActivity")
public class MessageCenterActivity extends BaseActivity {

    @Override
    public BaseViewModel onCreateViewModel() {
        // Delegates to initViewModel, so a new view model is made each time the base class asks.
        return initViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. The cast throws ClassCastException unless getBinding returns
        // a MessageRecyclerBinding.
        MessageRecyclerBinding binding = (MessageRecyclerBinding) getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public MessageTypeViewModel initViewModel() {
        return new MessageTypeViewModel(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

}
