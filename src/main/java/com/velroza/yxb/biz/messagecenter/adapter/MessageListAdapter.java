/*
 * Binds each MessageInfo to a row of activity_message_list_item: an unread marker driven by the
 * read flag, the message text, and the send time formatted through a string resource.
 */
package com.velroza.yxb.biz.messagecenter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.MessageInfo;

/**
 * 消息列表 adapter
 */

public class MessageListAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    /**
     * Kept only to format the send-time resource string in bindMessage.
     */
    private final Context context;

    public MessageListAdapter(Context context) {
        super(R.layout.activity_message_list_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder helper, MessageInfo item) {
        // Only a readFlag of exactly 1 hides the red point. 0 or any other value shows it.
        if (item.getReadFlag() == 1) {
            helper.setVisible(R.id.iv_red_point, false);
        } else {
            helper.setVisible(R.id.iv_red_point, true);
        }

        helper.setText(R.id.tv_msg_content, item.getMessageContent());
        // The show time is passed as the format argument of message_center_send_time, so the
        // resource decides the surrounding text.
        helper.setText(R.id.tv_msg_send_time,
                context.getString(R.string.message_center_send_time, item.getShowTime()));

    }
}
