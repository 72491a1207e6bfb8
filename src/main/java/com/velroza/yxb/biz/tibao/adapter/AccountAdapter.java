/*
 * Lists plain strings in a BaseQuickAdapter, one row per string, each written into the tv_zhuanghu
 * text view of the row layout.
 */
package com.velroza.yxb.biz.tibao.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AccountAdapter(Context context, List<String> types) {
        super(R.layout.tibao_item_enterprise_zhanghu, types);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // BaseQuickAdapter calls convert for each row it binds. bindAccount is protected, so a
        // subclass can change how a row is filled.
        bindAccount(helper, item);
    }

    protected void bindAccount(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.tv_zhuanghu)).setText(item);
    }

}
