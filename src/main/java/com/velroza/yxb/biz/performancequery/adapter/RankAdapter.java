/*
 * Binds ranking rows of OrderInfo. The first three positions get medal icons and later ones a
 * printed rank number. Every row shows a user name, a quantity and a rank-change label. The top
 * row also shows a self-rank text built from getOrderInProvince unless that value is -1.
 * setQuantityAsCount chooses whether the quantity reads as a count label or as money.
 */
package com.velroza.yxb.biz.performancequery.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.OrderInfo;
import com.sollavex.kkmy.util.MoneyFormatter;

/**
 * Desc:排名列表适配器
 */
public class RankAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    /**
     * False by default, so the quantity is formatted as money.
     */
    private boolean quantityAsCount;
    private MoneyFormatter formatter;
    private Context context;

    public RankAdapter(Context context) {
        super(R.layout.home_performance_query_rank_list_item);
        this.context = context;
        formatter = MoneyFormatter.getInstance(1);
    }

    public void setQuantityAsCount(boolean quantityAsCount) {
        this.quantityAsCount = quantityAsCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfo item) {
        int position = holder.getLayoutPosition();

        // Each branch sets tv_rank_self, iv_tag and tv_rank together, because rows are recycled
        // and would otherwise keep another position's badge; setGone maps true to VISIBLE and
        // false to GONE.
        if (position == 0) {
            // A value of -1 clears the self-rank line and removes it from the layout.
            if (item.getOrderInProvince() == -1) {
                holder.setText(R.id.tv_rank_self, null);
                holder.setGone(R.id.tv_rank_self, false);
            } else {
                // Html.fromHtml parses the formatted string resource so that any markup in it is
                // rendered.
                holder.setText(R.id.tv_rank_self, Html.fromHtml(context.getString(R.string.lb_rank_self, item.getOrderInProvince())));
                holder.setGone(R.id.tv_rank_self, true);
            }
            holder.setImageResource(
                    R.id.iv_tag,
                    R.drawable.home_performance_ic_champion);
            holder.setText(R.id.tv_rank, "");
            holder.setGone(R.id.iv_tag, true);
            holder.setGone(R.id.tv_rank, false);
        } else if (position == 1) {
            holder.setText(R.id.tv_rank_self, null);
            holder.setImageResource(
                    R.id.iv_tag,
                    R.drawable.home_performance_ic_second_place);
            holder.setText(R.id.tv_rank, "");
            holder.setGone(R.id.tv_rank_self, false);
            holder.setGone(R.id.iv_tag, true);
            holder.setGone(R.id.tv_rank, false);
        } else if (position == 2) {
            holder.setText(R.id.tv_rank_self, null);
            holder.setImageResource(
                    R.id.iv_tag,
                    R.drawable.home_performance_ic_third_place);
            holder.setText(R.id.tv_rank, "");
            holder.setGone(R.id.tv_rank_self, false);
            holder.setGone(R.id.iv_tag, true);
            holder.setGone(R.id.tv_rank, false);
        } else {
            holder.setText(R.id.tv_rank_self, null);
            holder.setImageDrawable(R.id.iv_tag, null);
            // Positions from 3 on show a 1-based number, so position 3 prints 4.
            holder.setText(R.id.tv_rank, String.valueOf(position + 1));
            holder.setGone(R.id.tv_rank_self, false);
            holder.setGone(R.id.iv_tag, false);
            holder.setGone(R.id.tv_rank, true);
        }
        holder.setText(R.id.tv_username, item.getUserName());
        if (quantityAsCount) {
            holder.setText(R.id.tv_number, context.getString(R.string.lb_quantity, item.getQuantity()));
        } else {
            holder.setText(R.id.tv_number, formatter.format(item.getQuantity()));
        }

        // Positive changes use the up label; negatives use the down label with the sign removed,
        // so -2 prints 2. Zero blanks the tag with INVISIBLE, which keeps its space.
        int change = item.getOrderChange();
        if (change > 0) {
            holder.setText(R.id.tv_tag, context.getString(R.string.lb_rank_change_up, change));
            holder.setVisible(R.id.tv_tag, true);
        } else if (change < 0) {
            holder.setText(R.id.tv_tag, context.getString(R.string.lb_rank_change_down, -change));
            holder.setVisible(R.id.tv_tag, true);
        } else {
            holder.setText(R.id.tv_tag, "");
            holder.setVisible(R.id.tv_tag, false);
        }

        // Only the last row's divider is removed, so no line appears below the end of the list.
        if (position == getItemCount() - 1) {
            holder.setGone(R.id.v_split, false);
        } else {
            holder.setGone(R.id.v_split, true);
        }
    }
}
