/*
 * Shows a plain list of supplier name strings, one text view per row, reusing inflated rows
 * through a tagged view holder.
 */
package com.velroza.yxb.biz.specialproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;

import java.util.List;

public class SupplierAdapter extends BaseAdapter {
	
	private List<String> suppliers;
	private Context context;
	
	/**
	 * The list is stored by reference, not copied.
	 */
	public SupplierAdapter(List<String> suppliers, Context context) {
		this.suppliers = suppliers;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return this.suppliers.size();
	}

	@Override
	public Object getItem(int position) {
		return this.suppliers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SupplierViewHolder holder = null;
		
		// Inflating with a null parent ignores the layout root's XML layout params; later binds
		// reuse the holder kept in the tag.
		if(convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.special_product_items_supplier, null);
			holder = new SupplierViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SupplierViewHolder) convertView.getTag();
		}
		
		// Each supplier string is shown unchanged.
		holder.supplierView.setText(this.suppliers.get(position));
		return convertView;
	}
	
	class SupplierViewHolder {
		TextView supplierView;
		
		public SupplierViewHolder(View view) {
			this.supplierView = (TextView) view.findViewById(R.id.tv_supplier);
		}
	}

}
