/*
 * Draws an order's log entries as a vertical timeline, one row per entry. Each row has a time,
 * status text, a circle marker and line pieces above and below it. The first row is highlighted
 * with the prominent circle and orange text, and the rest use the normal circle and plain colours.
 * Line pieces are hidden at the ends, so the line starts at the first entry and stops at the last.
 * Recycled rows come back through the holder in the view tag, and every styled property is reset
 * on each bind.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.NewOrderDetailsResult.orderLogInfo;
import com.velroza.yxb.util.AppUtils;

import java.util.List;

public class OrderFollowAdapter extends BaseAdapter {

    private Context context;
    private List<orderLogInfo> logs;

    public OrderFollowAdapter(Context context, List<orderLogInfo> logs) {
        super();
        this.context = context;
        this.logs = logs;

    }

    @Override
    public int getCount() {
        return logs.size();
    }

    @Override
    public Object getItem(int position) {
        return logs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderFollowViewHolder viewHolder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.items_order_follow, null);
            viewHolder = new OrderFollowViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (OrderFollowViewHolder) view.getTag();
        }

        // With one entry, both line pieces are hidden and the single row is highlighted like a
        // first row.
        if (logs.size() == 1) {
            viewHolder.lineTop.setVisibility(View.INVISIBLE);
            viewHolder.lineBottom.setVisibility(View.INVISIBLE);
            viewHolder.circleImage.setImageResource(R.drawable.ic_prominent_circle);
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_orange));
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.text_orange));
        } else {
            // The first of several rows draws only the line below it.
            if (position == 0) {
                viewHolder.lineTop.setVisibility(View.INVISIBLE);
                viewHolder.lineBottom.setVisibility(View.VISIBLE);
                viewHolder.circleImage.setImageResource(R.drawable.ic_prominent_circle);
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_orange));
                viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.text_orange));
            } else {
                // The last row draws only the line above it. With 3 entries, position 2 lands here
                // and position 1 falls to the middle case, which draws both lines.
                if (position == logs.size() - 1) {
                    viewHolder.lineTop.setVisibility(View.VISIBLE);
                    viewHolder.lineBottom.setVisibility(View.INVISIBLE);
                    viewHolder.circleImage.setImageResource(R.drawable.icon_normal_circle);
                    viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_color));
                    viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.light_grey2));
                } else {
                    // Middle rows set every property again so a recycled first or last row loses
                    // its highlight and hidden line.
                    viewHolder.lineTop.setVisibility(View.VISIBLE);
                    viewHolder.lineBottom.setVisibility(View.VISIBLE);
                    viewHolder.circleImage.setImageResource(R.drawable.icon_normal_circle);
                    viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_color));
                    viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.light_grey2));
                }
            }
        }

        // The log time is passed unchanged to AppUtils.formatDate to produce the displayed text.
        long us = logs.get(position).getTime();
        viewHolder.timeText.setText(AppUtils.formatDate(us));
        viewHolder.statusText.setText(logs.get(position).getInfo());

        return view;
    }

    class OrderFollowViewHolder {

        private TextView timeText;
        private TextView statusText;
        private ImageView lineTop;
        private ImageView lineBottom;
        private ImageView circleImage;

        public OrderFollowViewHolder(View v) {
            super();
            timeText = (TextView) v.findViewById(R.id.time_tv);
            statusText = (TextView) v.findViewById(R.id.status_tv);
            lineTop = (ImageView) v.findViewById(R.id.line_top);
            lineBottom = (ImageView) v.findViewById(R.id.line_bottom);
            circleImage = (ImageView) v.findViewById(R.id.circle_img);
        }
    }

}
