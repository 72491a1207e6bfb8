/*
 * Lists key and value text pairs from StringInfoBean items, one row per item, and reuses recycled
 * rows through a holder kept in the view tag. The value's text colour depends on mode and, in mode
 * 1, on whether the key equals the payables string resource.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.StringInfoBean;
import com.sollavex.kkmy.util.MoneyFormatter;

import java.util.List;

public class KeyValueAdapter extends BaseAdapter {

    private Context context;
    private List<StringInfoBean> items;
    private MoneyFormatter formatter;
    private int mode; // 为1时突出显示应付金额
    
    public KeyValueAdapter(Context context, List<StringInfoBean> items, int mode) {
        super();
        this.context = context;
        this.items = items;
        this.mode = mode;
        formatter = MoneyFormatter.getInstance(1);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        KeyValueViewHolder viewHolder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.items_order_string, null);
            viewHolder = new KeyValueViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (KeyValueViewHolder) view.getTag();
        }
        
        viewHolder.keyText.setText(items.get(position).getKey());
        viewHolder.valueText.setText(items.get(position).getValue());
        
        // Every branch sets a colour. Otherwise a recycled row would keep the colour of the item
        // it last showed, so in mode 1 a reused payables row would stay orangered.
        if(mode == 1) {
            // This is an exact string comparison with the localized resource, so a key that
            // differs in spacing or case gets the normal colour.
            if(context.getResources().getString(R.string.payables).equals(items.get(position).getKey())) {
                viewHolder.valueText.setTextColor(context.getResources().getColor(R.color.orangered));
            } else {
                viewHolder.valueText.setTextColor(context.getResources().getColor(R.color.text_color));
            }
        } else {
            // Any mode other than 1 colours every value light_grey2, including the payables row.
            viewHolder.valueText.setTextColor(context.getResources().getColor(R.color.light_grey2));
        }
        
        return view;
    }

    class KeyValueViewHolder {
        
        private TextView keyText;
        private TextView valueText;
        
        public KeyValueViewHolder(View v) {
            super();
            keyText = (TextView)v.findViewById(R.id.key_tv);
            valueText = (TextView)v.findViewById(R.id.value_tv);
        }
    }

}
