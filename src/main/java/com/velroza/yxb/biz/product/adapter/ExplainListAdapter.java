/*
 * Feeds a ListView with one row per ExplainVO, showing the name as the row title and the content
 * as its details text. The list is held by reference, so the owner changes it in place and calls
 * notifyDataSetChanged to refresh the rows.
 */
package com.velroza.yxb.biz.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.ExplainVO;
import com.sollavex.kkmy.adapter.ItemViewHolder;

import java.util.List;

public class ExplainListAdapter extends BaseAdapter {
    /**
     * Assigned from the constructor argument and never replaced, so changes the owner makes to
     * this same list are what the adapter shows.
     */
    private final List<ExplainVO> explains;
    private final Context context;

    public ExplainListAdapter(Context context, List<ExplainVO> explains) {
        this.context = context;
        this.explains = explains;

    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no row is built from it.
        return explains == null ? 0 : explains.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExplainVO explainVO = explains.get(position);
        ItemViewHolder holder = ItemViewHolder.get(convertView, context, R.layout.item_product_info);
        holder.getView(R.id.tv_productor_title, TextView.class).setText(explainVO.getExplainName());
        // Null or empty content shows a fixed placeholder text instead of leaving the details line
        // blank.
        holder.getView(R.id.tv_productor_details, TextView.class).setText(TextUtils.isEmpty(explainVO.getExplainContent()) ? "暂无" : explainVO.getExplainContent());
        return holder.getConvertView();
    }
}
