/*
 * Shows a list of ChoiceItem entries as text buttons. Selected items get a red background with
 * white text, and unselected ones a white background with deep red text. The adapter keeps no
 * selection state of its own and reads each item's flag on every getView call. To change how an
 * item looks, the caller changes the item's flag and then refreshes the view.
 */
package com.velroza.yxb.biz.tibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.ChoiceItem;

import java.util.List;

/**
 *   网格选项适配器，选中项显示红色背景
 */

public class GridChooseAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list itself, so the caller's later edits show up once the view is
     * refreshed.
     */
    private List<ChoiceItem> items;

    public GridChooseAdapter(Context context, List<ChoiceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered. Its ViewHolder is stored as
        // the tag for reuse.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridchoose, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(items.get(postion).getName());
        // Both branches set the background and the text colour, so a recycled view that last
        // showed a selected item does not keep its red style.
        if(items.get(postion).isSelected()){
            holder.label.setBackgroundResource(R.drawable.btn_bg_red);
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.label.setBackgroundResource(R.drawable.btn_bg_white);
            holder.label.setTextColor(context.getResources().getColor(R.color.deep_red));
        }
        return convertView;
    }

    /**
     * Caches the label found by id, so findViewById runs once for each inflated row instead of
     * once per bind.
     */
    class ViewHolder{
        TextView label;
        ViewHolder(View view){
            label = (TextView)view.findViewById(R.id.txt_btn);
        }
    }
}
