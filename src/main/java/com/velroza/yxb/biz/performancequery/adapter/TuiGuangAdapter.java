/*
 * Binds AchiveMemberInfo rows with a type label, a creation date and an item name. One name field
 * changes with a mode fixed at construction: it shows the due date in small text when showEndTime
 * is true, and otherwise the operator name in larger text.
 */
package com.velroza.yxb.biz.performancequery.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.AchiveMemberInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Desc:推广查询列表适配器
 */
public class TuiGuangAdapter extends BaseQuickAdapter<AchiveMemberInfo, BaseViewHolder> {

    private Context context;
    private SimpleDateFormat dateFormat;
    private boolean showEndTime;

    public TuiGuangAdapter(Context context) {
        // Defaults to showing the operator name.
        this(context, false);
    }

    public TuiGuangAdapter(Context context, boolean showEndTime) {
        super(R.layout.home_performance_query_tuiguang_list_item);
        this.context = context;
        // A date-only pattern used for both creation and due times, each read as epoch
        // milliseconds.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.showEndTime = showEndTime;
    }

    @Override
    protected void convert(BaseViewHolder holder, AchiveMemberInfo item) {
        // Type 0 picks the lb_type_zizhu label; every other value falls to lb_type_xiaxiang.
        if (item.getAssociateType() == 0) {
            holder.setText(R.id.tv_type, context.getString(R.string.lb_type_zizhu));
        } else {
            holder.setText(R.id.tv_type, context.getString(R.string.lb_type_xiaxiang));
        }
        holder.setText(R.id.tv_time, dateFormat.format(new Date(item.getCreateTime())));
        holder.setText(R.id.tv_clinic_name, item.getItemName());
        TextView tvName = holder.getView(R.id.tv_name);
        // showEndTime never changes after construction, so every row of one adapter takes the same
        // branch.
        if (showEndTime) {
            tvName.setText(context.getString(R.string.lb_end_time, dateFormat.format(new Date(item.getDueTime()))));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            tvName.setText(item.getOperUserName());
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

}
