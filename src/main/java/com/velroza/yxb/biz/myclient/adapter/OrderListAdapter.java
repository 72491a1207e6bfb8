/*
 * Fills lv_item_order_list rows from OrderInfos.Info records, starting either from a given list or
 * with no data. convert casts each item, and bindInfo sets the order number, date, seller and
 * payment type, using string_data_null for missing values, then writes a count summary.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.OrderInfos;
import com.velroza.yxb.util.AppUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter {

    /**
     * Hands the list to the base adapter as its initial data.
     */
    public OrderListAdapter(List<OrderInfos.Info> dataList) {
        super(R.layout.lv_item_order_list, dataList);
    }

    /**
     * Starts without a data list.
     */
    public OrderListAdapter() {
        super(R.layout.lv_item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindInfo(helper, (OrderInfos.Info) item);
    }

    protected void bindInfo(BaseViewHolder helper, OrderInfos.Info info) {
        if (TextUtils.isEmpty(info.getOsn())) {
            helper.setText(R.id.tv_order_id_value, mContext.getResources().getString(R.string.string_data_null));
        } else {
            helper.setText(R.id.tv_order_id_value, info.getOsn());
        }
        // A zero or negative add time shows the placeholder. Other values are formatted with
        // AppUtils.formatDate.
        if (info.getOaddTime() <= 0) {
            helper.setText(R.id.tv_order_date_value, mContext.getResources().getString(R.string.string_data_null));
        } else {
            helper.setText(R.id.tv_order_date_value, AppUtils.formatDate(info.getOaddTime()));
        }
        if (TextUtils.isEmpty(info.getOsellerName())) {
            helper.setText(R.id.tv_order_supplier_value, mContext.getResources().getString(R.string.string_data_null));
        } else {
            helper.setText(R.id.tv_order_supplier_value, info.getOsellerName());
        }
        if (TextUtils.isEmpty(info.getAppPayTypeName())) {
            helper.setText(R.id.tv_order_pay_type_value, mContext.getResources().getString(R.string.string_data_null));
        } else {
            helper.setText(R.id.tv_order_pay_type_value, info.getAppPayTypeName());
        }
        // The summary joins together, type count, goods, item count and piece in that order. For
        // counts 2 and 7, the resource texts surround 2 and 7 in that sequence.
        helper.setText(R.id.tv_order_count, mContext.getResources().getString(R.string.together) + info.getTypeCount() + mContext.getResources().getString(R.string.goods) + info.getCount() + mContext.getResources().getString(R.string.piece));
    }
}
