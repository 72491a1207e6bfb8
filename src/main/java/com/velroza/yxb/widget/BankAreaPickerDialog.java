/*
 * Shows a bottom-anchored dialog where the user picks a bank location level by level (province,
 * then city, optionally area) from lists fetched through EnterpriseApi. The constructor builds the
 * window and at once requests provinces. Each row tap calls loadCities, whose callback passes a
 * mode to updateList naming which level to show. All levels share one locations list and one
 * adapter, and currentLevel records what the list holds. Tab clicks reload a level with modes 3 to
 * 5 and slide a red indicator whose width and offset come from tab text length times 14sp plus
 * 20dp per preceding tab.
 */
package com.velroza.yxb.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.BankCityInfo;
import com.velroza.yxb.bean.http.BankLocationInfo;
import com.velroza.yxb.bean.http.BankProvinceInfo;
import com.velroza.yxb.biz.cash.adapter.BankLocationAdapter;
import com.velroza.yxb.biz.tibao.data.EnterpriseApi;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.sollavex.kkmy.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开户行地区选择器
 *
 */
public class BankAreaPickerDialog implements View.OnClickListener {
    private Dialog dialog;
    private Context context;
    private BaseViewModel host;
    private ImageButton cancelButton;
    private TextView provinceText, cityText, areaText;
    /**
     * provinceCode and cityCode are the trimmed, parsed codes of the last tapped province and city
     * rows. cityCode is also the parent code sent when the area tab reloads its list.
     */
    private int screenHeight, screenWidth, provinceCode, cityCode;
    private ImageView indicatorImage;
    /**
     * useCityCode picks the parent code the city tab reloads with: cityCode when true,
     * provinceCode when false, which is its default. needsAnimation is set by each onClick branch
     * and read by the shared animation block that follows.
     */
    private boolean useCityCode, needsAnimation;
    private BankLocationAdapter adapter;
    private ListView addressList;
    /**
     * Backing data for the adapter, which is constructed with this same instance. updateList
     * always refills it with clear and addAll and then calls notifyDataSetChanged.
     */
    private ArrayList<BankLocationInfo> locations;
    /**
     * X translations in pixels used as the from and to values of the indicator's
     * TranslateAnimation.
     */
    private int indicatorOffsetStart, indicatorOffsetEnd;
    private EnterpriseApi bankInfoService;


    // 当前级别 0:省 1:市 2:区
    private int currentLevel = 0;
    /**
     * List positions of the chosen rows, with -1 meaning none. They restore the highlight and
     * scroll position when a tab sends the user back to that level.
     */
    private int selectedProvincePosition = -1, selectedCityPosition = -1,
            selectedAreaPosition = -1;
    /**
     * Tab text length times spToPx(14). If spToPx(14) returns 42, the three-character "请选择" gives
     * 3 × 42 = 126 px.
     */
    int indicatorWidth;
    /**
     * Gap in dp added once per tab that lies to the left of the target tab when offsets are
     * computed.
     */
    int tabPadding = 20;

    private OnAddressSelectListener selectListener;

    /**
     * Rebuilt for every transition. setFillAfter keeps the indicator at the animation's end point,
     * and that is what actually places it, because the layout params only change its width and
     * height.
     */
    private Animation indicatorAnimation = null;

    /**
     * The order matters. Screen metrics must load before initViews, which sizes the window from
     * screenHeight. locations and bankInfoService must exist first, because initListeners builds
     * the adapter from locations and loadProvinces calls the service.
     */
    public BankAreaPickerDialog(Context context, BaseViewModel host) {
        this.context = context;
        this.host = host;
        loadScreenMetrics(context);
        dialog = new Dialog(context, R.style.AreaDialog);
        locations = new ArrayList<BankLocationInfo>();
        bankInfoService = new EnterpriseApi();
        initViews();
    }

