/*
 * Data-binding list adapter that draws delivery records as a vertical timeline. The base
 * BindingListAdapter inflates items_delivery_infos and binds each LogisticsItemViewModel. getView
 * then styles each row's lines, dot, divider and text colours by where the row sits in the list.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.R;
import com.velroza.yxb.adapter.BindingListAdapter;
import com.velroza.yxb.biz.myclient.viewmodel.LogisticsItemViewModel;
import com.velroza.yxb.databinding.ItemsDeliveryInfosBinding;

public class DeliveryInfoAdapter extends BindingListAdapter<LogisticsItemViewModel> {


    /**
     * The same list passed to the super constructor. Its size decides which row counts as single,
     * first or last.
     */
    private ObservableList<LogisticsItemViewModel> dataList;
    public DeliveryInfoAdapter(Context context, ObservableList<LogisticsItemViewModel> dataList) {
        super(context, R.layout.items_delivery_infos, dataList, 7);
        this.dataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter creates or reuses the row and binds the item, so the binding fetched
        // next belongs to this row.
        convertView = super.getView(position, convertView, parent);
        ItemsDeliveryInfosBinding dataBinding = DataBindingUtil.getBinding(convertView);


        //只有一条数据
        if (dataList.size() == 1) {
            // This check comes before the position 0 check, because a lone row would otherwise
            // take the first-row branch and keep its bottom line and divider. Every branch sets
            // all six views, since a reused row keeps the style of the row it last showed.
            dataBinding.topLine.setVisibility(View.INVISIBLE);
            dataBinding.ivDot.setImageResource(R.drawable.ic_prominent_circle);
            dataBinding.bottomLine.setVisibility(View.INVISIBLE);
            dataBinding.divider.setVisibility(View.INVISIBLE);
            dataBinding.tvContent.setTextColor(context.getResources().getColor(R.color.orange));
            dataBinding.tvTime.setTextColor(context.getResources().getColor(R.color.orange));
            //第一条数据
        } else if (position == 0) {

            // First of several rows: highlighted dot and orange text, no line above it. For 3
            // rows, position 0 lands here, 1 in the middle branch and 2 in the last branch.
            dataBinding.topLine.setVisibility(View.INVISIBLE);
            dataBinding.ivDot.setImageResource(R.drawable.ic_prominent_circle);
            dataBinding.bottomLine.setVisibility(View.VISIBLE);
            dataBinding.divider.setVisibility(View.VISIBLE);
            dataBinding.tvContent.setTextColor(context.getResources().getColor(R.color.orange));
            dataBinding.tvTime.setTextColor(context.getResources().getColor(R.color.orange));
            //最后一条数据
        } else if (position == dataList.size() - 1) {

            // Last row: line above only, plain dot, normal text colours and no divider.
            dataBinding.topLine.setVisibility(View.VISIBLE);
            dataBinding.ivDot.setImageResource(R.drawable.icon_normal_circle);
            dataBinding.bottomLine.setVisibility(View.INVISIBLE);
            dataBinding.divider.setVisibility(View.INVISIBLE);
            dataBinding.tvContent.setTextColor(context.getResources().getColor(R.color.text_color));
            dataBinding.tvTime.setTextColor(context.getResources().getColor(R.color.light_grey2));


            //中间
        } else {

            dataBinding.topLine.setVisibility(View.VISIBLE);
            dataBinding.ivDot.setImageResource(R.drawable.icon_normal_circle);
            dataBinding.bottomLine.setVisibility(View.VISIBLE);
            dataBinding.divider.setVisibility(View.VISIBLE);
            dataBinding.tvContent.setTextColor(context.getResources().getColor(R.color.text_color));
            dataBinding.tvTime.setTextColor(context.getResources().getColor(R.color.light_grey2));

        }

        // Applies the pending binding changes now, before the row is returned.
        dataBinding.executePendingBindings();
        return super.getView(position, convertView, parent);
    }
}
