/*
 * Shows one row per EnterprisePic, writing its type name from getEpTypeName into the row's
 * tv_xukezheng text view; no image is bound here.
 */
package com.velroza.yxb.biz.tibao.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.model.EnterprisePic;

import java.util.List;

/**
 * 显示企业资质类型名称
 */

public class PicAdapter extends BaseQuickAdapter<EnterprisePic, BaseViewHolder> {

    public PicAdapter(Context context, List<EnterprisePic> types) {
        super(R.layout.tibao_item_enterprise_renzheng, types);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterprisePic item) {
        // BaseQuickAdapter calls convert for each bound row. bindPic is protected, so a subclass
        // can override it to fill more of the row.
        bindPic(helper, item);
    }

    protected void bindPic(BaseViewHolder helper, EnterprisePic item) {
        ((TextView) helper.getView(R.id.tv_xukezheng)).setText(item.getEpTypeName());
    }
}
