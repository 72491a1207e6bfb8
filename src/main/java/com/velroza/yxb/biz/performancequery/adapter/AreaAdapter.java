/*
 * Backs a list of locations with one row per LocationBean, showing its name and marking at most
 * one row as chosen. The caller stores the chosen index with setSelectedPosition. getView compares
 * each row's position to that index and switches the tick icon and the text colour. Recycled rows
 * are reused through a view holder kept in the row's tag.
 */
package com.velroza.yxb.biz.performancequery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.LocationBean;

import java.util.ArrayList;

public class AreaAdapter  extends BaseAdapter {
	private Context context;
	private ArrayList<LocationBean> locations;
	/**
	 * -1 matches no row, so nothing is highlighted until a position is set.
	 */
	private int selectedPosition = -1;
	
	public AreaAdapter(Context context, ArrayList<LocationBean> locations){
		this.context=context;
		this.locations=locations;
	}
	
	/**
	 * Only stores the index; rows show the new highlight the next time getView binds them.
	 */
	public void setSelectedPosition(int  selectedPosition) {
		this.selectedPosition=selectedPosition;
	}
	
	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		// The holder is built once per inflated row and stored in its tag, so recycled rows skip
		// the findViewById lookups.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.area_list_items, null);
			holder = new AreaViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(locations.get(position).getLname());
		if (selectedPosition == position) { // 选中状态
			holder.chooseView.setVisibility(View.VISIBLE);
			holder.nameView.setTextColor(context.getResources().getColor(R.color.deep_red));
		} else { // 普通状态
			// Both branches set visibility and colour because a recycled row may still carry the
			// chosen styling; INVISIBLE rather than GONE keeps the icon's space in the layout.
			holder.chooseView.setVisibility(View.INVISIBLE);
			holder.nameView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
		}
		
		return convertView;
	}
	
	class AreaViewHolder {
		private TextView nameView;
		private ImageView chooseView;
		
		AreaViewHolder(View view) {
			this.nameView = (TextView) view.findViewById(R.id.name_tv);
			this.chooseView = (ImageView) view.findViewById(R.id.choose_iv);
		}
	}

}
