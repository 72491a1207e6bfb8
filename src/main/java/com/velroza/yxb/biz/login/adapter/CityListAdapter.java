/*
 * ListView adapter that shows one row per CityInfo, putting its lName into the tv_location text of
 * an inflated login_items_location row. Rows are recycled through a ViewHolder stored in each
 * view's tag, so findViewById runs only when a new row is inflated.
 */
package com.velroza.yxb.biz.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.CityInfo;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference from the constructor without copying; it must not be null, since getCount
     * and getView read it directly.
     */
    private List<CityInfo> cities;

    public CityListAdapter(Context context, List<CityInfo> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // city itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so only new rows pay for
        // inflation and lookup.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.login_items_location, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        holder.locationText.setText(cities.get(position).getlName());
        return convertView;
    }

    class ViewHolder{
        private TextView locationText;
        public ViewHolder(View convertView) {
            locationText = (TextView) convertView.findViewById(R.id.tv_location);
        }
    }

}
