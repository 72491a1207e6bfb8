/*
 * Fills lv_item_order_list rows from JicaiOderListInfo.Info records. convert casts each item, so
 * the list must hold only Info objects. bindInfo writes the order number, date, seller, payment
 * method and a goods summary, and puts the string_data_null text in any field that has no value.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.JicaiOderListInfo;
import com.velroza.yxb.util.AppUtils;

import java.util.List;

public class JicaiOrderListAdapter extends BaseQuickAdapter {
    public JicaiOrderListAdapter(List<JicaiOderListInfo.Info> dataList) {
        super(R.layout.lv_item_order_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindInfo(helper, (JicaiOderListInfo.Info) item);
    }

    protected void bindInfo(BaseViewHolder helper, JicaiOderListInfo.Info info) {
        // Null or empty text falls back to the placeholder string; seller and payment method below
        // follow the same rule.
        if (TextUtils.isEmpty(info.getCpoSn())) {
            helper.setText(R.id.tv_order_id_value, mContext.getResources().getString(R.string.string_data_null));
        } else {
            helper.setText(R.id.tv_order_id_value, info.getCpoSn());
        }
        // A zero or negative add time counts as missing. Positive values are formatted by
        // AppUtils.formatDate.
        if (info.getAddTime() <= 0) {
            helper.setText(R.id.tv_order_date_value, mContext.getResources().getString(R.string.string_data_null));
        } else {
            helper.setText(R.id.tv_order_date_value, AppUtils.formatDate(info.getAddTime()));
        }
        if (TextUtils.isEmpty(info.getSellerName())) {
            helper.setText(R.id.tv_order_supplier_value, mContext.getResources().getString(R.string.string_data_null));
        } else {
            helper.setText(R.id.tv_order_supplier_value, info.getSellerName());
        }
        if (TextUtils.isEmpty(info.getPayMethodDesc())) {
            helper.setText(R.id.tv_order_pay_type_value, mContext.getResources().getString(R.string.string_data_null));
        } else {
            helper.setText(R.id.tv_order_pay_type_value, info.getPayMethodDesc());
        }
        // Concatenates the together, goods and piece resource texts around the goods count and the
        // total count, in that order. The counts are not checked, so 0 prints as 0.
        helper.setText(R.id.tv_order_count, mContext.getResources().getString(R.string.together) + info.getGoodsNum() + mContext.getResources().getString(R.string.goods) + info.getTotalNum() + mContext.getResources().getString(R.string.piece));
    }
}
