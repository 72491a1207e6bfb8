/*
 * Backs a single-choice area list. Each row shows an AreaItem's name, and the row at the selected
 * index gets a visible tick icon and a different text color. Rows are recycled through a holder
 * kept in the view tag.
 */
package com.velroza.yxb.biz.tibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.sollavex.kkmy.bean.AreaItem;

import java.util.ArrayList;

/**
 * 区域选择
 */

public class AreaAdapter extends BaseAdapter {

    private ArrayList<AreaItem> items;
    /**
     * Position of the highlighted row. It starts at 0, so the first row looks selected until
     * setSelectedIndex is called.
     */
    private int selectedIndex;

    public AreaAdapter() {
    }

    public AreaAdapter(Context context, ArrayList<AreaItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
        // Without this notify, the rows on screen would keep the old highlight until the list next
        // redraws.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so an adapter made with the no-argument constructor shows
        // no rows.
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private Context context;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        AreaViewHolder viewHolder;
        if (view == null) {
            // Inflated with a null parent. The holder caches both child views, so recycled rows
            // skip findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.area_list_items, null);
            viewHolder = new AreaViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AreaViewHolder) view.getTag();
        }

        viewHolder.nameView.setText(items.get(position).getName());

        if (selectedIndex == position) {
            viewHolder.chooseIcon.setVisibility(View.VISIBLE);
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_floor1));
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or
            // not a row is selected.
            viewHolder.chooseIcon.setVisibility(View.INVISIBLE);
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.light_grey));
        }

        return view;
    }

    class AreaViewHolder {
        private TextView nameView;
        private ImageView chooseIcon;
        AreaViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name_tv);
            chooseIcon=(ImageView)view.findViewById(R.id.choose_iv);
        }
    }
}
