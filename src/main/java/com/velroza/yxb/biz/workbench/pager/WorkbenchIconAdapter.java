/*
 * Binds workbench permissions to grid cells, and each cell shows a thumbnail icon, the permission
 * name and a red dot. getView reuses recycled cells through a ViewHolder kept in the view's tag.
 * It loads each icon through ImageHelper from a URL sized to the icon's layout width and height.
 */
package com.velroza.yxb.biz.workbench.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.image.ImageHelper;
import com.velroza.yxb.util.ImageUrlHelper;
import com.sollavex.kkmy.adapter.BaseListAdapter;

import java.util.List;

public class WorkbenchIconAdapter extends BaseListAdapter<UserInfo.PermissionInfo> {

    private LayoutInflater inflater;
    private ImageHelper imageLoader;

    public WorkbenchIconAdapter(Context context, List<UserInfo.PermissionInfo> modules) {
        super(context, modules);
        inflater = LayoutInflater.from(context);
        imageLoader = new ImageHelper(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is inflated only when no recycled view is given. Otherwise the holder saved
        // in its tag saves repeating the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.workbench_fragment_icon_list_item , parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserInfo.PermissionInfo data = getItem(position);
        String name = data.getPermName();
        // The icon's layout size is passed to ImageUrlHelper so the requested thumbnail matches
        // the view.
        int width = holder.icon.getLayoutParams().width;
        int height = holder.icon.getLayoutParams().height;
        String url = ImageUrlHelper.thumbnailUrl(data.getPermLogoUrl(), width, height);
        imageLoader.displayImage(url, holder.icon);
        holder.name.setText(name);
        // The red dot appears only for a positive count tag. It is hidden otherwise because a
        // recycled cell may still show it from an earlier item.
        if (data.getCountTag() > 0) {
            holder.redPoint.setVisibility(View.VISIBLE);
        } else {
            holder.redPoint.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static final class ViewHolder {
        private ImageView icon;
        private TextView name;
        private ImageView redPoint;

        ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv_icon);
            name = (TextView) view.findViewById(R.id.tv_name);
            redPoint = (ImageView) view.findViewById(R.id.iv_red_point);
        }
    }
}
