/*
 * Fills rows of a task progress list from TaskInfoResult. bindTask picks an icon by progress
 * standard type and renders the finish condition into a string resource as HTML. For types 1 and 2
 * it draws a 0 to 100 progress bar with done and target values; other types hide the bar and blank
 * the values.
 */
package com.velroza.yxb.biz.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.TaskInfoResult;
import com.velroza.yxb.widget.ProgressBarView;
import com.sollavex.kkmy.util.MoneyFormatter;

import java.util.List;

/**
 * 任务完成情况列表
 */
public class TaskAdapter extends BaseQuickAdapter<TaskInfoResult, BaseViewHolder> {

    /**
     * Formats the money values of type-2 rows.
     */
    private MoneyFormatter formatter = MoneyFormatter.getInstance(1);
    public TaskAdapter(Context context, List<TaskInfoResult> list) {
        super(R.layout.home_item_task, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskInfoResult item) {
        bindTask(holder, item);
    }

    /**
     * 填充数据
     */
    protected void bindTask(BaseViewHolder holder, TaskInfoResult item) {
        // 图片设置
        ImageView iv_img = holder.getView(R.id.tv_task_img);
        // Types 2 and 4 show the same icon; any type outside 1 to 4 keeps whatever image the
        // recycled view had.
        switch (item.getProgressStandardType())
        {
            case 1:
                iv_img.setImageResource(R.drawable.home_ic_huiyuantuiguang);
                break;
            case 2:
                iv_img.setImageResource(R.drawable.home_ic_zhuanqugood);
            case 4:
                iv_img.setImageResource(R.drawable.home_ic_zhuanqugood);
                break;
            case 3:
                iv_img.setImageResource(R.drawable.home_ic_feijiayun);
                break;
            default:
                break;
        }

        // 显示文字
        TextView tv_task_rule = holder.getView(R.id.tv_task_rule);
        // The description is substituted into the resource's format string, then parsed as HTML so
        // markup in either is rendered.
        tv_task_rule.setText( Html.fromHtml(String.format(mContext.getString(R.string.tring_cash_task_progress),
                item.getFinishConditionDiscription())));

        // 配置进度条
        ProgressBarView pbv = holder.getView(R.id.pbv);
        // 已完成数值显示
        TextView tv_done = holder.getView(R.id.tv_done);
        // 目标数值显示
        TextView tv_total = holder.getView(R.id.tv_total);

        // Only types 1 and 2 fill the bar and the two counts. Other types hide the bar and clear
        // the counts on this recycled row.
        switch (item.getProgressStandardType())
        {
            case 1:
                pbv.setVisibility(View.VISIBLE);
                // Quantity ratio scaled to a percentage, e.g. 3 of 12 gives 25.0; the float casts
                // keep the fraction even for whole-number counts, and the cast to long below
                // truncates, so 2 of 3 shows 66.
                float val = (float)item.getActualQuantity()/ (float)item.getExpectedQuantity() *100;
                pbv.setMax(100);
                pbv.setProgress((long) val);
                pbv.setProgressColor(mContext.getResources().getColor(R.color.deep_red));

                // 设置文本
                tv_done.setText(""+item.getActualQuantity());
                // 目标值
                tv_total.setText(""+item.getExpectedQuantity());
                break;
            case 2:
                pbv.setVisibility(View.VISIBLE);
                // Amount ratio as a percentage, floored: 1500 of 20000 gives 7.5, shown as 7.
                double re = (double)(item.getActualAmount()/item.getExpectedAmount()*100);
                pbv.setMax(100);
                pbv.setProgress((long) Math.floor(re));
                pbv.setProgressColor(mContext.getResources().getColor(R.color.deep_red));
                // 设置文本
                tv_done.setText(formatter.format(item.getActualAmount()));
                // The target is shown in units of ten thousand: 50000 becomes 5 before formatting
                // and gets the suffix.
                double target = item.getExpectedAmount()/10000;
                tv_total.setText(""+formatter.format(target)+"万元");
                break;
            default:
                pbv.setVisibility(View.GONE);
                tv_done.setText("");
                tv_total.setText("");
                break;
        }

    }
}
