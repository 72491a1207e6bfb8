/*
 * ListView adapter over BankLocationInfo entries. Each row shows a location name, and the single
 * selected row also gets a check mark. It reuses the area_list_items row layout, so it shares the
 * name_tv and choose_iv ids with the city list. The caller moves the mark by calling
 * setSelectedPosition and then refreshing the list.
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
import com.velroza.yxb.bean.http.BankLocationInfo;

import java.util.ArrayList;

public class BankLocationAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<BankLocationInfo> locations;

    /**
     * -1 leaves every row unmarked, since no position equals it.
     */
    private int selectedPosition = -1;

    public BankLocationAdapter(Context context, ArrayList<BankLocationInfo> locations) {
        this.context = context;
        this.locations = locations;
    }

    /**
     * This stores the index without refreshing. Call notifyDataSetChanged afterwards so visible
     * rows redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getItem and getView
        // are never reached.
        return locations == null ? 0 : locations.size();
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BankLocationViewHolder holder = null;
        // A new row gets a holder stored in its view tag. A recycled row reads that holder back
        // instead of searching its layout again.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.area_list_items, null);
            holder = new BankLocationViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (BankLocationViewHolder) view.getTag();
        }
        // Null entries and null or empty names are shown blank, so a recycled row does not
        // keep the text it already holds.
        if (locations.get(position) != null && locations.get(position).getLocationName() != null && !locations.get(position).getLocationName().equals("")) {
            holder.nameView.setText(locations.get(position).getLocationName());
        } else {
            holder.nameView.setText("");
        }

        // Every row resets both the check and the text color, so a recycled row never carries a
        // stale selection. With selectedPosition 0, only the first row turns deep red.
        if (selectedPosition == position) {
            holder.chooseView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.deep_red));
        } else {
            holder.chooseView.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        }

        return view;
    }

    class BankLocationViewHolder {
        private TextView nameView;
        private ImageView chooseView;

        BankLocationViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name_tv);
            chooseView = (ImageView) view.findViewById(R.id.choose_iv);
        }
    }
}
