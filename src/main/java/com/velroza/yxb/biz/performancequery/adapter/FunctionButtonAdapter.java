/*
 * Binds IndexedTitle items into grid cells that show an icon and a label, and sets each cell's
 * horizontal margins from its column. setColumnCount must be given a positive value before
 * binding, because convert divides by it and takes a modulo with it.
 */
package com.velroza.yxb.biz.performancequery.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.IndexedTitle;
import com.sollavex.kkmy.util.ScreenUtils;

public class FunctionButtonAdapter extends BaseQuickAdapter<IndexedTitle, BaseViewHolder> {

    private int itemSpacing;
    private int columnCount;

    public FunctionButtonAdapter(Context context) {
        super(R.layout.home_performance_query_function_list_item);
        itemSpacing = ScreenUtils.dpToPx(context, 18f);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexedTitle item) {
        // The item's index is used directly as the drawable resource id.
        holder.setImageResource(R.id.iv_icon, item.getIndex());
        holder.setText(R.id.tv_name, item.getTitle());

        int position = holder.getLayoutPosition();

        // split the total spacing across the columns so every item keeps the same width
        int leftMargin = (position % columnCount) * itemSpacing / columnCount;
        // With 4 columns and 54 px spacing, the columns get left/right margins of 0/41, 13/27,
        // 27/14 and 40/0. Every gap between neighbours is then 54, and the total margin per item
        // differs by at most 1 px of rounding.
        int rightMargin = itemSpacing - ((position % columnCount) + 1) * itemSpacing / columnCount;

        LinearLayout root = holder.getView(R.id.root);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        lp.leftMargin = leftMargin;
        lp.rightMargin = rightMargin;
    }
}
