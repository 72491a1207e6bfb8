/*
 * Shows the list of message categories: the constructor sets the title and item-click handler,
 * onCreate and every activity result load the categories through MessageRepository, and a tap
 * opens the message list route through ARouter. The "title" and "categoryId" extras it sends are
 * the ones MessageListViewModel reads in onCreate, and request code 1 brings control back to
 * onActivityResult here, which reloads the categories.
 */
package com.velroza.yxb.biz.messagecenter.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.MessageCategory;
import com.velroza.yxb.biz.messagecenter.adapter.MessageTypeAdapter;
import com.velroza.yxb.biz.messagecenter.repository.MessageRepository;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

import java.util.List;

public class MessageTypeViewModel extends BaseViewModel implements BaseQuickAdapter.OnItemClickListener {

    private MessageRepository repository;

    public final TitleBarViewModel titleBar;
    public final MessageTypeAdapter adapter;

    public MessageTypeViewModel(Context context) {
        super(context);
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.message_center_lb_title));
        adapter = new MessageTypeAdapter(context);
        adapter.setOnItemClickListener(this);

        repository = new MessageRepository();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMessageTypes();
    }

    private void loadMessageTypes() {
        repository.getMessageCategories(new BaseObserver<List<MessageCategory>>(this) {

            @Override
            public void onSuccess(List<MessageCategory> data) {
                // A null or empty reply keeps the categories already shown.
                if (data == null || data.isEmpty()) {
                    return;
                }
                adapter.replaceData(data);
            }

        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageCategory category = (MessageCategory) adapter.getItem(position);
        if (category == null) {
            return;
        }

        // Started with request code 1 from the current activity, so its finish comes back through
        // onActivityResult.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/center/MessageListActivity")
                .withString("title", category.getCategoryName())
                .withInt("categoryId", category.getId())
                .navigation(getActivity(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads on any request and result code, not only code 1.
        super.onActivityResult(requestCode, resultCode, data);
        loadMessageTypes();
    }
}
