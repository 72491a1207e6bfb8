/*
 * Shows a single-choice list of strings with one row checked. The rows are built by joining every
 * list in the given map. The checked row is tracked only as a position in checkedPosition, and
 * getView compares each row against it. After setCheckedPosition, the caller must refresh the list
 * view for the change to appear. Row order follows the iteration order of the map's values.
 */
package com.velroza.yxb.biz.tibao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.sollavex.kkmy.adapter.ItemViewHolder;
import com.sollavex.kkmy.util.Logger;
import com.velroza.yxb.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 可以单选的list适配器
 */
public class SelectableListAdapter extends BaseAdapter {
    /**
     * Index into the joined list. A value outside 0..count-1, such as -1, leaves every row
     * unchecked.
     */
    private int checkedPosition = 0;
    private Context context;
    private List<String> items = new ArrayList<>();

    public SelectableListAdapter(Context ctx, Map<Integer, List<String>> types, int index) {
        this.context = ctx;
        this.checkedPosition = index;
        // Example: {1: ["A","B"], 2: ["C"]} iterated key 1 first becomes rows A, B, C, so an index
        // of 2 checks C.
        Collection<List<String>> lists = types.values();
        if (null != lists && lists.size() > 0) {
            Iterator<List<String>> it = lists.iterator();
            while (it.hasNext()) {
                items.addAll(it.next());
            }
        }
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    public int getCount() {
        Logger.debug("test", "" + items.size());
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row view returned at the end comes from the holder, not from the convertView
        // parameter.
        ItemViewHolder holder = ItemViewHolder.get(convertView, context,
                R.layout.tibao_enterprise_type_item);
        CheckedTextView ctv = (CheckedTextView) holder.getView(R.id.ctv_enterprise_type);
        if (null != items && items.size() > 0) {
            ctv.setText(items.get(position));
        }
        // Both states are set every time, so a recycled row never keeps a check mark from its
        // previous position.
        if (checkedPosition == position) {
            ctv.setChecked(true);
        } else {
            ctv.setChecked(false);
        }
        return holder.getConvertView();
    }

}
