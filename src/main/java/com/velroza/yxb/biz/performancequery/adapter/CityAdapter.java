/*
 * Lists CityInfo entries by name and highlights one chosen row. setSelectedPosition stores the
 * index and calls notifyDataSetChanged, so the list rebinds and getView marks only the matching
 * row as selected.
 */
package com.velroza.yxb.biz.performancequery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.CityInfo;
import com.sollavex.kkmy.adapter.BaseListAdapter;

import java.util.List;

public class CityAdapter extends BaseListAdapter<CityInfo> {

    /**
     * -1 leaves every row unselected.
     */
    private int selectedPosition = -1;

    public CityAdapter(Context context, List<CityInfo> list) {
        super(context, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProvinceViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Passing the parent with attachToRoot false lets the row root's layout params take
            // effect while leaving attachment to the list.
            convertView = inflater.inflate(R.layout.popup_window_province_list_item, parent, false);
            holder = new ProvinceViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProvinceViewHolder) convertView.getTag();
        }

        CityInfo provinceInfo = getItem(position);
        holder.provinceView.setText(provinceInfo.getlName());
        // This is written for every row, false included, so a recycled row never keeps an earlier
        // selected state.
        holder.provinceView.setSelected(selectedPosition == position);

        return convertView;
    }

    private static final class ProvinceViewHolder {

        TextView provinceView;

        ProvinceViewHolder(View view) {
            this.provinceView = (TextView) view.findViewById(R.id.tv_province);
        }
    }
}
