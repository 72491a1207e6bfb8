/*
 * Shows an order's packages, one row per package. Each row has a header with logistics text, the
 * first delivery note, and a nested list of the package's drugs. getView chooses the header from
 * the number of packages, whether the package has logistics details, and whether its logistics
 * type is 1. It then builds a DrugListAdapter from the package's drugs, the promotion type set
 * through setPromoType and display mode 0. Tapping the delivery note opens the delivery info
 * screen through ARouter, passing the package id.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.NewOrderDetailsResult.LogisticsInfo;
import com.velroza.yxb.bean.http.NewOrderDetailsResult.PackageInfo;
import com.sollavex.kkmy.widget.MyListView;

import java.util.List;

public class PackageListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays 0 until setPromoType is called. It is read only when a row is bound, so set it before
     * the list is shown or call notifyDataSetChanged afterwards.
     */
    private int promoType;
    private List<PackageInfo> packages;

    public PackageListAdapter(Context context, List<PackageInfo> packages) {
        super();
        this.packages = packages;
        this.context = context;
    }

    public void setPromoType(int type) {
        this.promoType = type;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        PackageViewHolder viewHolder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.items_order_details, null);
            viewHolder = new PackageViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PackageViewHolder) view.getTag();
        }
        
        // getPackageLogistics() is used without a null check, so each package must have a
        // logistics object; its details list may be null or empty.
        List<LogisticsInfo> logistics = packages.get(position).getPackageLogistics().getLogisticsDetails();
        
        // With a single package, no package name is shown. Type 1 gets the myself_logistics string
        // as title whether or not details exist. Other types show company name and number only
        // when details exist, and hide the header otherwise.
        if (packages.size() == 1) {
            if (logistics == null || logistics.size() == 0) {
                //没有物流信息

                if (packages.get(position).getPackageLogistics().getLogisticsType() == 1) { 
                    viewHolder.infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.divider.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.myself_logistics));
                } else { 
                    viewHolder.infoLayout.setVisibility(View.GONE);
                    viewHolder.divider.setVisibility(View.GONE);
                }
            } else {
                if (packages.get(position).getPackageLogistics().getLogisticsType() == 1) { 
                    viewHolder.infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.divider.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.myself_logistics));

                } else {
                    viewHolder.infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.divider.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setText(packages.get(position).getPackageLogistics().getLogisticsCompanyName());
                    viewHolder.contentText.setText(packages.get(position).getPackageLogistics().getLogisticsNo());
                }
            }

        } else if (packages.size() > 1){
            // 多个包裹时显示包裹名称
            
            if (logistics == null || logistics.size() == 0) {
                //没有物流信息
              
                if (packages.get(position).getPackageLogistics().getLogisticsType() == 1) { 
                    // With several packages the header always shows the package name as title. For
                    // type 1 the content is the myself_logistics string followed by the logistics
                    // number, with or without details.
                    viewHolder.infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.divider.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setText(packages.get(position).getPackageName());
                    viewHolder.contentText.setText(context.getResources().getString(R.string.myself_logistics) + packages.get(position).getPackageLogistics().getLogisticsNo());
                } else {
                    viewHolder.infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.divider.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setText(packages.get(position).getPackageName());
                    // Clearing the content stops a recycled row from keeping another package's
                    // logistics text.
                    viewHolder.contentText.setText("");
                }
            } else {
              //有物流信息
                if (packages.get(position).getPackageLogistics().getLogisticsType() == 1) { 
                    viewHolder.infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.divider.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setText(packages.get(position).getPackageName());
                    viewHolder.contentText.setText(context.getResources().getString(R.string.myself_logistics) + packages.get(position).getPackageLogistics().getLogisticsNo());
                } else {
                    viewHolder.infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.divider.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setText(packages.get(position).getPackageName());
                    // Company name and number are joined with no separator, so name "X" and number
                    // "123" give "X123".
                    viewHolder.contentText.setText(packages.get(position).getPackageLogistics().getLogisticsCompanyName() + packages.get(position).getPackageLogistics().getLogisticsNo());
                }
            }
        } else {
            // Covers an empty package list, for which getCount reports no rows.
            viewHolder.infoLayout.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
        }

        // Only the content of the first logistics entry is shown as the delivery note.
        if (logistics == null || logistics.isEmpty()) {
            viewHolder.deliveryLayout.setVisibility(View.GONE);
        } else {
            viewHolder.deliveryLayout.setVisibility(View.VISIBLE);
            viewHolder.deliveryText.setText(logistics.get(0).getMolContent());
        }
        
        // A new adapter is built on every bind, so the nested list always matches this row's
        // package even on a recycled view. Display mode 0 keeps the shipped and accepted counts
        // visible.
        DrugListAdapter adapter = new DrugListAdapter(context, packages.get(position).getOrderDetails(), promoType, 0);
        viewHolder.drugList.setAdapter(adapter);

        // The listener is replaced on each bind and captures the final position, so a recycled row
        // opens the package it currently shows. The package id is read from the list at tap time.
        viewHolder.deliveryLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/myclient/DeliveryInfoActivity").withInt("packageId", packages.get(position).getPackageId()).navigation();
            }
        });

        return view;
    }

    /**
     * Caches the header, delivery and nested list views of one package row for reuse across binds.
     */
    class PackageViewHolder {

        private TextView titleText;
        private TextView contentText;
        private View divider;
        private LinearLayout infoLayout;
        private TextView deliveryText;
        private LinearLayout deliveryLayout;
        private MyListView drugList;

        public PackageViewHolder(View v) {
            super();
            titleText = (TextView) v.findViewById(R.id.left_tv);
            contentText = (TextView) v.findViewById(R.id.right_tv);
            divider = v.findViewById(R.id.line);
            infoLayout = (LinearLayout) v.findViewById(R.id.tv_linear);
            deliveryText = (TextView) v.findViewById(R.id.tv_delivery);
            deliveryLayout = (LinearLayout) v.findViewById(R.id.delivery_linear);
            drugList = (MyListView) v.findViewById(R.id.drug_list);
        }
    }

}
