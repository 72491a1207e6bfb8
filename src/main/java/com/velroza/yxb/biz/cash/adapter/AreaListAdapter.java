/*
 * ListView adapter over CityInfo entries that shows each city's name and marks at most one chosen
 * row. The caller sets the chosen index with setSelectedPosition. getView then shows the check
 * image and deep red text on that row, and gray text with a hidden check on every other row.
 */
package com.velroza.yxb.biz.cash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.CityInfo;

import java.util.ArrayList;

public class AreaListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CityInfo> cities;

    /**
     * -1 matches no row, since positions start at 0, so nothing is marked until a selection is
     * set.
     */
    private int selectedPosition = -1;

    public AreaListAdapter(Context context, ArrayList<CityInfo> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * This only stores the index. Rows already on screen keep their look until the caller calls
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AreaViewHolder holder = null;
        // A recycled row reuses the holder kept in its tag, so findViewById is not run again on
        // each bind.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.area_list_items, null);
            holder = new AreaViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (AreaViewHolder) view.getTag();
        }
        holder.nameView.setText(cities.get(position).getlName());

        // Both branches set visibility and color, so a recycled row never keeps an earlier
        // highlight. With 2 selected, row 2 shows the check in deep red while rows 0 and 1 stay
        // gray. INVISIBLE keeps the check's space, so the row layout does not shift.
        if (selectedPosition == position) {
            holder.chooseView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.deep_red));
        } else {
            holder.chooseView.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        }

        return view;
    }

    class AreaViewHolder {
        private TextView nameView;
        private ImageView chooseView;

        AreaViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name_tv);
            chooseView = (ImageView) view.findViewById(R.id.choose_iv);
        }
    }
}
