/*
 * Supplies second-level category names to a grid; CategoryAdapter builds one per expanded
 * first-level row and reads clicked children by index from the same list. Cells are inflated once
 * and reused through a tagged view holder.
 */
package com.velroza.yxb.biz.specialproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.SecondLvGoodsCate;

import java.util.List;

public class SecondCategoryAdapter extends BaseAdapter {
	
	private Context context;
	private List<SecondLvGoodsCate> categories;
	
	public SecondCategoryAdapter(List<SecondLvGoodsCate> categories, Context context) {
		this.categories = categories;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.categories.size();
	}

	@Override
	public Object getItem(int position) {
		return this.categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SecondCategoryViewHolder holder = null;
		
		// A null convertView means a new cell: inflate it and tag the holder so later binds skip
		// findViewById.
		if(convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.special_product_items_second_category, null);
			holder = new SecondCategoryViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SecondCategoryViewHolder) convertView.getTag();
		}
		
		// Only the name is bound; the cell index equals the list index that CategoryAdapter's
		// click handler reads back.
		holder.nameView.setText(this.categories.get(position).getGcName());
		return convertView;
	}

	class SecondCategoryViewHolder {
		TextView nameView;
		
		public SecondCategoryViewHolder(View view) {
			this.nameView = (TextView) view.findViewById(R.id.tv_name);
		}
	}
}
