/*
 * BaseQuickAdapter over BankInfoBean items. It inflates cash_item_bank for each row and writes the
 * bank name into tv_bank_name.
 */
package com.velroza.yxb.biz.cash.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.BankInfoBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankInfoBean, BaseViewHolder> {
    public BankListAdapter(Context context,List<BankInfoBean> datas) {
        super(R.layout.cash_item_bank,datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankInfoBean bankInfoBean) {
        bindBank(holder,bankInfoBean);
    }

    /**
     * convert delegates here, so a subclass can override this protected hook to bind more fields.
     */
    protected void bindBank(BaseViewHolder holder,BankInfoBean bank) {
        TextView mBankNameTv = (TextView) holder.getView(R.id.tv_bank_name);
        mBankNameTv.setText(bank.getBankName());
    }
}
