/*
 * Shows first-level goods categories as collapsible rows, each with a nested grid of its
 * second-level categories. Whether a row is expanded is read from GoodsCateVO.isSelected. The
 * adapter never changes that flag itself: tapping a title only passes the position to
 * CategoryToggleListener, so a row opens or closes only if the listener updates the flag and the
 * list is redrawn. Tapping a grid cell passes the parent id, the child id and the child name to
 * SecondCategoryListener.
 */
package com.velroza.yxb.biz.specialproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.GoodsCateVO;
import com.sollavex.kkmy.widget.MyGridView;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
	
	private List<GoodsCateVO> categories;
	private Context context;
	private CategoryToggleListener toggleListener;
	private SecondCategoryListener itemClickListener;
	

	public void setItemClickListener(SecondCategoryListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setToggleListener(CategoryToggleListener toggleListener) {
		this.toggleListener = toggleListener;
	}
	
	
	public CategoryAdapter(List<GoodsCateVO> categories, Context context) {
		this.categories = categories;
		this.context = context;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;
		// View recycling: inflate and cache a holder once, then reuse the holder stored in the
		// view's tag.
		if(convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.special_product_items_all_category, null);
			holder = new CategoryViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(this.categories.get(position).getGcName());
		
		// Collapsed rows hide the grid and show the down arrow; expanded rows get a new
		// SecondCategoryAdapter on every bind, built from this category's children.
		if(!this.categories.get(position).isSelected()) {
			holder.arrowView.setImageResource(R.drawable.icon_gray_down);
			holder.gridView.setVisibility(View.GONE);
		} else {
			holder.arrowView.setImageResource(R.drawable.icon_gray_up);
			holder.gridView.setVisibility(View.VISIBLE);
			SecondCategoryAdapter secondAdapter = new SecondCategoryAdapter(this.categories.get(position).getGoodsCate2(), this.context);
			holder.gridView.setAdapter(secondAdapter);
		}
		
		// Both listeners are set again on every bind, so a recycled view reports the position it
		// now shows, not the one it was inflated for.
		holder.titleLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(CategoryAdapter.this.toggleListener != null) {
					CategoryAdapter.this.toggleListener.onToggle(position);
				}
			}
		});
		
		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
				if(CategoryAdapter.this.itemClickListener != null) {
					// position is the outer row and position2 the grid cell; for example, tapping
					// the third cell of row 1 reports row 1's id plus the id and name of its child
					// at index 2.
					itemClickListener.onSecondCategoryClick(categories.get(position).getGcId(), categories.get(position).getGoodsCate2().get(position2).getGcId(), categories.get(position).getGoodsCate2().get(position2).getGcName());
				}
			}
		});
		return convertView;
	}
	
	/**
	 * Caches the four child views, looked up once per inflated row.
	 */
	class CategoryViewHolder {
		private TextView nameView;
		private RelativeLayout titleLayout;
		private ImageView arrowView;
		private MyGridView gridView;
		
		public CategoryViewHolder(View view) {
			this.nameView = (TextView) view.findViewById(R.id.tv_name);
			this.titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
			this.arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
			this.gridView = (MyGridView) view.findViewById(R.id.gv_category);
		}
	}
	
	public interface CategoryToggleListener {
		void onToggle(int position);
	}
	
	public interface SecondCategoryListener {
		void onSecondCategoryClick(int firstLevelId, int secondLevelId, String name);
	}
}
