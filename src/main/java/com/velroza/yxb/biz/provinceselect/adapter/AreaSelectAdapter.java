/*
 * Lists the areas of one city as check rows and keeps selectedAreas in step with each area's
 * isSelected flag. getView draws a row from the flag and records selected areas as they are drawn.
 * A checkbox click flips the flag on the shared AreaInfos object, updates the list, tells the
 * listener whether every area is now selected, and redraws.
 */
package com.velroza.yxb.biz.provinceselect.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.AreaInfos;
import com.velroza.yxb.databinding.CheckTextBindingBase;
import com.velroza.yxb.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectAdapter extends BaseAdapter {

    private Context context;

    private List<AreaInfos> areas;
    /**
     * Filled lazily: a flagged area joins only when its row is drawn or clicked, so until every
     * row has been drawn it can hold fewer entries than the flags say.
     */
    private List<AreaInfos> selectedAreas;

    public AreaSelectAdapter(Context context, List<AreaInfos> areas) {
        this.context = context;
        this.areas = areas;

        selectedAreas = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int i) {
        return areas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AreaViewHolder holder;
        if (null == view) {
            holder = new AreaViewHolder();

            CheckTextBindingBase item = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lv_item_area_selelct, null, false);
            view = item.getRoot();
            holder.checkBox = item.checkBox;
            holder.nameText = item.nameText;

            AppUtils.enlargeClickArea(holder.checkBox);

            // Recycled views reuse the holder stored as the tag, so inflation and view lookup
            // happen once per row view.
            view.setTag(holder);
        } else {
            holder = (AreaViewHolder) view.getTag();
        }

        final AreaInfos area = areas.get(i);
        if (area != null) {
            holder.nameText.setText(area.getRegionName());

            if (area.getIsSelected() == 1) {
                holder.checkBox.setChecked(true);
                // An unflagged row is not removed here; only the click handler removes entries.
                // The contains check keeps a redraw from adding the same area twice.
                if (!selectedAreas.contains(area)) {
                    selectedAreas.add(area);
                }
            } else {
                holder.checkBox.setChecked(false);
            }

            // The listener is set on every bind because a recycled row may now show a different
            // area; it captures this position's area.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    area.setIsSelected(area.getIsSelected() == 1 ? 0 : 1);

                    if (area.getIsSelected() == 1) {
                        if (!selectedAreas.contains(area)) {
                            selectedAreas.add(area);
                        }
                    } else {
                        selectedAreas.remove(area);
                    }

                    if (null != selectionListener) {
                        // All-selected is decided by count. With 4 areas and 3 already selected,
                        // checking the last makes size 4 equal 4 and passes true; unchecking any
                        // area passes false.
                        if (selectedAreas.size() == areas.size()) {
                            selectionListener.onSelectionChanged(true, selectedAreas);
                        } else {
                            selectionListener.onSelectionChanged(false, selectedAreas);
                        }
                    }

                    // Redraws so every row reflects the changed flag.
                    notifyDataSetChanged();
                }
            });
        }

        return view;
    }

    static class AreaViewHolder {
        CheckBox checkBox;
        TextView nameText;
    }

    private OnAreaSelectionListener selectionListener;

    public void setSelectionListener(OnAreaSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface OnAreaSelectionListener {
        public void onSelectionChanged(boolean allSelected, List<AreaInfos> areas);
    }

}
