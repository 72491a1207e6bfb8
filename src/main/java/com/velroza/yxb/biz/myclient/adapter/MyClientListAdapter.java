/*
 * Binds ClientInfo.Info records to myclient_list_item rows for the client list; the adapter starts
 * without data. bindInfo hides the last row's bottom divider and shows placeholder text for an
 * empty name, contact, mobile or address. It then renders both months' amounts as price spans,
 * sets the order counts and turns the status code into a label.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.ClientInfo;
import com.velroza.yxb.util.AppUtils;

/**
 * 我的客户列表
 */
public class MyClientListAdapter extends BaseQuickAdapter {

    public MyClientListAdapter() {
        super(R.layout.myclient_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindInfo(helper, (ClientInfo.Info) item);
    }

    protected void bindInfo(BaseViewHolder helper, ClientInfo.Info info) {
        // Only the row at getItemCount() - 1 hides v_bottom_split. For example, with 5 rows,
        // position 4 hides it and positions 0 to 3 show it.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.v_bottom_split, false);
        } else {
            helper.setGone(R.id.v_bottom_split, true);
        }

        String nullStr = mContext.getString(R.string.string_data_null);
        // Each text field falls back to string_data_null when it is null or empty. The amount
        // strings go through Double.parseDouble, which throws on null or non-numeric input.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(info.getEname()) ? nullStr : info.getEname())
                .setText(R.id.tv_username, TextUtils.isEmpty(info.getEcontactor()) ? nullStr : info.getEcontactor())
                .setText(R.id.tv_mobile, TextUtils.isEmpty(info.getEmobile()) ? nullStr : info.getEmobile())
                .setText(R.id.tv_location, !TextUtils.isEmpty(info.getEaddress()) ? info.getEaddress() : nullStr)
                .setText(R.id.tv_current_month_transaction_amount, AppUtils.buildPriceSpan(Double.parseDouble(info.getCurrentMonthTraderAmount()), 12, 14, 12))
                .setText(R.id.tv_pre_month_transaction_amount, AppUtils.buildPriceSpan(Double.parseDouble(info.getPrecedingMonthTraderAmount()), 12, 14, 12))
                .setText(R.id.tv_current_month_order_quantity, info.getCurrentMonthTraderOrderNumber())
                .setText(R.id.tv_pre_month_order_quantity, info.getPrecedingMonthTraderOrderNumber());

        // Codes -1, 0, 1, 2 and 3 map to the reject, not_attestation, already_attestation,
        // wait_audit and disable resources. Other codes keep the empty default and show nothing.
        String state = "";
        switch (info.getEstatus()) {
            case -1:
                // 驳回
                state = mContext.getResources().getString(R.string.reject);
                break;
            case 0:
                // 待认证
                state = mContext.getResources().getString(R.string.not_attestation);
                break;
            case 1:
                // 已认证
                state = mContext.getResources().getString(R.string.already_attestation);
                break;
            case 2:
                // 待审核
                state = mContext.getResources().getString(R.string.wait_audit);
                break;
            case 3:
                // 停用
                state = mContext.getResources().getString(R.string.disable);
                break;
        }
        helper.setText(R.id.tv_verified_state, Html.fromHtml(state));
    }
}
