/*
 * Binds each list item into one data-binding row layout through a single variable id, reusing
 * recycled rows by keeping each row's binding in the view's tag.
 */
package com.velroza.yxb.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的DataBinding ListView Adapter<br/>
 * 每一项数据通过variableId绑定到item布局中对应的变量
 */
public class BindingListAdapter<T> extends BaseAdapter {
	
	private List<T> items;
    private LayoutInflater inflater;
    /**
     * Holds only the binding of the row bound most recently in getView; it is not tied to any one
     * position.
     */
    private ViewDataBinding binding;
    private int layoutId;
	private int variableId;
	public Context context;
	
	public BindingListAdapter(Context context, int layoutId, List<T> items, int variableId) {
		this.context = context;
		this.layoutId = layoutId;
		this.variableId = variableId;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}
	
	/**
	 * Does not notify observers, so call notifyDataSetChanged afterward for the list to redraw.
	 */
	public void setItems(List<T> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            binding = DataBindingUtil.inflate(inflater,layoutId,parent,false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else {
        	binding = (ViewDataBinding) convertView.getTag();
        }
        binding.setVariable(variableId, items.get(position));
        return convertView;
    }
}
