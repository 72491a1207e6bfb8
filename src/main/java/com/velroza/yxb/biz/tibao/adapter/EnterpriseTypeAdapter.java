/*
 * Drives a single-choice list of enterprise types. Each row is a CheckedTextView showing the
 * type's text, checked only at the selected index. Rows come from ItemViewHolder.from, which is
 * given the recycled view, the context and the row layout. The caller sets the initial choice in
 * the constructor.
 */
package com.velroza.yxb.biz.tibao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.model.EnterpriseTypeInfo;
import com.sollavex.kkmy.adapter.ItemViewHolder;
import com.sollavex.kkmy.util.Logger;

import java.util.ArrayList;
import java.util.List;

/** 企业类型的Adapter
 */

public class EnterpriseTypeAdapter extends BaseAdapter {

    private List<EnterpriseTypeInfo> types = new ArrayList<>();
    private int selectedIndex = 0;
    private Context context;

    public EnterpriseTypeAdapter(Context context, List<EnterpriseTypeInfo> types, int selectedIndex) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.types = types;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Unlike AreaAdapter, this does not refresh the list; the caller must call
        // notifyDataSetChanged before the new check shows.
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        Logger.log("test",types.size()+"");
        return types!=null? types.size():0;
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
        ItemViewHolder itemHolder = ItemViewHolder.from(convertView, context, R.layout.tibao_enterprise_type_item);
        CheckedTextView ctv_enterprise_type = (CheckedTextView) itemHolder.findView(R.id.ctv_enterprise_type);
        // The list is kept as the caller passed it, so the caller's later changes to it show on
        // the next redraw.
        ctv_enterprise_type.setText(types.get(position).getEnterpriseStrings());
        if (selectedIndex == position) {
            ctv_enterprise_type.setChecked(true);
        } else {
            ctv_enterprise_type.setChecked(false);
        }
        return itemHolder.getRootView();
    }

}
