/*
 * Binds TraderEnterInfo.Info records to myclient_list_item rows; the adapter is created with no
 * initial data. bindInfo hides the last row's bottom divider and shows a placeholder for an empty
 * name, contact, mobile or address. It also formats both months' amounts as price spans, copies
 * the order counts and maps the status code to a label.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.TraderEnterInfo;
import com.velroza.yxb.util.AppUtils;

/**
 * 当月成交额
 */
public class MonthTransactionAmountAdapter extends BaseQuickAdapter{

    public MonthTransactionAmountAdapter() {
        super(R.layout.myclient_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindInfo(helper, (TraderEnterInfo.Info) item);
    }

    protected void bindInfo(BaseViewHolder helper, TraderEnterInfo.Info info) {
        // setGone with false hides the view, so the row at getItemCount() - 1 drops its bottom
        // split line and every other row shows it.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.v_bottom_split, false);
        } else {
            helper.setGone(R.id.v_bottom_split, true);
        }

        String nullStr = mContext.getString(R.string.string_data_null);
        // Amounts arrive as strings and are parsed by Double.parseDouble, which throws on null or
        // non-numeric text. The 12, 14, 12 arguments go to AppUtils.buildPriceSpan unchanged.
        // Order counts are set as given.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(info.geteName()) ? nullStr : info.geteName())
                .setText(R.id.tv_username, TextUtils.isEmpty(info.geteContactor()) ? nullStr : info.geteContactor())
                .setText(R.id.tv_mobile, TextUtils.isEmpty(info.geteMobile()) ? nullStr : info.geteMobile())
                .setText(R.id.tv_location, !TextUtils.isEmpty(info.geteAddress()) ? info.geteAddress() : nullStr)
                .setText(R.id.tv_current_month_transaction_amount, AppUtils.buildPriceSpan(Double.parseDouble(info.getCurrentMonthTraderAmount()), 12, 14, 12))
                .setText(R.id.tv_pre_month_transaction_amount, AppUtils.buildPriceSpan(Double.parseDouble(info.getPrecedingMonthTraderAmount()), 12, 14, 12))
                .setText(R.id.tv_current_month_order_quantity, info.getCurrentMonthTraderOrderNumber())
                .setText(R.id.tv_pre_month_order_quantity, info.getPrecedingMonthTraderOrderNumber());

        // Status codes -1 to 3 each pick a label, and any other code leaves state empty, so the
        // view shows no text. The label goes through Html.fromHtml, so markup in the string
        // resources is rendered.
        String state = "";
        switch (info.geteStatus()) {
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
