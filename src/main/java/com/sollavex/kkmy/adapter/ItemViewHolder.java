package com.sollavex.kkmy.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Row holder for list adapters: inflates the row once, keeps itself in the row's tag and caches
 * the child views it has looked up.
 */
public class ItemViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<View>();

    private ItemViewHolder(Context context, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, null);
        convertView.setTag(this);
    }

    /**
     * Reuses the holder kept in convertView, or inflates layoutId when there is no row to reuse.
     */
    public static ItemViewHolder get(View convertView, Context context, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof ItemViewHolder) {
            return (ItemViewHolder) convertView.getTag();
        }
        return new ItemViewHolder(context, layoutId);
    }

    public static ItemViewHolder from(View convertView, Context context, int layoutId) {
        return get(convertView, context, layoutId);
    }

    public static ItemViewHolder create(View convertView, Context context, int layoutId) {
        return get(convertView, context, layoutId);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public <T extends View> T getView(int id, Class<T> type) {
        return type.cast(getView(id));
    }

    public View findView(int id) {
        return getView(id);
    }

    public <T extends View> T findView(int id, Class<T> type) {
        return getView(id, type);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getRootView() {
        return convertView;
    }
}
