/*
 * Shows any list of items by inflating one data-binding layout per row and setting the current
 * item as a single binding variable, so no hand-written view holder is needed. The caller supplies
 * the layout id and the variable id. Each row's binding is kept as the row view's tag, so a
 * recycled row reuses its binding and only the variable is reset.
 */
package com.velroza.yxb.biz.tibao.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class BindingListAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;

    public Context context;
    private int layoutId;
    private int variableId;
    private List<T> items;

    /**
     * Binding of the row most recently handed out by getView; every call overwrites it.
     */
    private ViewDataBinding binding;

    public BindingListAdapter(Context context, int layoutId, List<T> items,
            int variableId) {
        this.context = context;
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return null == items ? 0 : items.size();

    }

    @Override
    public T getItem(int position) {
        return items.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);

            convertView = binding.getRoot();
            // The tag lets the else branch get the binding back when this view is recycled.
            convertView.setTag(binding);
        } else {
            binding = (ViewDataBinding) convertView.getTag();
        }
        // Runs for both fresh and recycled rows, so a reused row shows the item at its new
        // position.
        binding.setVariable(variableId, items.get(position));
        return convertView;

    }

}