    /**
     * With a listener set, tapping a city ends the pick and closes the dialog. With none, the city
     * tap loads that city's areas instead.
     */
    public void setSelectListener(OnAddressSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void initViews() {
        dialog.setContentView(R.layout.list_dialog);
        provinceText = (TextView) dialog.findViewById(R.id.province_text);
        cityText = (TextView) dialog.findViewById(R.id.city_text);
        areaText = (TextView) dialog.findViewById(R.id.area_text);
        indicatorImage = (ImageView) dialog.findViewById(R.id.imagetab);
        addressList = (ListView) dialog.findViewById(R.id.address_list);
        cancelButton = (ImageButton) dialog.findViewById(R.id.cancel_btn);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        dialogWindow.setWindowAnimations(R.style.shareAnimation);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window takes two thirds of the display height: on a 1920 px tall screen, 1920 * 2 /
        // 3 = 1280 px.
        p.height = screenHeight * 2 / 3;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        initListeners();
        // At level 0 this sizes the indicator to the province tab and applies a zero translation.
        updateIndicator();
    }

    /**
     * Places the indicator under the tab for currentLevel with a start equal to its end, so it
     * jumps rather than slides. For level 2 with 42 px per character, 60 px of padding and
     * three-character province and city names, the offset is 126 + 126 + 120 = 372 px.
     */
    public void updateIndicator() {
        switch (currentLevel) {
            case 0:
                indicatorWidth = provinceText.length()
                        * ScreenUtils.spToPx(context, 14.0F);
                ViewGroup.LayoutParams layoutParams = indicatorImage
                        .getLayoutParams();
                layoutParams.width = indicatorWidth;
                layoutParams.height = 10;
                indicatorImage.setLayoutParams(layoutParams);
                indicatorAnimation = new TranslateAnimation(0, 0, 0, 0);
                break;

            case 1:
                indicatorWidth = cityText.length()
                        * ScreenUtils.spToPx(context, 14.0F);

                ViewGroup.LayoutParams layoutParams3 = indicatorImage
                        .getLayoutParams();
                layoutParams3.width = indicatorWidth;
                layoutParams3.height = 10;
                indicatorImage.setLayoutParams(layoutParams3);
                indicatorOffsetStart = provinceText.length()
                        * ScreenUtils.spToPx(context, 14.0F)
                        + ScreenUtils.dpToPx(context, tabPadding);
                indicatorAnimation = new TranslateAnimation(
                        indicatorOffsetStart, indicatorOffsetStart, 0, 0);
                break;
            case 2:
                indicatorWidth = areaText.length()
                        * ScreenUtils.spToPx(context, 14.0F);

                ViewGroup.LayoutParams layoutParams2 = indicatorImage
                        .getLayoutParams();
                layoutParams2.width = indicatorWidth;
                layoutParams2.height = 10;
                indicatorImage.setLayoutParams(layoutParams2);
                indicatorOffsetStart = provinceText.length()
                        * ScreenUtils.spToPx(context, 14.0F)
                        + cityText.length() * ScreenUtils.spToPx(context, 14.0F)
                        + ScreenUtils.dpToPx(context, tabPadding) * 2;
                indicatorAnimation = new TranslateAnimation(
                        indicatorOffsetStart, indicatorOffsetStart, 0, 0);
                break;

            default:
                break;
        }
        indicatorAnimation.setFillAfter(true);
        indicatorAnimation.setDuration(300L);
        indicatorImage.startAnimation(indicatorAnimation);
        // A color resource is used as the image, so the indicator shows as a solid bar of the
        // sized width and 10 px height.
        indicatorImage.setImageResource(R.color.deep_red);
    }


    /**
     * The DisplayMetrics created here is replaced at once by the application context's own
     * metrics, so the sizes are the full display in pixels.
     */
    private void loadScreenMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics = context.getApplicationContext().getResources()
                .getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * The adapter is bound before loadProvinces because that request completes asynchronously and
     * its callback, updateList mode 0, notifies this adapter.
     */
    private void initListeners() {

        adapter = new BankLocationAdapter(context, locations);
        addressList.setAdapter(adapter);
        addressList.setSelection(0);
        loadProvinces(0, 0);
        indicatorWidth = provinceText.length() * ScreenUtils.spToPx(context, 14.0F);
        ViewGroup.LayoutParams layoutParams = indicatorImage
                .getLayoutParams();
        layoutParams.width = indicatorWidth;
        layoutParams.height = 10;
        indicatorImage.setLayoutParams(layoutParams);

        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        areaText.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Only levels 0 and 1 respond to taps. At level 2 the switch falls to default and
                // a tapped area row changes nothing.
                switch (currentLevel) {
                    case 0:
                        // 选中省
                        provinceText
                                .setText(locations.get(position).getLocationName());
                        // A location code that is not an integer after trimming makes parseInt
                        // throw NumberFormatException.
                        provinceCode = Integer.parseInt((locations.get(position).getLocationCode()).trim());

                        // 同一个省时显示区的标签，否则隐藏
                        if (selectedProvincePosition != position)
                            areaText.setVisibility(View.GONE);
                        else
                            areaText.setVisibility(View.VISIBLE);

                        // The tapped position travels through loadCities to updateList, where mode
                        // 1 stores it as selectedProvincePosition.
                        loadCities(provinceCode, position, 1);
                        break;
                    case 1:
                        // 选中市
                        cityText.setText(locations.get(position).getLocationName());
                        cityCode = Integer.parseInt((locations.get(position).getLocationCode()).trim());
                        selectedCityPosition = position;
                        // The address is the province and city names joined with no separator, so
                        // "广东省" and "广州市" give "广东省广州市". The dialog then closes without reaching
                        // the area level.
                        if (selectListener != null) {
                            String address = provinceText.getText().toString()
                                    + cityText.getText().toString();
                            selectListener.onAddressSelected(provinceCode, cityCode,
                                    address);
                            dialog.dismiss();
                        } else {
                            // Areas come from the same city endpoint, with the city code as parent
                            // and mode 2 telling updateList to show them as the third level.
                            loadCities(cityCode, position, 2);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }


    /**
     * mode chooses the transition: 0 shows the first province list; 1 and 2 move forward to cities
     * and areas; 3, 4 and 5 return to provinces, cities and areas from tab clicks. parentId is a
     * list position, not a location code, and only mode 1 stores it.
     */
    private void updateList(List<BankLocationInfo> locations, int parentId,
                            int mode) {
        switch (mode) {
            case 0:
                // 初始加载全部省
                this.locations.clear();
                this.locations.addAll(locations);
                adapter.notifyDataSetChanged();
                addressList.setSelection(0);
                break;
            case 1:
                // 选中省 更新市列表
                selectedProvincePosition = parentId;
                // A new province's city list makes the old city position meaningless, so it is
                // cleared.
                selectedCityPosition = -1;

                // With no cities the list keeps its entries, the level stays where it was, and
                // the indicator is not moved by this call.
                if (locations != null && locations.size() != 0) {
                    this.locations.clear();
                    this.locations.addAll(locations);
                    adapter.notifyDataSetChanged();
                    // -1 clears the adapter's highlighted row, since nothing is chosen yet at the
                    // new level.
                    adapter.setSelectedPosition(-1);
                    addressList.setSelection(0);

                    cityText.setVisibility(View.VISIBLE);

                    provinceText.setTextColor(context.getResources().getColor(
                            R.color.text_color));
                    cityText.setTextColor(context.getResources().getColor(
                            R.color.deep_red));
                    areaText.setTextColor(context.getResources().getColor(
                            R.color.text_color));
                    cityText.setText("请选择");
                    // 设定当前的级别为具体市级别
                    currentLevel = 1;

                    // Measured after the tab text became "请选择", so the width fits the
                    // three-character placeholder rather than a previous city name.
                    indicatorWidth = cityText.length() * ScreenUtils.spToPx(context, 14.0F);
                    ViewGroup.LayoutParams layoutParams = indicatorImage
                            .getLayoutParams();
                    layoutParams.width = indicatorWidth;
                    layoutParams.height = 10;
                    indicatorImage.setLayoutParams(layoutParams);
                    indicatorOffsetStart = provinceText.length()
                            * ScreenUtils.spToPx(context, 14.0F)
                            + ScreenUtils.dpToPx(context, tabPadding);
                    // Slides from x = 0, under the province tab, to the city tab's offset.
                    indicatorAnimation = new TranslateAnimation(0,
                            indicatorOffsetStart, 0, 0);
                    needsAnimation = true;
                }
                if (needsAnimation) {
                    indicatorAnimation.setFillAfter(true);
                    indicatorAnimation.setDuration(300L);
                    indicatorImage.startAnimation(indicatorAnimation);
                }

                break;
            case 2:
                // 选中市 更新区列表
                if (locations == null || locations.size() == 0)
                    break;

                this.locations.clear();
                this.locations.addAll(locations);
                adapter.notifyDataSetChanged();
                adapter.setSelectedPosition(-1);
                addressList.setSelection(0);

                areaText.setVisibility(View.VISIBLE);

                provinceText.setTextColor(context.getResources().getColor(
                        R.color.text_color));
                cityText.setTextColor(context.getResources().getColor(
                        R.color.text_color));
                areaText.setTextColor(context.getResources().getColor(
                        R.color.deep_red));
                areaText.setText("请选择");

                // 设定当前的级别为具体区级别
                currentLevel = 2;

                indicatorWidth = areaText.length() * ScreenUtils.spToPx(context, 14.0F);
                ViewGroup.LayoutParams layoutParams2 = indicatorImage
                        .getLayoutParams();
                layoutParams2.width = indicatorWidth;
                layoutParams2.height = 10;
                indicatorImage.setLayoutParams(layoutParams2);
                // Start is the city tab's offset and end is the area tab's offset, so the
                // indicator slides one tab to the right.
                indicatorOffsetStart = provinceText.length()
                        * ScreenUtils.spToPx(context, 14.0F)
                        + ScreenUtils.dpToPx(context, tabPadding);
                indicatorOffsetEnd = provinceText.length()
                        * ScreenUtils.spToPx(context, 14.0F)
                        + cityText.length() * ScreenUtils.spToPx(context, 14.0F)
                        + ScreenUtils.dpToPx(context, tabPadding) * 2;
                indicatorAnimation = new TranslateAnimation(indicatorOffsetStart,
                        indicatorOffsetEnd, 0, 0);

                needsAnimation = true;
                // needsAnimation was just set true, so this block always runs in mode 2.
                if (needsAnimation) {
                    indicatorAnimation.setFillAfter(true);
                    indicatorAnimation.setDuration(300L);
                    indicatorImage.startAnimation(indicatorAnimation);
                }

                break;
            case 3:
                // 返回全部省
                this.locations.clear();
                this.locations.addAll(locations);
                adapter.notifyDataSetChanged();
                // Highlights the previously chosen province in the fresh list. A value of -1
                // leaves no row highlighted.
                adapter.setSelectedPosition(selectedProvincePosition);
                // Zero and -1 both scroll to the top, so "none chosen" needs no separate case.
                if (selectedProvincePosition <= 0) {
                    addressList.setSelection(0);
                } else {
                    addressList.setSelection(selectedProvincePosition);
                }
                // 级别为从全部省选市的阶段
                currentLevel = 0;
                // At this level the province tab turns white while the other two use the normal
                // text color.
                provinceText.setTextColor(context.getResources().getColor(
                        R.color.white));
                cityText.setTextColor(context.getResources().getColor(
                        R.color.text_color));
                areaText.setTextColor(context.getResources().getColor(
                        R.color.text_color));

                break;
            case 4:
                // 返回某省的全部市
                this.locations.clear();
                this.locations.addAll(locations);
                adapter.notifyDataSetChanged();

                // selectedCityPosition may be -1 when mode 1 has just reset it, and then no row is
                // highlighted.
                adapter.setSelectedPosition(selectedCityPosition);
                if (selectedCityPosition <= 0) {
                    addressList.setSelection(0);
                } else {
                    addressList.setSelection(selectedCityPosition);
                }
                // 级别为从市选区的阶段
                currentLevel = 1;
                provinceText.setTextColor(context.getResources().getColor(
                        R.color.text_color));
                cityText.setTextColor(context.getResources().getColor(
                        R.color.deep_red));
                areaText.setTextColor(context.getResources().getColor(
                        R.color.text_color));
                break;

            case 5:
                // 返回某省某市全部区
                this.locations.clear();
                this.locations.addAll(locations);
                adapter.notifyDataSetChanged();

                // selectedAreaPosition keeps its initial -1 because no tap handler stores an area
                // position, so this case highlights nothing and scrolls to the top.
                adapter.setSelectedPosition(selectedAreaPosition);
                if (selectedAreaPosition <= 0) {
                    addressList.setSelection(0);
                } else {
                    addressList.setSelection(selectedAreaPosition);
                }
                // 级别为区
                currentLevel = 2;
                provinceText.setTextColor(context.getResources().getColor(
                        R.color.text_color));
                cityText.setTextColor(context.getResources().getColor(
                        R.color.text_color));
                areaText.setTextColor(context.getResources().getColor(
                        R.color.deep_red));

                break;

            default:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * parentId is not sent to the server and only passes through to updateList. A null result is
     * dropped, so the list keeps its current entries. Errors go through the base observer first
     * and then show the message as a toast.
     */
    private void loadProvinces(final int parentId, final int mode) {
        // A new list for each call, filled inside the callback and then copied into locations by
        // updateList.
        final List<BankLocationInfo> items = new ArrayList<BankLocationInfo>();
        bankInfoService.loadBankProvinces(new BaseObserver<List<BankProvinceInfo>>(host) {
            @Override
            public void onSuccess(List<BankProvinceInfo> bankProvinceInfoList) {
                if (bankProvinceInfoList != null) {
                    items.clear();
                    for (BankProvinceInfo bankProvinceInfo : bankProvinceInfoList) {
                        BankLocationInfo bankLocationInfo = new BankLocationInfo();
                        bankLocationInfo.setLocationName(bankProvinceInfo.getProvinceName());
                        bankLocationInfo.setLocationCode(bankProvinceInfo.getProvinceCode());
                        items.add(bankLocationInfo);

                    }
                    updateList(items, parentId, mode);
                }
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * parentId is the code sent to the server, and pos is passed on as updateList's parentId.
     * Cities and areas use this one endpoint, and mode decides which level the result fills.
     */
    private void loadCities(final int parentId, final int pos, final int mode) {
        final List<BankLocationInfo> items = new ArrayList<BankLocationInfo>();
        bankInfoService.loadBankCities(parentId, new BaseObserver<List<BankCityInfo>>(host) {
            @Override
            public void onSuccess(List<BankCityInfo> bankCityInfoList) {
                if (bankCityInfoList != null) {
                    items.clear();
                    for (BankCityInfo bankCityInfo : bankCityInfoList) {
                        BankLocationInfo bankLocationInfo = new BankLocationInfo();
                        bankLocationInfo.setLocationName(bankCityInfo.getCityName());
                        bankLocationInfo.setLocationCode(bankCityInfo.getCityCode());
                        items.add(bankLocationInfo);

                    }
                    updateList(items, pos, mode);
                }
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * fullAdress receives the province name followed directly by the city name.
     */
    public interface OnAddressSelectListener {
        public void onAddressSelected(int provinceCode, int cityCode,
                                      String fullAdress);
    }

    /**
     * Each tab branch first builds an animation based on the level currently shown, then requests
     * that tab's list. The shared block at the end starts the animation at once, while the list
     * reload finishes asynchronously.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_text:
                switch (currentLevel) {
                    case 0:
                        indicatorWidth = areaText.length()
                                * ScreenUtils.spToPx(context, 14.0F);

                        ViewGroup.LayoutParams layoutParams3 = indicatorImage
                                .getLayoutParams();
                        layoutParams3.width = indicatorWidth;
                        layoutParams3.height = 10;
                        indicatorImage.setLayoutParams(layoutParams3);
                        indicatorOffsetStart = provinceText.length()
                                * ScreenUtils.spToPx(context, 14.0F)
                                + cityText.length()
                                * ScreenUtils.spToPx(context, 14.0F)
                                + ScreenUtils.dpToPx(context, tabPadding) * 2;
                        indicatorAnimation = new TranslateAnimation(0,
                                indicatorOffsetStart, 0, 0);
                        needsAnimation = true;
                        break;
                    case 1:
                        indicatorWidth = areaText.length()
                                * ScreenUtils.spToPx(context, 14.0F);

                        ViewGroup.LayoutParams layoutParams2 = indicatorImage
                                .getLayoutParams();
                        layoutParams2.width = indicatorWidth;
                        layoutParams2.height = 10;
                        indicatorImage.setLayoutParams(layoutParams2);
                        indicatorOffsetStart = provinceText.length()
                                * ScreenUtils.spToPx(context, 14.0F)
                                + ScreenUtils.dpToPx(context, tabPadding);
                        indicatorOffsetEnd = provinceText.length()
                                * ScreenUtils.spToPx(context, 14.0F)
                                + cityText.length()
                                * ScreenUtils.spToPx(context, 14.0F)
                                + ScreenUtils.dpToPx(context, tabPadding) * 2;
                        indicatorAnimation = new TranslateAnimation(
                                indicatorOffsetStart, indicatorOffsetEnd, 0, 0);
                        needsAnimation = true;
                        break;
                    default:
                        needsAnimation = false;
                        break;
                }
                // refresh address list by level
                loadCities(cityCode, selectedAreaPosition, 5);
                break;
            case R.id.city_text:
                switch (currentLevel) {
                    case 0:
                        indicatorWidth = cityText.length()
                                * ScreenUtils.spToPx(context, 14.0F);

                        ViewGroup.LayoutParams layoutParams2 = indicatorImage
                                .getLayoutParams();
                        layoutParams2.width = indicatorWidth;
                        layoutParams2.height = 10;
                        indicatorImage.setLayoutParams(layoutParams2);
                        indicatorOffsetStart = provinceText.length()
                                * ScreenUtils.spToPx(context, 14.0F)
                                + ScreenUtils.dpToPx(context, tabPadding);
                        indicatorAnimation = new TranslateAnimation(0,
                                indicatorOffsetStart, 0, 0);
                        needsAnimation = true;
                        break;
                    case 2:
                        indicatorWidth = cityText.length()
                                * ScreenUtils.spToPx(context, 14.0F);

                        ViewGroup.LayoutParams layoutParams = indicatorImage
                                .getLayoutParams();
                        layoutParams.width = indicatorWidth;
                        layoutParams.height = 10;
                        indicatorImage.setLayoutParams(layoutParams);
                        indicatorOffsetStart = provinceText.length()
                                * ScreenUtils.spToPx(context, 14.0F)
                                + ScreenUtils.dpToPx(context, tabPadding);
                        // indicatorWidth here already holds the city tab's width, so this end
                        // point matches the area tab's offset.
                        indicatorOffsetEnd = provinceText.length()
                                * ScreenUtils.spToPx(context, 14.0F) + indicatorWidth
                                + ScreenUtils.dpToPx(context, tabPadding) * 2;
                        // Runs from the area offset back to the city offset, sliding the indicator
                        // one tab to the left.
                        indicatorAnimation = new TranslateAnimation(
                                indicatorOffsetEnd, indicatorOffsetStart, 0, 0);
                        needsAnimation = true;
                        break;
                    default:
                        needsAnimation = false;
                        break;
                }
                // useCityCode is false unless set elsewhere, so by default the city list is
                // reloaded under provinceCode.
                if (useCityCode) {
                    // refresh address list by level
                    loadCities(cityCode, selectedCityPosition, 4);
                } else {
                    // refresh address list by level
                    loadCities(provinceCode, selectedCityPosition, 4);
                }
                break;

            case R.id.cancel_btn:
                dialog.dismiss();
                break;
            case R.id.province_text:
                switch (currentLevel) {
                    case 1:
                        indicatorWidth = provinceText.length()
                                * ScreenUtils.spToPx(context, 14.0F);

                        ViewGroup.LayoutParams layoutParams = indicatorImage
                                .getLayoutParams();
                        layoutParams.width = indicatorWidth;
                        layoutParams.height = 10;
                        indicatorImage.setLayoutParams(layoutParams);
                        // The city tab's offset, which is also where the indicator ends in mode 1.
                        // The animation runs from there back to 0.
                        indicatorOffsetStart = indicatorWidth
                                + ScreenUtils.dpToPx(context, tabPadding);
                        indicatorAnimation = new TranslateAnimation(
                                indicatorOffsetStart, 0, 0, 0);
                        needsAnimation = true;
                        break;
                    case 2:
                        indicatorWidth = provinceText.length()
                                * ScreenUtils.spToPx(context, 14.0F);
                        ViewGroup.LayoutParams layoutParams2 = indicatorImage
                                .getLayoutParams();
                        layoutParams2.width = indicatorWidth;
                        layoutParams2.height = 10;
                        indicatorImage.setLayoutParams(layoutParams2);
                        indicatorOffsetStart = indicatorWidth
                                + cityText.length()
                                * ScreenUtils.spToPx(context, 14.0F)
                                + ScreenUtils.dpToPx(context, tabPadding) * 2;
                        indicatorAnimation = new TranslateAnimation(
                                indicatorOffsetStart, 0, 0, 0);
                        needsAnimation = true;
                        break;
                    default:
                        needsAnimation = false;
                        break;
                }
                // refresh address list by level
                loadProvinces(selectedProvincePosition, 3);
                break;
            default:
                needsAnimation = false;
                break;
        }
        if (needsAnimation) {
            indicatorAnimation.setFillAfter(true);
            indicatorAnimation.setDuration(300L);
            indicatorImage.startAnimation(indicatorAnimation);
        }
    }

    public void show() {
        dialog.show();
    }
}
