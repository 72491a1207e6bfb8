/*
 * Shows featured goods as image tiles with an earnings description and value, recycling rows
 * through a view holder. When an item has no commission config, both texts are cleared. Otherwise
 * the earnings type picks the value text: 0 shows a dash, 1 the raw double followed by %, and 2
 * the MoneyFormatter output. Any other type leaves the value text from the previous bind.
 */
package com.velroza.yxb.biz.specialproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.FeaturedGoodsBean;
import com.velroza.yxb.image.ImageHelper;
import com.sollavex.kkmy.util.MoneyFormatter;

import java.util.List;

public class FeaturedAdapter extends BaseAdapter {
	
	private List<FeaturedGoodsBean> items;
	private Context context;
	private ImageHelper imageLoader;
	private MoneyFormatter priceFormatter;
	
	public FeaturedAdapter(List<FeaturedGoodsBean> items, Context context) {
		this.items = items;
		this.context = context;
		this.imageLoader = new ImageHelper(context);
		this.priceFormatter = MoneyFormatter.create(1);
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeaturedViewHolder holder = null;
		
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.special_product_item_product, null);
			holder = new FeaturedViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FeaturedViewHolder) convertView.getTag();
		}
		
		this.imageLoader.displayImage(items.get(position).getAdPic(), holder.imageView);
		if(items.get(position).getCommissionConfigVO() != null) {
			holder.descriptionView.setText(items.get(position).getCommissionConfigVO().getEarningsTitle());
			double monetary = items.get(position).getCommissionConfigVO().getEarningsValue();
			switch (items.get(position).getCommissionConfigVO().getEarningsType()) {
			case 0:
				holder.dataView.setText("--");
				break;

			case 1:
					// Whole values keep their decimal here, unlike in DrugAdapter, so 12.0 shows
					// as 12.0%.
					holder.dataView.setText(monetary + "%");
				break;
				
			case 2:
				// Falls into default, which only breaks.
				holder.dataView.setText(this.priceFormatter.format(monetary));
			default:
				break;
			}
		} else {
			// Clearing both texts keeps a recycled tile from showing the previous item's earnings.
			holder.descriptionView.setText("");
			holder.dataView.setText("");
		}
		
		return convertView;
	}
	
	/**
	 * Holds the image and the two text views, looked up once per inflated tile.
	 */
	class FeaturedViewHolder {
		private ImageView imageView;
		private TextView descriptionView;
		private TextView dataView;
		
		public FeaturedViewHolder(View view) {
			this.imageView = (ImageView) view.findViewById(R.id.drug_iv);
			this.descriptionView = (TextView) view.findViewById(R.id.tv_describtion);
			this.dataView = (TextView) view.findViewById(R.id.tv_data);
		}
	}
}
