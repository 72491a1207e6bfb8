/*
 * Binds each MessageCategory to a row: its icon through ImageHelper, its name, an unread marker
 * chosen by the unread count, and a divider whose setting differs on the last row.
 */
package com.velroza.yxb.biz.messagecenter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.MessageCategory;
import com.velroza.yxb.image.ImageHelper;

/**
 *  消息类型 adapter
 */

public class MessageTypeAdapter extends BaseQuickAdapter<MessageCategory, BaseViewHolder> {


    /**
     * Made once per adapter from the constructor's context and reused for every row's icon.
     */
    private ImageHelper imageHelper;

    public MessageTypeAdapter(Context context) {
        super(R.layout.message_center_list_item);
        imageHelper = new ImageHelper(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCategory item) {
        bindCategory(helper, item);
    }


    protected void bindCategory(BaseViewHolder helper, MessageCategory item) {
        imageHelper.displayImage(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_icon), false);
        helper.setText(R.id.tv_msg_type, item.getCategoryName());

        // Any count above 0 takes the first branch, and 0 or a negative count takes the other, so
        // the marker tracks whether anything is unread.
        if (item.getUnReadCount() > 0) {
            helper.setGone(R.id.iv_red_point, true);
        } else {
            helper.setGone(R.id.iv_red_point, false);
        }
        // The row position is compared with getItemCount at bind time, so with 5 items only
        // position 4 takes the last-row branch for the divider.
        if(helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.v_split, false);
        } else {
            helper.setGone(R.id.v_split, true);
        }
    }
}
