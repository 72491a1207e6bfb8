/*
 * Drives a three-step province, city and region picker: one ListView shows the current level's
 * entries, three tab labels show the choices so far, and an underline image slides under the
 * active tab. Item taps store the chosen name and id and ask PerformanceQueryApi for the next
 * level. The asynchronous reply goes to applyLocations with a level code that says how to refill
 * the list, where to move the underline and which tab becomes current. Tab taps reload a level
 * with codes 3 to 5 and, when the tapped tab differs from the current level, start the underline
 * move at once without waiting for the reply. bind must run first, since it supplies every view
 * the other methods touch. Confirm joins the chosen names into a dash-separated path and hands the
 * ids back either as an activity result or through an ARouter route.
 */
package com.velroza.yxb.biz.performancequery.area;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.LocationBean;
import com.velroza.yxb.biz.performancequery.adapter.AreaAdapter;
import com.velroza.yxb.biz.performancequery.model.PerformanceQueryApi;
import com.velroza.yxb.databinding.PerformanceQueryBinding;
import com.sollavex.kkmy.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaPicker extends BaseViewModel implements View.OnClickListener {

    /**
     * Server ids of the chosen province, city and region, 0 when none is chosen; picking a new
     * province or city resets the lower ids to 0.
     */
    private int provinceId;
    private int cityId;
    private int regionId;

    public ObservableField<String> areaHint = new ObservableField<>("请选择区域");

    /**
     * Built in a field initializer, so it relies on context already being usable when the
     * superclass constructor returns.
     */
    public ObservableField<Integer> provinceTextColor = new ObservableField<>(context.getResources().getColor(R.color.text_color));
    public ObservableField<Integer> provinceArrowVisibility = new ObservableField<>(View.GONE);

    /**
     * No initial value: stays null until applyLocations or a region tap sets it, and the same
     * holds for areaTextColor.
     */
    public ObservableField<Integer> cityTextColor = new ObservableField<>();
    public ObservableField<Integer> cityArrowVisibility = new ObservableField<>(View.GONE);

    public ObservableField<Integer> areaTextColor = new ObservableField<>();
    private TextView areaText;

    private TextView provinceText;
    private TextView cityText;
    private ImageView indicator;
    private AreaAdapter adapter;
    private ListView listView;
    private ArrayList<LocationBean> locationList = new ArrayList<>();
    /**
     * 1 returns the selection to the calling activity with setResult; any other value opens the
     * province info route through ARouter (see the confirm branch of onClick).
     */
    private int mode;

    /**
     * Gap in dp between two tabs, converted with dpToPx wherever a tab offset is computed.
     */
    private int indicatorPadding = 20;
    private int pageIndex = 0;
    /**
     * Which list is showing: 0 provinces, 1 cities, 2 regions. Item taps and tab taps branch on
     * it, and only applyLocations changes it.
     */
    private int level = 0;
    /**
     * Underline geometry in pixels: the current tab's width and the start and end x offsets fed to
     * TranslateAnimation, recomputed before every animation rather than kept in sync.
     */
    private int indicatorWidth;
    private int indicatorStart;
    private int indicatorEnd;

    /**
     * List positions of the chosen entries, -1 when nothing is chosen at that level; used to
     * re-highlight and scroll to the choice when its tab is tapped again.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;
    private Animation indicatorAnimation = null;
    /**
     * Set by each branch that builds an animation and cleared where no move is needed, so a
     * previously built indicatorAnimation is not replayed.
     */
    private boolean shouldAnimate;

    /**
     * Display names joined into areaPath on confirm; an empty name means that level was not chosen
     * and is left out of the path.
     */
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    private String areaPath = "";

    /**
     * Source of the three location lists; each call reports back through a BaseObserver whose
     * onSuccess runs applyLocations.
     */
    private PerformanceQueryApi repository = new PerformanceQueryApi();

    public AreaPicker(Context context) {
        super(context);
    }

    /**
     * Takes the tab labels, underline image and list from the binding and remembers the return
     * mode; initView then starts the province load and updateIndicator places the underline for
     * the current level, which is 0 on first bind.
     */
    public void bind(PerformanceQueryBinding binding, int mode) {
        this.provinceText = binding.rankText;
        this.cityText = binding.averageText;
        this.areaText = binding.totalText;
        this.indicator = binding.sortUpIcon;
        this.listView = binding.resultList;
        this.mode = mode;
        initView();
        updateIndicator();
    }

    /**
     * Sizes the underline to the current tab's label and places it there: from and to offsets are
     * equal, so the 300 ms animation just holds the bar at that offset through fillAfter. Level is
     * 0, 1 or 2 in the shown code; any other value would reuse whatever indicatorAnimation held
     * before.
     */
    public void updateIndicator() {
        switch (level) {
            case 0:
                // Width estimate: character count times the pixel size of 14sp, treating every
                // character as one em wide. Example at a scale where 14sp is 42px: a
                // three-character label gives 126px.
                indicatorWidth = provinceText.length() * ScreenUtils.spToPx(context, 14f);
                ViewGroup.LayoutParams layoutParams1 = indicator.getLayoutParams();
                layoutParams1.width = indicatorWidth;
                layoutParams1.height = 10;
                indicator.setLayoutParams(layoutParams1);
                // The province tab sits at x 0, so both ends of the move are 0.
                indicatorAnimation = new TranslateAnimation(0, 0, 0, 0);
                break;
            case 1:
                indicatorWidth = cityText.length() * ScreenUtils.spToPx(context, 14f);
                ViewGroup.LayoutParams layoutParams2 = indicator.getLayoutParams();
                layoutParams2.width = indicatorWidth;
                layoutParams2.height = 10;
                indicator.setLayoutParams(layoutParams2);

                // City tab offset is the province tab width plus one gap. Example with 42px per
                // character and a 20dp gap of 60px: a three-character province label gives 126 +
                // 60 = 186px.
                indicatorStart = provinceText.length() * ScreenUtils.spToPx(context, 14f) + ScreenUtils.dpToPx(context, indicatorPadding);
                indicatorAnimation = new TranslateAnimation(indicatorStart, indicatorStart, 0, 0);
                break;
            case 2:
                indicatorWidth = areaText.length() * ScreenUtils.spToPx(context, 14f);
                ViewGroup.LayoutParams layoutParams4 = indicator.getLayoutParams();
                layoutParams4.width = indicatorWidth;
                layoutParams4.height = 10;
                indicator.setLayoutParams(layoutParams4);

                // Region tab offset adds both earlier tab widths and two gaps; with the same
                // numbers and a three-character city label: 126 + 126 + 120 = 372px.
                indicatorStart = provinceText.length() * ScreenUtils.spToPx(context, 14f) + cityText.length() * ScreenUtils.spToPx(context, 14f)
                        + ScreenUtils.dpToPx(context, indicatorPadding) * 2;
                indicatorAnimation = new TranslateAnimation(indicatorStart, indicatorStart, 0, 0);
                break;
        }
        // fillAfter keeps the bar at the translated position when the animation ends; without it
        // the bar would snap back to x 0, because a view animation does not move the layout.
        indicatorAnimation.setFillAfter(true);
        indicatorAnimation.setDuration(300L);
        indicator.startAnimation(indicatorAnimation);
        // Fills the bar with a solid colour resource instead of a drawable image.
        indicator.setImageResource(R.color.deep_red);
    }

    /**
     * The adapter shares locationList, so later code refreshes the list by replacing that list's
     * contents and calling notifyDataSetChanged rather than building a new adapter.
     */
    private void initView() {
        adapter = new AreaAdapter(context, locationList);
        listView.setAdapter(adapter);
        listView.setSelection(0);
        // Level code 0 only fills the list; no position or tab state changes, so provinceIndex
        // stays -1 until a province is tapped.
        loadProvinces(0, 0);
        // Sizes the underline now, before the first load returns, from the province label's
        // current text.
        indicatorWidth = provinceText.length() * ScreenUtils.spToPx(context, 14f);
        ViewGroup.LayoutParams layoutParams1 = indicator.getLayoutParams();
        layoutParams1.width = indicatorWidth;
        layoutParams1.height = 10;
        indicator.setLayoutParams(layoutParams1);

        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        areaText.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // A province or city tap records the choice and requests the next level, while a
                // region tap completes the selection without any request.
                switch (level) {
                    case 0:
                        provinceText.setText(locationList.get(position).getLname());
                        provinceName = locationList.get(position).getLname();
                        provinceId = locationList.get(position).getLid();
                        // The arrow on the city tab shows if the same province is tapped again; a
                        // different province hides it until a region list loads.
                        if (provinceIndex != position) {
                            cityArrowVisibility.set(View.GONE);
                        } else {
                            cityArrowVisibility.set(View.VISIBLE);
                        }
                        // The tapped position travels as the index argument and is stored as
                        // provinceIndex by applyLocations level 1, which also clears the city and
                        // region choice.
                        loadCities(provinceId + "", position, 1);
                        break;
                    case 1:
                        cityText.setText(locationList.get(position).getLname());
                        cityName = locationList.get(position).getLname();
                        cityId = locationList.get(position).getLid();
                        cityIndex = position;
                        // Clears the region choice because the new city's region list replaces the
                        // old one; the reply arrives with level code 2.
                        areaName = "";
                        regionId = 0;
                        areaIndex = -1;
                        loadAreas(cityId + "", position, 2);
                        break;
                    case 2:
                        // A region tap ends the chain: level stays 2, nothing is loaded, and only
                        // the label, colours, underline width and highlight change.
                        cityArrowVisibility.set(View.VISIBLE);
                        provinceTextColor.set(context.getResources().getColor(R.color.text_color));
                        cityTextColor.set(context.getResources().getColor(R.color.text_color));
                        areaTextColor.set(context.getResources().getColor(R.color.text_color));
                        areaText.setText(locationList.get(position).getLname());
                        areaName = locationList.get(position).getLname();
                        regionId = locationList.get(position).getLid();
                        areaIndex = position;

                        // The underline is resized but not moved, since it already sits under the
                        // region tab.
                        indicatorWidth = areaText.length() * ScreenUtils.spToPx(context, 14f);
                        ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
                        layoutParams.width = indicatorWidth;
                        layoutParams.height = 10;
                        indicator.setLayoutParams(layoutParams);

                        adapter.notifyDataSetChanged();
                        adapter.setSelectedPosition(areaIndex);
                        listView.setSelection(areaIndex);
                        break;
                }
            }
        });
    }

    /**
     * Each loader ignores a null reply, so applyLocations never receives null data; the index and
     * level arguments are passed through unchanged.
     */
    private void loadProvinces(int proIndex, int level) {
        repository.loadProvinces(new BaseObserver<List<LocationBean>>(this) {
            @Override
            public void onSuccess(List<LocationBean> data) {
                if (data != null) {
                    applyLocations(data, proIndex, level);
                }
            }
        });
    }

    /**
     * Sends provinceId as a decimal string; before any province is picked it is 0.
     */
    private void loadCities(String provinceId, int cityIndex, int level) {
        repository.loadCities(provinceId, new BaseObserver<List<LocationBean>>(this) {
            @Override
            public void onSuccess(List<LocationBean> data) {
                if (data != null) {
                    applyLocations(data, cityIndex, level);
                }
            }
        });
    }

    /**
     * The level code picks the path in applyLocations: 2 after a city tap, 5 when the region tab
     * is tapped.
     */
    private void loadAreas(String cityId, int districtIndex, int level) {
        repository.loadRegions(cityId, new BaseObserver<List<LocationBean>>(this) {
            @Override
            public void onSuccess(List<LocationBean> data) {
                if (data != null) {
                    applyLocations(data, districtIndex, level);
                }
            }
        });
    }

    // level: 0 first province load, 1 cities of a chosen province, 2 regions of a chosen city,
    // 3/4/5 returning to the province/city/region tab
    private void applyLocations(List<LocationBean> data, int index, int level) {
        // Codes 3 to 5 refill the list for a tab the user returned to, highlight the stored choice
        // and set level, but do not animate because onClick already started the move.
        switch (level) {
            case 5:
                this.locationList.clear();
                this.locationList.addAll(data);
                adapter.notifyDataSetChanged();
                adapter.setSelectedPosition(areaIndex);
                // An index of -1 (nothing chosen) or 0 both scroll to the top; otherwise the list
                // scrolls to the stored region.
                if (areaIndex <= 0) {
                    listView.setSelection(0);
                } else {
                    listView.setSelection(areaIndex);
                }

                // Example: the region tab tapped while level is 1 makes onClick slide the bar from
                // the city offset to the region offset, and this reply then switches level to 2.
                this.level = 2;

                provinceTextColor.set(context.getResources().getColor(R.color.text_color));
                cityTextColor.set(context.getResources().getColor(R.color.text_color));
                areaTextColor.set(context.getResources().getColor(R.color.text_color));
                break;
            case 4:
                this.locationList.clear();
                this.locationList.addAll(data);
                adapter.notifyDataSetChanged();
                adapter.setSelectedPosition(cityIndex);
                if (cityIndex <= 0) {
                    listView.setSelection(0);
                } else {
                    listView.setSelection(cityIndex);
                }
                this.level = 1;

                provinceTextColor.set(context.getResources().getColor(R.color.text_color));
                cityTextColor.set(context.getResources().getColor(R.color.text_color));
                areaTextColor.set(context.getResources().getColor(R.color.text_color));
                break;
            case 3:
                this.locationList.clear();
                this.locationList.addAll(data);
                adapter.notifyDataSetChanged();
                adapter.setSelectedPosition(provinceIndex);
                if (provinceIndex <= 0) {
                    listView.setSelection(0);
                } else {
                    listView.setSelection(provinceIndex);
                }

                this.level = 0;

                provinceTextColor.set(context.getResources().getColor(R.color.text_color));
                cityTextColor.set(context.getResources().getColor(R.color.text_color));
                areaTextColor.set(context.getResources().getColor(R.color.text_color));
                break;
            case 2:
                // A city without regions leaves the city list and level 1 in place and hides the
                // arrow, so the city is the last chosen level and confirm joins only province and
                // city.
                if (data == null || data.size() == 0) {
                    cityArrowVisibility.set(View.GONE);
                    break;
                }
                if (data == null || data.size() == 0) {
                    break;
                } else {
                    this.locationList.clear();
                    this.locationList.addAll(data);
                }

                adapter.notifyDataSetChanged();
                adapter.setSelectedPosition(-1);
                listView.setSelection(0);
                this.level = 2;

                cityArrowVisibility.set(View.VISIBLE);
                provinceTextColor.set(context.getResources().getColor(R.color.text_color));
                cityTextColor.set(context.getResources().getColor(R.color.text_color));
                areaTextColor.set(context.getResources().getColor(R.color.text_color));

                // The region tab shows the placeholder until a region is tapped, and the underline
                // takes its width.
                areaText.setText("请选择");

                indicatorWidth = areaText.length() * ScreenUtils.spToPx(context, 14f);
                ViewGroup.LayoutParams layoutParams3 = indicator.getLayoutParams();
                layoutParams3.width = indicatorWidth;
                layoutParams3.height = 10;
                indicator.setLayoutParams(layoutParams3);

                indicatorStart = provinceText.length() * ScreenUtils.spToPx(context, 14f) + ScreenUtils.dpToPx(context, indicatorPadding);
                indicatorEnd = provinceText.length() * ScreenUtils.spToPx(context, 14f) + cityText.length() * ScreenUtils.spToPx(context, 14f)
                        + ScreenUtils.dpToPx(context, indicatorPadding) * 2;
                // Slides from the city tab offset to the region tab offset, for example 186px to
                // 372px with the numbers from updateIndicator.
                indicatorAnimation = new TranslateAnimation(indicatorStart, indicatorEnd, 0, 0);
                shouldAnimate = true;

                if (shouldAnimate) {
                    indicatorAnimation.setFillAfter(true);
                    indicatorAnimation.setDuration(300L);
                    indicator.startAnimation(indicatorAnimation);
                }
                break;
            // Cities for a chosen province.
            case 1:
                // The province choice is recorded and all city and region state is cleared before
                // the empty check, so a province with no cities still stands as the whole
                // selection while the list and level stay on provinces.
                this.provinceIndex = index;
                this.cityIndex = -1;
                this.areaIndex = -1;
                cityName = "";
                areaName = "";
                cityId = 0;
                regionId = 0;
                shouldAnimate = false;
                if (data.size() != 0) {
                    this.locationList.clear();
                    this.locationList.addAll(data);
                    adapter.notifyDataSetChanged();
                    adapter.setSelectedPosition(-1);
                    listView.setSelection(0);
                    provinceArrowVisibility.set(View.VISIBLE);
                    provinceTextColor.set(context.getResources().getColor(R.color.text_color));
                    cityTextColor.set(context.getResources().getColor(R.color.text_color));
                    areaTextColor.set(context.getResources().getColor(R.color.text_color));

                    cityText.setText("请选择");
                    this.level = 1;

                    indicatorWidth = cityText.length() * ScreenUtils.spToPx(context, 14f);
                    ViewGroup.LayoutParams layoutParams2 = indicator.getLayoutParams();
                    layoutParams2.width = indicatorWidth;
                    layoutParams2.height = 10;
                    indicator.setLayoutParams(layoutParams2);

                    indicatorStart = provinceText.length() * ScreenUtils.spToPx(context, 14f) + ScreenUtils.dpToPx(context, indicatorPadding);
                    // Slides from the province tab at 0 to the city tab offset.
                    indicatorAnimation = new TranslateAnimation(0, indicatorStart, 0, 0);

                    shouldAnimate = true;
                }
                // shouldAnimate is false here only when the city list came back empty, so no move
                // is played.
                if (shouldAnimate) {
                    indicatorAnimation.setFillAfter(true);
                    indicatorAnimation.setDuration(300L);
                    indicator.startAnimation(indicatorAnimation);
                }
                break;
            // Initial province load from initView: fill the list and scroll to the top without
            // touching level, tabs or the underline.
            case 0:
                this.locationList.clear();
                this.locationList.addAll(data);
                adapter.notifyDataSetChanged();
                listView.setSelection(0);
                break;
            // No caller in this class passes a code outside 0 to 5; this branch only refreshes the
            // adapter.
            default:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Tab branches compute the underline move from the current level to the tapped tab, start the
     * load with a return code, then play the animation without waiting for the reply.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the tab that is already showing (level 0 here) plays no animation but still
            // reloads the list.
            case R.id.province_text:
                switch (level) {
                    case 1:
                        indicatorWidth = provinceText.length() * ScreenUtils.spToPx(context, 14f);
                        ViewGroup.LayoutParams layoutParams2 = indicator.getLayoutParams();
                        layoutParams2.width = indicatorWidth;
                        layoutParams2.height = 10;
                        indicator.setLayoutParams(layoutParams2);

                        // indicatorWidth now holds the province label width, so this equals the
                        // city tab offset used elsewhere.
                        indicatorStart = indicatorWidth + ScreenUtils.dpToPx(context, indicatorPadding);
                        indicatorAnimation = new TranslateAnimation(indicatorStart, 0, 0, 0);
                        shouldAnimate = true;
                        break;
                    case 2:
                        indicatorWidth = provinceText.length() * ScreenUtils.spToPx(context, 14f);
                        ViewGroup.LayoutParams layoutParams4 = indicator.getLayoutParams();
                        layoutParams4.width = indicatorWidth;
                        layoutParams4.height = 10;
                        indicator.setLayoutParams(layoutParams4);

                        // Region tab offset, computed with the province label width held in
                        // indicatorWidth.
                        indicatorStart = indicatorWidth + cityText.length() * ScreenUtils.spToPx(context, 14f) + ScreenUtils.dpToPx(context, indicatorPadding) * 2;
                        indicatorAnimation = new TranslateAnimation(indicatorStart, 0, 0, 0);
                        shouldAnimate = true;
                        break;
                    default:
                        shouldAnimate = false;
                        break;
                }

                pageIndex = 0;
                // Level code 3 highlights the stored provinceIndex and sets level 0 once the list
                // arrives.
                loadProvinces(provinceIndex, 3);
                if (shouldAnimate) {
                    indicatorAnimation.setFillAfter(true);
                    indicatorAnimation.setDuration(300L);
                    indicator.startAnimation(indicatorAnimation);
                }

                break;
            case R.id.city_text:
                switch (level) {
                    case 0:
                        indicatorWidth = cityText.length() * ScreenUtils.spToPx(context, 14f);
                        ViewGroup.LayoutParams layoutParams1 = indicator.getLayoutParams();
                        layoutParams1.width = indicatorWidth;
                        layoutParams1.height = 10;
                        indicator.setLayoutParams(layoutParams1);

                        indicatorStart = provinceText.length() * ScreenUtils.spToPx(context, 14f) + ScreenUtils.dpToPx(context, indicatorPadding);
                        indicatorAnimation = new TranslateAnimation(0, indicatorStart, 0, 0);
                        shouldAnimate = true;
                        break;
                    case 2:
                        indicatorWidth = cityText.length() * ScreenUtils.spToPx(context, 14f);
                        ViewGroup.LayoutParams layoutParams4 = indicator.getLayoutParams();
                        layoutParams4.width = indicatorWidth;
                        layoutParams4.height = 10;
                        indicator.setLayoutParams(layoutParams4);

                        indicatorStart = provinceText.length() * ScreenUtils.spToPx(context, 14f) + ScreenUtils.dpToPx(context, indicatorPadding);
                        // indicatorWidth already holds the city label width, so indicatorEnd is
                        // the region tab offset and the bar slides back from it to the city tab.
                        indicatorEnd = provinceText.length() * ScreenUtils.spToPx(context, 14f) + indicatorWidth + ScreenUtils.dpToPx(context, indicatorPadding) * 2;
                        indicatorAnimation = new TranslateAnimation(indicatorEnd, indicatorStart, 0, 0);
                        shouldAnimate = true;
                        break;
                    default:
                        shouldAnimate = false;
                        break;
                }

                // Reloads the cities of the stored provinceId; with no province chosen yet that id
                // is 0.
                loadCities(provinceId + "", cityIndex, 4);
                if (shouldAnimate) {
                    indicatorAnimation.setFillAfter(true);
                    indicatorAnimation.setDuration(300L);
                    indicator.startAnimation(indicatorAnimation);
                }
                break;
            case R.id.area_text:
                switch (level) {
                    case 0:
                        indicatorWidth = areaText.length() * ScreenUtils.spToPx(context, 14f);
                        ViewGroup.LayoutParams layoutParams1 = indicator.getLayoutParams();
                        layoutParams1.width = indicatorWidth;
                        layoutParams1.height = 10;
                        indicator.setLayoutParams(layoutParams1);

                        indicatorStart = provinceText.length() * ScreenUtils.spToPx(context, 14f) + cityText.length() * ScreenUtils.spToPx(context, 14f) + ScreenUtils.dpToPx(context, indicatorPadding) * 2;
                        // From level 0 the bar moves straight past the city tab to the region tab
                        // offset.
                        indicatorAnimation = new TranslateAnimation(0, indicatorStart, 0, 0);
                        shouldAnimate = true;
                        break;
                    case 1:
                        indicatorWidth = areaText.length() * ScreenUtils.spToPx(context, 14f);
                        ViewGroup.LayoutParams layoutParams4 = indicator.getLayoutParams();
                        layoutParams4.width = indicatorWidth;
                        layoutParams4.height = 10;
                        indicator.setLayoutParams(layoutParams4);

                        indicatorStart = provinceText.length() * ScreenUtils.spToPx(context, 14f) + ScreenUtils.dpToPx(context, indicatorPadding);
                        indicatorEnd = provinceText.length() * ScreenUtils.spToPx(context, 14f) + cityText.length() * ScreenUtils.spToPx(context, 14f) + ScreenUtils.dpToPx(context, indicatorPadding) * 2;
                        indicatorAnimation = new TranslateAnimation(indicatorStart, indicatorEnd, 0, 0);
                        shouldAnimate = true;
                        break;
                    default:
                        shouldAnimate = false;
                        break;
                }
                // Reloads regions of the stored cityId and re-highlights areaIndex when they
                // arrive.
                loadAreas(cityId + "", areaIndex, 5);
                if (shouldAnimate) {
                    indicatorAnimation.setFillAfter(true);
                    indicatorAnimation.setDuration(300L);
                    indicator.startAnimation(indicatorAnimation);
                }
                break;
            // Joins the non-empty names with dashes, so a province and city with no region give
            // "Province-City"; with nothing chosen a toast is shown and the picker stays open.
            case R.id.confirm_tv:
                if (!TextUtils.isEmpty(provinceName)) {
                    areaPath = provinceName;
                }
                if (!TextUtils.isEmpty(cityName)) {
                    areaPath = areaPath + "-" + cityName;
                }
                if (!TextUtils.isEmpty(areaName)) {
                    areaPath = areaPath + "-" + areaName;
                }
                if (TextUtils.isEmpty(areaPath)) {
                    Toast.makeText(context, "请选择区域", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Both branches send the same keys: provinceId, cityId, region and areaStr; a
                // level that was not chosen sends id 0.
                if (mode == 1) {
                    // mode 1 needs context to be an Activity, because of the cast before
                    // setResult.
                    Intent intent = new Intent();
                    intent.putExtra("provinceId", provinceId);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("region", regionId);
                    intent.putExtra("areaStr", areaPath);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("provinceId", provinceId);
                    bundle.putInt("cityId", cityId);
                    bundle.putInt("region", regionId);
                    bundle.putString("areaStr", areaPath);
                    // Opens the province info route with the selection as extras.
                    ARouter.getInstance().build("/performance/query/ProvinceInfoActivity").with(bundle).navigation();
                }
                // Runs after either branch, so the picker closes once a non-empty path has been
                // sent.
                finishActivity();
                break;
            // Back closes the screen without sending any selection.
            case R.id.iv_back:
                finishActivity();
                break;
            default:
                break;
        }
    }
}
