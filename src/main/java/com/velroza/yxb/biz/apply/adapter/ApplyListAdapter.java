/*
 * Renders each ApplyInfo as one item_tab_apply_list row. convert runs for each row and writes the
 * task title, its apply number and its formatted apply time into three text views.
 */
package com.velroza.yxb.biz.apply.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.ApplyInfo;
import com.velroza.yxb.util.AppUtils;

/**
 * 审核任务列表适配器: one row per task with its title, number and submit time.
 */
public class ApplyListAdapter extends BaseQuickAdapter<ApplyInfo, BaseViewHolder> {

    public ApplyListAdapter() {
        super(R.layout.item_tab_apply_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplyInfo item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_name, item.getApplyNo());
        holder.setText(R.id.tv_time, AppUtils.formatDate(item.getApplyTime()));
    }
}
