/*
 * Renders district goods rows, each with a loaded image, name, producer, specifications, supplier
 * count and an earnings figure, recycling rows through a tagged view holder. The earnings type
 * picks the value text: 0 shows a dash, 1 a percentage and 2 the MoneyFormatter output. Any other
 * type leaves the value text from the row's previous bind. The fragment supplies the Context for
 * inflating rows and for the image loader.
 */
package com.velroza.yxb.biz.specialproduct.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.DistrictGoodsVO;
import com.velroza.yxb.image.ImageHelper;
import com.velroza.yxb.widget.BaseMvvmFragment;
import com.sollavex.kkmy.util.MoneyFormatter;

import java.util.List;

public class DrugAdapter extends BaseAdapter {
	
	private List<DistrictGoodsVO> drugs;
	/**
	 * Only its Context is used, for inflation and for creating the image loader.
	 */
	private BaseMvvmFragment parentView;
	private MoneyFormatter priceFormatter;
	private ImageHelper imageLoader;
	
	public DrugAdapter(List<DistrictGoodsVO> drugs, BaseMvvmFragment parentView) {
		this.drugs = drugs;
		this.parentView = parentView;
		this.priceFormatter = MoneyFormatter.create(1);
		this.imageLoader = new ImageHelper(parentView.getContext());
	}
	
	@Override
	public int getCount() {
		return this.drugs.size();
	}

	@Override
	public Object getItem(int position) {
		return this.drugs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrugViewHolder holder = null;
		
		if(convertView == null) {
			convertView = LayoutInflater.from(this.parentView.getContext()).inflate(R.layout.special_product_items_drugs, null);
			holder = new DrugViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (DrugViewHolder) convertView.getTag();
		}
		
		// Each bind rewrites these views so a recycled row shows this item's values.
		imageLoader.displayImage(drugs.get(position).getDefaultPic(), holder.drugImage);
		holder.nameView.setText(this.drugs.get(position).getNrName());
		holder.producerView.setText(this.drugs.get(position).getNrProduceUnit());
		holder.specificationsView.setText(this.drugs.get(position).getNrSpecifications());
		// The supplier count is wrapped in a fixed label prefix and suffix.
		holder.supplierView.setText("供应商" + drugs.get(position).getSuCount() + "个");
		holder.describeView.setText(drugs.get(position).getEarnings().getEarningsTitle());
		holder.sumView.setText(drugs.get(position).getEarnings().getEarningsUnit());
		
		double monetary = drugs.get(position).getEarnings().getEarningsValue();
		
		switch (drugs.get(position).getEarnings().getEarningsType()) {
		case 0:
			holder.dataView.setText("--");
			break;

		case 1:
			// Whole percentages drop the decimal part: 12.0 prints as 12%, while 12.5 prints as
			// 12.5%.
			if(monetary - ((int)monetary) == 0) {
				holder.dataView.setText((int)monetary + "%");
			} else {
				holder.dataView.setText(monetary + "%");
			}
			break;
			
		case 2:
			// Case 2 falls into default, which only breaks, so nothing more happens.
			holder.dataView.setText(this.priceFormatter.format(monetary));
		default:
			break;
		}
		
		return convertView;
	}

	/**
	 * Caches the eight row views, looked up once per inflated layout.
	 */
	class DrugViewHolder {
		private ImageView drugImage;
		private TextView nameView;
		private TextView producerView;
		private TextView specificationsView;
		private TextView supplierView;
		private TextView describeView;
		private TextView dataView;
		private TextView sumView;
		
		public DrugViewHolder(View view) {
			this.drugImage = (ImageView) view.findViewById(R.id.durg_image);
			this.nameView = (TextView) view.findViewById(R.id.name_tv);
			this.producerView = (TextView) view.findViewById(R.id.productor_tv);
			this.specificationsView = (TextView) view.findViewById(R.id.specifications_tv);
			this.supplierView = (TextView) view.findViewById(R.id.supplier_tv);
			this.describeView = (TextView) view.findViewById(R.id.describe_tv);
			this.dataView = (TextView) view.findViewById(R.id.data_tv);
			this.sumView = (TextView) view.findViewById(R.id.sum_tv);
		}
	}
	
}
