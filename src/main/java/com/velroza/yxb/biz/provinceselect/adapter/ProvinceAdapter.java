/*
 * Shows a read-only list of provinces, each row giving the province name and a summary of its
 * assigned cities and areas from the counts on ProvinceInfos. Rows are reused through a holder
 * stored as the view's tag, and nothing here changes the data or handles clicks.
 */
package com.velroza.yxb.biz.provinceselect.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.ProvinceInfos;
import com.velroza.yxb.databinding.ProvinceItemBindingBase;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

    private Context context;

    private List<ProvinceInfos> provinces;

    public ProvinceAdapter(Context context, List<ProvinceInfos> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int i) {
        return provinces.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProvinceViewHolder holder;
        if (null == view) {
            holder = new ProvinceViewHolder();

            ProvinceItemBindingBase item =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lv_item_province_selelct, null, false);
            view = item.getRoot();
            holder.nameText = item.provinceNameText;
            holder.summaryText = item.selectedCountText;

            view.setTag(holder);
        } else {
            holder = (ProvinceViewHolder) view.getTag();
        }

        // A null entry leaves a recycled row showing the previous province's text.
        ProvinceInfos province = provinces.get(i);
        if (province != null) {
            holder.nameText.setText(province.getProvinceName());
            // The city count alone picks the branch. 2 cities and 5 regions give the selected
            // prefix followed by "2个市/县、5个区", while 0 cities show the not-allocated text even if
            // the region count is above zero.
            if (province.getCityCount() > 0) {
                String summary = context.getResources().getString(R.string.province_selelct_selected)
                        + province.getCityCount()
                        + "个市/县、" + province.getRegionCount() + "个区";
                holder.summaryText.setText(summary);
            } else {
                holder.summaryText.setText(context.getResources().getString(R.string.province_selelct_allocation_not));
            }
        }

        return view;
    }

    static class ProvinceViewHolder {
        TextView nameText;
        TextView summaryText;
    }

}
