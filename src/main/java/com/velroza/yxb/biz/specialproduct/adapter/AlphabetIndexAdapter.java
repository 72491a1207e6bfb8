/*
 * Lists CategoryItem rows through a data-binding base adapter and acts as a SectionIndexer keyed
 * on the upper-cased first character of each item's sort letter. For each row, getView builds a
 * fresh ItemViewState and binds it to the row. It then sets header, divider and check visibility
 * from the section lookup, the list size and the selected position. setSelectedPosition redraws
 * all rows, and row clicks go through ItemViewState.dispatchClick to the ItemClickListener given
 * to setCategoryAdapter.
 */
package com.velroza.yxb.biz.specialproduct.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.velroza.yxb.R;
import com.velroza.yxb.adapter.BindingListAdapter;
import com.velroza.yxb.biz.specialproduct.bean.CategoryItem;
import com.velroza.yxb.databinding.ProductItemBaseBinding;

import java.util.List;

public class AlphabetIndexAdapter extends BindingListAdapter<CategoryItem> implements SectionIndexer{

	/**
	 * -1 matches no row, so no row shows the check until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	
	private ItemClickListener categoryAdapter;
	
	/**
	 * Kept beside the base adapter's list to size the bottom-divider check; replaceItems points
	 * both at the same new list.
	 */
	private List<CategoryItem> items2;
	
	public AlphabetIndexAdapter(Context context, List<CategoryItem> items) {
		// 14 is the generated binding variable id of the item layout
		super(context, R.layout.fragment_filter_condition_list_item, items, 14);
		this.items2 = items;
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}
	
	public void setCategoryAdapter(ItemClickListener categoryAdapter) {
		this.categoryAdapter = categoryAdapter;
	}



	public void replaceItems(List<CategoryItem> list) {
		setItems(list);
		this.items2 = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		ProductItemBaseBinding binding = (ProductItemBaseBinding) DataBindingUtil.getBinding(view);
		ItemViewState state = new ItemViewState(position, categoryAdapter);
		binding.setProductItem(state);
		int section = getSectionForPosition(position);
		// A row heads its section when the first-match scan for its letter returns its own
		// position. For example, sort letters a, A, b give sections 'A', 'A', 'B', so rows 0 and 2
		// show a header, and only row 2 also gets the top line, since it is not row 0.
		if(position == getPositionForSection(section)){
			if(position - 1 >= 0) {
				state.topLineVisibility = View.VISIBLE;
			} else {
				state.topLineVisibility = View.GONE;
			}
			
			state.headerVisibility = View.VISIBLE;
		}else{
			state.headerVisibility = View.GONE;
			state.topLineVisibility = View.GONE;
		}
		
		// The bottom divider is drawn only on the row matching the last index of the current list.
		if(position == this.items2.size() - 1) {
			state.bottomLineVisibility = View.VISIBLE;
		} else {
			state.bottomLineVisibility = View.GONE;
		}
		
		if(selectedPosition == position) {
			state.selected = true;
			state.checkVisibility = View.VISIBLE;
		} else {
			state.selected = false;
			state.checkVisibility = View.INVISIBLE;
		}
		
		return view;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		for(int i = 0; i < getCount(); i++) {
			CategoryItem item = getItem(i);
			// Section indices are char codes, so sectionIndex is compared with the upper-cased
			// first char; the scan returns the earliest match, or -1 if none, and an empty sort
			// letter throws at charAt(0).
			if(item.getSortLetter().toUpperCase().charAt(0) == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		CategoryItem item = getItem(position);
		return item.getSortLetter().toUpperCase().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * Per-row state bound to the item layout; it carries the row position and listener so
	 * dispatchClick can report which row was tapped.
	 */
	public static final class ItemViewState {
		public int headerVisibility;
		public int checkVisibility;
		public int topLineVisibility;
		public int bottomLineVisibility;
		public boolean selected;
		private int position;
		private ItemClickListener listener;

		public ItemViewState(int position, ItemClickListener listener) {
			this.position = position;
			this.listener = listener;
		}

		/**
		 * Does nothing when no listener has been set.
		 */
		public void dispatchClick(View view) {
			if (listener != null)
				listener.onItemClick(view, position);
		}
	}
	
	public interface ItemClickListener {
		public void onItemClick(View view, int position);
	}
}
