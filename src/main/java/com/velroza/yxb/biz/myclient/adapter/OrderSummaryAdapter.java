/*
 * Fills summary cells, each showing a type label and a value from an OrderItemInfo. Views are
 * inflated against the parent without attaching, and the two text views are looked up once and
 * cached in a holder kept in the view tag.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.OrderItemInfo;

import java.util.List;

public class OrderSummaryAdapter extends BaseAdapter{
    
    private Context context;
    private List<OrderItemInfo> items;
    
    public OrderSummaryAdapter(Context context, List<OrderItemInfo> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        OrderSummaryViewHolder viewHolder;
        View view = convertView;
        if(view == null) {
            viewHolder = new OrderSummaryViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gv_sum_order, parent, false);
            viewHolder.valueText = (TextView) view.findViewById(R.id.tv_value);
            viewHolder.typeText = (TextView) view.findViewById(R.id.tv_type);
            view.setTag(viewHolder);
        } else {
            viewHolder = (OrderSummaryViewHolder) view.getTag();
        }
        
        OrderItemInfo item = items.get(position);
        // A null item leaves the recycled cell showing its earlier text.
        if(item != null) {
            viewHolder.typeText.setText(item.getType());
            // The count is shown when it is non-empty; otherwise the value is shown. For example,
            // an empty count with value "12.00" shows "12.00".
            if(!TextUtils.isEmpty(item.getCount())) {
                viewHolder.valueText.setText(item.getCount()); 
            } else {
                viewHolder.valueText.setText(item.getValue());
            }
            
        }
        
        return view;
    }
    
    /**
     * Its fields are filled directly in getView rather than by a constructor.
     */
    class OrderSummaryViewHolder {
        
        private TextView valueText;        
        private TextView typeText;
    }

}
