/*
 * Shows the cities of a province. Each row has a nested area list, a select icon showing none,
 * part or all, and a summary of how many areas are assigned. Flags live on the CityInfos and
 * AreaInfos objects themselves; selectedCities mirrors cities flagged as fully selected, and
 * expandedCities records rows the user opened. A change in a nested AreaSelectAdapter, a click on
 * a city icon, or setAllSelected updates those flags, sets userChanged and redraws; the first two
 * also report through updateAllSelectedState whether every city is selected. Until userChanged is
 * set, summaries come from each city's region count rather than from the flags.
 */
package com.velroza.yxb.biz.provinceselect.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.AreaInfos;
import com.velroza.yxb.bean.http.CityInfos;
import com.velroza.yxb.databinding.CityListBindingBase;
import com.velroza.yxb.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CitySelectAdapter extends BaseAdapter {

    private Context context;

    private List<CityInfos> cities;
    private List<CityInfos> selectedCities;
    /**
     * Holds the cities whose area list the user expanded. It is read only when a recycled row is
     * rebound, to restore its open or closed state.
     */
    private List<CityInfos> expandedCities;

    /**
     * Stays false until the first user change. It decides whether summary text comes from
     * getRegionCount or from the counted area flags.
     */
    private boolean userChanged;

    public CitySelectAdapter(Context context, List<CityInfos> cities) {
        this.context = context;
        this.cities = cities;

        selectedCities = new ArrayList<>();
        expandedCities = new ArrayList<>();

        userChanged = false;
    }

    /**
     * 恢复之前的选择
     */
    public void restoreSelections() {
        // Seeds selectedCities from cities whose isAllSelected is 1, then redraws. Does nothing
        // for a null or empty list. The cities of an earlier load are dropped first.
        if (null != cities && cities.size() > 0) {
            selectedCities.clear();
            for (CityInfos city : cities) {
                if (city.getIsAllSelected() == 1) {
                    selectedCities.add(city);
                }
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final CityViewHolder holder;
        if (null == view) {
            holder = new CityViewHolder();

            CityListBindingBase item =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lv_item_city_select, null, false);

            view = item.getRoot();
            holder.selectIcon = item.checkCity;
            holder.nameText = item.cityNameText;
            holder.summaryText = item.selectedCountText;

            holder.expandIcon = item.expandIcon;
            holder.expandButton = item.cityRowLayout;

            holder.areaList = item.cityList;

            AppUtils.enlargeClickArea(holder.selectIcon);

            view.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();

            final CityInfos cityInfos = cities.get(i);

            // A recycled row may have been left open or closed for another city, so the expand
            // state is reapplied from expandedCities. A freshly inflated row keeps the layout's
            // default.
            if (expandedCities.contains(cityInfos)) {
                holder.expandIcon.setImageResource(R.drawable.icon_gray_down);
                holder.areaList.setVisibility(View.VISIBLE);
            } else {
                holder.expandIcon.setImageResource(R.drawable.icon_arrow_unusable);
                holder.areaList.setVisibility(View.GONE);
            }
        }

        final CityInfos city = cities.get(i);
        if (city != null) {
            holder.nameText.setText(city.getCityName());

            final int regionCount = city.getRegionCount();

            // Before any user change, a count of 3 shows the selected summary for 3 and a count of
            // 0 shows the not-allocated text; the branches below may then overwrite it.
            if (!userChanged) {
                if (regionCount > 0) {
                    holder.summaryText.setText(selectedSummary(regionCount));
                } else {
                    holder.summaryText.setText(context.getResources().getString(R.string.province_selelct_allocation_not));
                }
            }

            // A fully selected city shows the size of its whole area list, whatever the region
            // count said.
            if (city.getIsAllSelected() == 1) {
                holder.summaryText.setText(selectedSummary(city.getRegionDataPermDetailList().size()));
                holder.selectIcon.setImageResource(R.drawable.ic_business_select);
                if (!selectedCities.contains(city)) {
                    selectedCities.add(city);
                }
            } else if (city.getIsAllSelected() == 0){
                List<AreaInfos> areas = city.getRegionDataPermDetailList();
                List<AreaInfos> selected = new ArrayList<>();
                for (AreaInfos info : areas) {
                    if (info.getIsSelected() == 1) {
                        selected.add(info);
                    }
                }

                // With 5 areas and 2 flagged, the half icon is shown, and the summary becomes 2
                // only once userChanged is set. Any other count, zero included, shows the empty
                // icon and the not-allocated text.
                if (selected.size() > 0 && selected.size() < areas.size()) {
                    holder.selectIcon.setImageResource(R.drawable.ic_business_select_half);
                    if (userChanged) {
                        holder.summaryText.setText(selectedSummary(selected.size()));
                    }
                } else {
                    holder.selectIcon.setImageResource(R.drawable.ic_business_select_not);
                    holder.summaryText.setText(context.getResources().getString(R.string.province_selelct_allocation_not));
                }
            }

            final List<AreaInfos> areas = city.getRegionDataPermDetailList();

            // A fresh inner adapter is built on every bind over the same AreaInfos objects, so
            // flags written by either adapter are seen by the other.
            final AreaSelectAdapter adapter = new AreaSelectAdapter(context, areas);
            holder.areaList.setAdapter(adapter);

            // With a single city, its area list is always shown expanded, even on a recycled row.
            if (cities.size() == 1) {
                holder.expandIcon.setImageResource(R.drawable.icon_gray_down);
                holder.areaList.setVisibility(View.VISIBLE);
            }

            adapter.setSelectionListener(new AreaSelectAdapter.OnAreaSelectionListener() {
                @Override
                public void onSelectionChanged(boolean allSelected, List<AreaInfos> selectedAreas) {
                    // The inner adapter's all-selected verdict becomes the city flag. Checking 5
                    // of 5 areas sets 1 and adds the city; 4 of 5 sets 0 and removes it.
                    city.setIsAllSelected(allSelected ? 1 : 0);

                    if (city.getIsAllSelected() == 1) {
                        if (!selectedCities.contains(city)) {
                            selectedCities.add(city);
                        }
                    } else {
                        if (selectedCities.contains(city)) {
                            selectedCities.remove(city);
                        }
                    }

                    // The summary uses the inner list's selected count, so 2 checked areas show
                    // the summary for 2 at once, before the redraw.
                    if (selectedAreas.size() > 0) {
                        holder.summaryText.setText(selectedSummary(selectedAreas.size()));
                    } else {
                        holder.summaryText.setText(context.getResources().getString(R.string.province_selelct_allocation_not));
                    }

                    // Set before the redraw, so getView stops using the region count for every
                    // row.
                    userChanged = true;
                    updateAllSelectedState();
                    notifyDataSetChanged();
                }
            });

            holder.selectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any non-zero flag counts as selected here and becomes 0; only 0 becomes 1.
                    city.setIsAllSelected(city.getIsAllSelected() == 0 ? 1 : 0);

                    if (city.getIsAllSelected() == 1) {
                        // Cascades the city choice to every area, so the inner list and its counts
                        // match on the next redraw.
                        for (AreaInfos info : areas) {
                            info.setIsSelected(1);
                        }

                        if (!selectedCities.contains(city)) {
                            selectedCities.add(city);
                        }
                    } else {
                        for (AreaInfos info : areas) {
                            info.setIsSelected(0);
                        }

                        selectedCities.remove(city);
                    }

                    if (city.getIsAllSelected() == 1) {
                        holder.summaryText.setText(selectedSummary(city.getRegionDataPermDetailList().size()));
                    } else {
                        holder.summaryText.setText(context.getResources().getString(R.string.province_selelct_allocation_not));
                    }

                    userChanged = true;
                    updateAllSelectedState();
                    notifyDataSetChanged();
                }
            });

            // Expansion toggles the view in place without a redraw. expandedCities is kept so a
            // recycled row can restore the state later.
            holder.expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.areaList.getVisibility() == View.GONE) {
                        holder.expandIcon.setImageResource(R.drawable.icon_gray_down);
                        holder.areaList.setVisibility(View.VISIBLE);

                        expandedCities.add(city);
                    } else {
                        holder.expandIcon.setImageResource(R.drawable.icon_arrow_unusable);
                        holder.areaList.setVisibility(View.GONE);

                        expandedCities.remove(city);
                    }
                }
            });
        }

        return view;
    }

    private void updateAllSelectedState() {
        if (null != citySelectionListener) {
            // Compares counts: with 3 cities, all 3 in selectedCities reports true and any fewer
            // reports false. Does nothing without a listener.
            if (selectedCities.size() == cities.size()) {
                citySelectionListener.onAllSelectedChanged(true);
            } else {
                citySelectionListener.onAllSelectedChanged(false);
            }
        }
    }

    /**
     * Returns the adapter's own list, whose flags the click handlers and setAllSelected change in
     * place.
     */
    public List<CityInfos> getCities() {
        return cities;
    }

    /**
     * Sets every city and area flag at once. selectedCities is reset to match: every city after
     * selecting, none after deselecting. The all-selected listener is not called from here.
     */
    public void setAllSelected(boolean selected) {
        for (CityInfos city : cities) {
            city.setIsAllSelected(selected ? 1 : 0);
            List<AreaInfos> areas = city.getRegionDataPermDetailList();
            for (AreaInfos info : areas) {
                info.setIsSelected(selected ? 1 : 0);
            }
        }

        selectedCities.clear();
        if (selected) {
            selectedCities.addAll(cities);
        }

        // After a bulk change the summaries must come from the flags, not from the region counts.
        userChanged = true;

        notifyDataSetChanged();
    }

    private OnAllSelectedListener citySelectionListener;

    public void setSelectionListener(OnAllSelectedListener selectDataListener) {
        this.citySelectionListener = selectDataListener;
    }

    public interface OnAllSelectedListener {
        public void onAllSelectedChanged(boolean allSelected);
    }

    static class CityViewHolder {
        ImageView selectIcon;
        TextView nameText;
        TextView summaryText;
        ImageView expandIcon;
        RelativeLayout expandButton;
        ListView areaList;
    }

    /** The assigned prefix, the count and the area suffix: 3 gives "已分配3个区". */
    private String selectedSummary(int count) {
        return context.getResources().getString(R.string.province_selelct_selected) + count
                + context.getResources().getString(R.string.province_selelct_area);
    }

}
