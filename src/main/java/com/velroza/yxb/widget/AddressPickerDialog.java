/*
 * Shows a bottom dialog in which the user drills down from provinces to cities to districts, each
 * level fetched from EnterpriseApi.loadCityList by parent id. Every item tap or tab tap calls
 * requestCities, whose callback passes the list and a mode number to showItems; the mode decides
 * whether the list is replaced, which tab gets the highlight colour and where the underline bar
 * goes. The fields currentTab, the three chosen positions and ids, and the shared
 * indicatorAnimation and animate pair carry state between these calls. A final district tap, or a
 * city with no districts, reports ids and joined names to the chosen-address listener and
 * dismisses the dialog.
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
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.biz.cash.adapter.AreaListAdapter;
import com.velroza.yxb.biz.tibao.data.EnterpriseApi;
import com.sollavex.kkmy.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the three tab labels and the cancel button; list item taps go
 * to a separate anonymous listener set up in initListView.
 */
public class AddressPickerDialog implements View.OnClickListener {

    /**
     * Callback for a two-level pick: when set, a city tap ends the dialog and reports the province
     * id, the city id and the two names joined with no separator, instead of loading districts.
     */
    public interface AddressSelectedListener {
        void onAddressSelected(int i, int i2, String str);
    }

    private TextView provinceText; // 省
    private TextView cityText; // 城市
    private TextView areaText; // 区县
    private ImageView indicatorImage;
    private Context context;
    private ArrayList<CityInfo> items;
    private EnterpriseApi areaService;

    private ListView addressList;

    private Dialog dialog;
    /**
     * Parent id used to request the top level; the requestCities javadoc says 0 asks for
     * provinces, and the shown code only ever assigns 0 to it.
     */
    private int provinceIndex = 0;

    private ImageButton cancelButton;
    /**
     * Active tab: 0 province, 1 city, 2 district. It is assigned only inside showItems, so it
     * follows what the list actually shows rather than the tab that was tapped.
     */
    private int currentTab = 0;

    private AddressSelectionCallbacks.AddressChosenListener listener;

    private AddressSelectedListener selectionListener;

    private AreaListAdapter adapter;
    /**
     * Ids of the chosen province, city and district; they are reported to the listener and used as
     * parent ids when requesting the next level.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * List indexes of the chosen province, city and district, where -1 means nothing chosen yet;
     * they re-highlight and scroll to the earlier choice when the user taps back to a tab.
     */
    private int provincePosition = -1;
    private int cityPosition = -1;
    private int areaPosition = -1;
    /**
     * Selects the parent id the city tab reloads with; it starts false, so the city list is
     * fetched as children of provinceId.
     */
    private boolean useCityId;
    /**
     * Parsed from each chosen item's code string after trimming whitespace.
     */
    private int provinceCode;
    private int cityCode;
    private int areaCode;
    /**
     * Screen size in pixels, read once in the constructor.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Width in pixels of the underline bar: the selected tab's character count times the value
     * ScreenUtils.sp2px(context, 14) returns.
     */
    int indicatorWidth;
    /**
     * Start and end x offsets in pixels for the bar's TranslateAnimation, both measured from the
     * left edge of the province tab.
     */
    private int indicatorOffset;
    private int indicatorOffsetEnd;
    /**
     * Gap between adjacent tabs in dp; it is added once for each tab the bar moves past.
     */
    int tabPaddingDp = 20;
    /**
     * Set by a handler once it has built a new indicatorAnimation that the shared start code at
     * its end should run.
     */
    private boolean animate;
    private Animation indicatorAnimation = null;
    /**
     * Passed to every BaseObserver, so each network request is made through this view model.
     */
    private BaseViewModel requestManager;

    /**
     * Order matters: the screen size must be read before initViews sizes the window, and the
     * dialog, item list and EnterpriseApi must exist first, because initListView binds items to
     * the adapter and immediately calls requestCities.
     */
    public AddressPickerDialog(Context context, BaseViewModel baseViewModel) {
        this.context = context;
        requestManager = baseViewModel;
        readScreenSize(this.context);
        dialog = new Dialog(context, R.style.AreaDialog);
        items = new ArrayList<CityInfo>();
        areaService = new EnterpriseApi();
        initViews();
    }

    public void setListener(AddressSelectionCallbacks.AddressChosenListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the views of R.layout.list_dialog and anchors the window to the bottom at full width
     * and two thirds of the screen height (a 1920 px screen gives 1280 px). It then wires the list
     * and places the bar under the province tab.
     */
    private void initViews() {
        dialog.setContentView(R.layout.list_dialog);
        provinceText = (TextView) dialog.findViewById(R.id.province_text);
        cityText = (TextView) dialog.findViewById(R.id.city_text);
        areaText = (TextView) dialog.findViewById(R.id.area_text);
        indicatorImage = (ImageView) dialog.findViewById(R.id.imagetab);

        addressList = (ListView) dialog.findViewById(R.id.address_list);
        cancelButton = (ImageButton) dialog.findViewById(R.id.cancel_btn);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.shareAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = screenHeight * 2 / 3;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);

        initListView();

        updateIndicator();
    }

    /**
     * Snaps the bar under the tab in currentTab. The TranslateAnimation starts and ends at the
     * same offset, so the bar jumps there without sliding. Example for tab 1: a 3-character
     * province label, a 42 px text unit and a 60 px gap put the bar at 3*42+60 = 186 px.
     * setFillAfter holds the bar there after 300 ms, and the deep_red colour fills it.
     */
    public void updateIndicator() {
        switch (currentTab) {
            case 0:
                indicatorWidth = provinceText.length() * ScreenUtils.sp2px(context, 14);
                ViewGroup.LayoutParams params0 = indicatorImage.getLayoutParams();
                params0.width = indicatorWidth;
                params0.height = 10;
                indicatorImage.setLayoutParams(params0);
                indicatorAnimation = new TranslateAnimation(0, 0, 0, 0);
                break;
            case 1:
                indicatorWidth = cityText.length() * ScreenUtils.sp2px(context, 14);
                ViewGroup.LayoutParams params1 = indicatorImage.getLayoutParams();
                params1.width = indicatorWidth;
                params1.height = 10;
                indicatorImage.setLayoutParams(params1);
                indicatorOffset = provinceText.length() * ScreenUtils.sp2px(context, 14) + ScreenUtils.dip2px(context, tabPaddingDp);
                indicatorAnimation = new TranslateAnimation(indicatorOffset, indicatorOffset, 0, 0);
                break;
            case 2:
                indicatorWidth = areaText.length() * ScreenUtils.sp2px(context, 14);
                ViewGroup.LayoutParams params2 = indicatorImage.getLayoutParams();
                params2.width = indicatorWidth;
                params2.height = 10;
                indicatorImage.setLayoutParams(params2);
                // Tab 2 is past both earlier labels and two gaps; with the numbers above and a
                // 2-character city label this is 126+84+120 = 330 px.
                indicatorOffset = provinceText.length() * ScreenUtils.sp2px(context, 14) + cityText.length()
                        * ScreenUtils.sp2px(context, 14) + ScreenUtils.dip2px(context, tabPaddingDp) * 2;

                indicatorAnimation = new TranslateAnimation(indicatorOffset, indicatorOffset, 0, 0);
                break;
            default:
                break;
        }
        indicatorAnimation.setFillAfter(true);
        indicatorAnimation.setDuration(300);
        indicatorImage.startAnimation(indicatorAnimation);
        indicatorImage.setImageResource(R.color.deep_red);
    }

    /**
     * Reads the display size in pixels from the application context's resources; the newly made
     * DisplayMetrics is replaced by the one returned.
     */
    private void readScreenSize(Context context) {

        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Binds the shared items list to the adapter once, so later showItems calls only change items
     * and notify the adapter.
     */
    private void initListView() {
        adapter = new AreaListAdapter(context, items);
        addressList.setAdapter(adapter);
        addressList.setSelection(0);

        // Mode 0 fills the list and scrolls to the top without changing tabs, colours or the bar.
        requestCities(provinceIndex, 0, 0);

        indicatorWidth = provinceText.length() * ScreenUtils.sp2px(context, 14);
        ViewGroup.LayoutParams params2 = indicatorImage.getLayoutParams();
        params2.width = indicatorWidth;
        params2.height = 10;
        indicatorImage.setLayoutParams(params2);

        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        areaText.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Item taps are routed by currentTab. Each branch records the tapped item's name, id and
        // code, then either loads the next level or finishes.
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                switch (currentTab) {
                    case 0:

                        provinceText.setText(items.get(arg2).getlName());
                        provinceId = items.get(arg2).getlId();
                        // A code that is not a whole number after trimming makes Integer.parseInt
                        // throw NumberFormatException.
                        provinceCode = Integer.parseInt(items.get(arg2).getlCode().trim());

                        // provincePosition still holds the earlier province, because it changes
                        // only when the city list arrives. Picking the same province again keeps
                        // the district tab visible; a different province hides it until a new city
                        // is chosen.
                        if (provincePosition != arg2) {
                            areaText.setVisibility(View.GONE);
                        } else {
                            areaText.setVisibility(View.VISIBLE);
                        }

                        // Loads the cities under this province; mode 1 switches the list to them
                        // and slides the bar to the city tab.
                        requestCities(provinceId, arg2, 1);
                        break;
                    case 1:
                        cityText.setText(items.get(arg2).getlName());
                        cityId = items.get(arg2).getlId();
                        cityCode = Integer.parseInt(items.get(arg2).getlCode().trim());
                        cityPosition = arg2;

                        // With the two-level callback set, the dialog ends at the city. Otherwise
                        // the districts of this city are requested with mode 2.
                        if (null != selectionListener) {
                            String str = provinceText.getText().toString() + cityText.getText().toString();
                            selectionListener.onAddressSelected(provinceId, cityId, str);
                            dialog.dismiss();
                        } else {
                            requestCities(cityId, arg2, 2);
                        }
                        break;
                    case 2:
                        // Final level: the district tab gets the highlight colour, the bar is
                        // resized to the district name, and the adapter marks the tapped row.
                        areaText.setVisibility(View.VISIBLE);

                        provinceText.setTextColor(context.getResources().getColor(R.color.text_color));
                        cityText.setTextColor(context.getResources().getColor(R.color.text_color));
                        areaText.setTextColor(context.getResources().getColor(R.color.deep_red));

                        areaText.setText(items.get(arg2).getlName());
                        areaId = items.get(arg2).getlId();
                        areaCode = Integer.parseInt(items.get(arg2).getlCode().trim());
                        areaPosition = arg2;

                        indicatorWidth = areaText.length() * ScreenUtils.sp2px(context, 14);
                        ViewGroup.LayoutParams params = indicatorImage.getLayoutParams();
                        params.width = indicatorWidth;
                        params.height = 10;
                        indicatorImage.setLayoutParams(params);
                        adapter.notifyDataSetChanged();
                        adapter.setSelectedPosition(areaPosition);
                        addressList.setSelection(areaPosition);

                        animate = false;

                        // Reports all three ids and the three names joined by single spaces, for
                        // example "A B C".
                        if (null != listener) {
                            String addressStr = provinceText.getText().toString() + " "
                                    + cityText.getText().toString() + " " + items.get(arg2).getlName();
                            listener.onAddressChosen(provinceId, cityId, areaId, addressStr);
                        }

                        if (animate) {
                            indicatorAnimation.setFillAfter(true);
                            indicatorAnimation.setDuration(300);
                            indicatorImage.startAnimation(indicatorAnimation);
                        }
                        dialog.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * A tab tap reloads that tab's level. Coming from another tab, it also builds an animation
     * from the bar's current offset to the target; tapping the active tab only reloads. showItems
     * modes 3 to 5 then restore the earlier highlight and set currentTab.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.province_text:
                if (currentTab == 1) {

                    indicatorWidth = provinceText.length() * ScreenUtils.sp2px(context, 14);
                    ViewGroup.LayoutParams params = indicatorImage.getLayoutParams();
                    params.width = indicatorWidth;
                    params.height = 10;
                    indicatorImage.setLayoutParams(params);

                    // Back from the city tab: the bar starts at the province width plus one gap
                    // and ends at 0.
                    indicatorOffset = indicatorWidth + ScreenUtils.dip2px(context, tabPaddingDp);
                    indicatorAnimation = new TranslateAnimation(indicatorOffset, 0, 0, 0);
                    animate = true;
                } else if (currentTab == 2) {
                    indicatorWidth = provinceText.length() * ScreenUtils.sp2px(context, 14);
                    ViewGroup.LayoutParams params1 = indicatorImage.getLayoutParams();
                    params1.width = indicatorWidth;
                    params1.height = 10;
                    indicatorImage.setLayoutParams(params1);

                    // Back from the district tab: the bar starts past both labels and two gaps.
                    indicatorOffset = indicatorWidth + cityText.length() * ScreenUtils.sp2px(context, 14)
                            + ScreenUtils.dip2px(context, tabPaddingDp) * 2;
                    indicatorAnimation = new TranslateAnimation(indicatorOffset, 0, 0, 0);
                    animate = true;
                } else {
                    animate = false;
                }
                provinceIndex = 0;

                // Parent id 0 reloads the provinces; mode 3 re-highlights provincePosition.
                requestCities(provinceIndex, provincePosition, 3);
                break;
            case R.id.city_text:
                if (currentTab == 0) {
                    indicatorWidth = cityText.length() * ScreenUtils.sp2px(context, 14);
                    ViewGroup.LayoutParams params1 = indicatorImage.getLayoutParams();
                    params1.width = indicatorWidth;
                    params1.height = 10;
                    indicatorImage.setLayoutParams(params1);

                    indicatorOffset = provinceText.length() * ScreenUtils.sp2px(context, 14)
                            + ScreenUtils.dip2px(context, tabPaddingDp);
                    // From the province tab, the bar slides right by the province label width plus
                    // one gap.
                    indicatorAnimation = new TranslateAnimation(0, indicatorOffset, 0, 0);
                    animate = true;
                } else if (currentTab == 2) {
                    indicatorWidth = cityText.length() * ScreenUtils.sp2px(context, 14);
                    ViewGroup.LayoutParams params2 = indicatorImage.getLayoutParams();
                    params2.width = indicatorWidth;
                    params2.height = 10;
                    indicatorImage.setLayoutParams(params2);
                    indicatorOffset = provinceText.length() * ScreenUtils.sp2px(context, 14)
                            + ScreenUtils.dip2px(context, tabPaddingDp);
                    indicatorOffsetEnd = provinceText.length() * ScreenUtils.sp2px(context, 14) + indicatorWidth
                            + ScreenUtils.dip2px(context, tabPaddingDp) * 2;
                    // From the district tab, the bar slides left from the district offset to the
                    // city offset.
                    indicatorAnimation = new TranslateAnimation(indicatorOffsetEnd, indicatorOffset, 0, 0);
                    animate = true;
                } else {
                    animate = false;
                }
                // useCityId picks the parent for the city list; while it is false, the list holds
                // the children of provinceId.
                if (useCityId) {
                    requestCities(cityId, cityPosition, 4);
                } else {
                    requestCities(provinceId, cityPosition, 4);
                }

                break;
            case R.id.area_text:
                if (currentTab == 0) {
                    indicatorWidth = areaText.length() * ScreenUtils.sp2px(context, 14);
                    ViewGroup.LayoutParams params2 = indicatorImage.getLayoutParams();
                    params2.width = indicatorWidth;
                    params2.height = 10;
                    indicatorImage.setLayoutParams(params2);
                    indicatorOffset = provinceText.length() * ScreenUtils.sp2px(context, 14) + cityText.length()
                            * ScreenUtils.sp2px(context, 14) + ScreenUtils.dip2px(context, tabPaddingDp) * 2;
                    indicatorAnimation = new TranslateAnimation(0, indicatorOffset, 0, 0);
                    animate = true;
                } else if (currentTab == 1) {
                    indicatorWidth = areaText.length() * ScreenUtils.sp2px(context, 14);
                    ViewGroup.LayoutParams params3 = indicatorImage.getLayoutParams();
                    params3.width = indicatorWidth;
                    params3.height = 10;
                    indicatorImage.setLayoutParams(params3);
                    indicatorOffset = provinceText.length() * ScreenUtils.sp2px(context, 14)
                            + ScreenUtils.dip2px(context, tabPaddingDp);
                    indicatorOffsetEnd = provinceText.length() * ScreenUtils.sp2px(context, 14) + cityText.length()
                            * ScreenUtils.sp2px(context, 14) + ScreenUtils.dip2px(context, tabPaddingDp) * 2;
                    animate = true;
                    indicatorAnimation = new TranslateAnimation(indicatorOffset, indicatorOffsetEnd, 0, 0);
                } else {
                    animate = false;
                }

                // Reloads the districts of the chosen city; mode 5 re-highlights areaPosition.
                requestCities(cityId, areaPosition, 5);
                break;
            case R.id.cancel_btn:
                dialog.dismiss();
                break;
            default:
                animate = false;
                break;
        }

        // Shared start: runs the animation a branch built above over 300 ms and keeps the bar at
        // its end position.
        if (animate) {
            indicatorAnimation.setFillAfter(true);
            indicatorAnimation.setDuration(300);
            indicatorImage.startAnimation(indicatorAnimation);
        }

    }

    /**
     * 展示列表项
     * 
     * @param result
     *            列表数据
     * @param position
     *            位置索引
     * @param mode
     *            显示模式，0--默认显示，1--显示城市，2--显示区县，3/4/5--切回省/市/区县
     */
    private void showItems(List<CityInfo> result, int position, int mode) {

        // Each mode either replaces items with the result and notifies the adapter, or leaves the
        // list as it is; the adapter reads the same items object bound in initListView.
        switch (mode) {
            case 0:
                items.clear();
                items.addAll(result);
                adapter.notifyDataSetChanged();
                addressList.setSelection(0);
                break;
            case 1:
                // The tapped province's index is stored before the result is checked, and any
                // earlier city choice is cleared.
                provincePosition = position;
                cityPosition = -1;

                // Only a non-empty city list moves the dialog to tab 1. For an empty one the
                // provinces stay on screen and currentTab keeps its value.
                if (null != result && result.size() != 0) {
                    items.clear();
                    items.addAll(result);
                    adapter.notifyDataSetChanged();
                    adapter.setSelectedPosition(-1);
                    addressList.setSelection(0);
                    cityText.setVisibility(View.VISIBLE);

                    provinceText.setTextColor(context.getResources().getColor(R.color.text_color));
                    cityText.setTextColor(context.getResources().getColor(R.color.deep_red));
                    areaText.setTextColor(context.getResources().getColor(R.color.text_color));
                    // The city label is reset to the prompt text, so the bar width below is
                    // measured from that text, not from a previous city name.
                    cityText.setText("请选择");
                    currentTab = 1;

                    indicatorWidth = cityText.length() * ScreenUtils.sp2px(context, 14);
                    ViewGroup.LayoutParams params0 = indicatorImage.getLayoutParams();
                    params0.width = indicatorWidth;
                    params0.height = 10;
                    indicatorImage.setLayoutParams(params0);
                    indicatorOffset = provinceText.length() * ScreenUtils.sp2px(context, 14)
                            + ScreenUtils.dip2px(context, tabPaddingDp);
                    indicatorAnimation = new TranslateAnimation(0, indicatorOffset, 0, 0);
                    animate = true;
                }
                if (animate) {
                    indicatorAnimation.setFillAfter(true);
                    indicatorAnimation.setDuration(300);
                    indicatorImage.startAnimation(indicatorAnimation);
                }

                break;
            case 2:
                // No districts means the city is final. With a listener set, the three-argument
                // call reports the province and city joined by a space and the dialog closes.
                // Without one, the city list stays on screen.
                if (null == result || result.size() == 0) {

                    if (null != listener) {
                        currentTab = 1;
                        areaText.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        adapter.setSelectedPosition(cityPosition);
                        String adressStr = provinceText.getText().toString() + " " + cityText.getText().toString();
                        listener.onAddressChosen(provinceId, cityId, adressStr);
                        dialog.dismiss();
                    }

                } else {
                    // A non-empty district list moves to tab 2 and clears any earlier district
                    // choice; the bar slides from the city offset to the district offset.
                    if (null != result && result.size() != 0) {
                        items.clear();
                        items.addAll(result);
                        adapter.notifyDataSetChanged();
                        adapter.setSelectedPosition(-1);
                        areaPosition = -1;
                        addressList.setSelection(0);
                        areaText.setVisibility(View.VISIBLE);

                        provinceText.setTextColor(context.getResources().getColor(R.color.text_color));
                        cityText.setTextColor(context.getResources().getColor(R.color.text_color));
                        areaText.setTextColor(context.getResources().getColor(R.color.deep_red));
                        areaText.setText("请选择");
                        currentTab = 2;

                        indicatorWidth = areaText.length() * ScreenUtils.sp2px(context, 14);
                        ViewGroup.LayoutParams param1 = indicatorImage.getLayoutParams();
                        param1.width = indicatorWidth;
                        param1.height = 10;
                        indicatorImage.setLayoutParams(param1);
                        indicatorOffset = provinceText.length() * ScreenUtils.sp2px(context, 14)
                                + ScreenUtils.dip2px(context, tabPaddingDp);
                        indicatorOffsetEnd = provinceText.length() * ScreenUtils.sp2px(context, 14) + cityText.length()
                                * ScreenUtils.sp2px(context, 14) + ScreenUtils.dip2px(context, tabPaddingDp) * 2;
                        indicatorAnimation = new TranslateAnimation(indicatorOffset, indicatorOffsetEnd, 0, 0);
                        animate = true;
                    }
                    if (animate) {
                        indicatorAnimation.setFillAfter(true);
                        indicatorAnimation.setDuration(300);
                        indicatorImage.startAnimation(indicatorAnimation);
                    }

                }
                break;
            case 3:
                items.clear();
                items.addAll(result);
                adapter.notifyDataSetChanged();
                adapter.setSelectedPosition(provincePosition);

                // A position of -1 (nothing chosen) or 0 scrolls to the top; otherwise the list
                // scrolls to the earlier choice, which the adapter highlights.
                if (provincePosition <= 0) {
                    addressList.setSelection(0);
                } else {
                    addressList.setSelection(provincePosition);
                }
                currentTab = 0;

                provinceText.setTextColor(context.getResources().getColor(R.color.deep_red));
                cityText.setTextColor(context.getResources().getColor(R.color.text_color));
                areaText.setTextColor(context.getResources().getColor(R.color.text_color));

                break;
            case 4:
                items.clear();
                items.addAll(result);
                adapter.notifyDataSetChanged();
                adapter.setSelectedPosition(cityPosition);
                // Same scroll rule as mode 3, applied to the city choice.
                if (cityPosition <= 0) {
                    addressList.setSelection(0);
                } else {
                    addressList.setSelection(cityPosition);
                }

                // currentTab is set only once the list has arrived, so later item taps match the
                // level on screen.
                currentTab = 1;

                provinceText.setTextColor(context.getResources().getColor(R.color.text_color));
                cityText.setTextColor(context.getResources().getColor(R.color.deep_red));
                areaText.setTextColor(context.getResources().getColor(R.color.text_color));

                break;
            case 5:
                items.clear();
                items.addAll(result);
                adapter.notifyDataSetChanged();
                adapter.setSelectedPosition(areaPosition);
                // Same scroll rule, applied to the district choice.
                if (areaPosition <= 0) {
                    addressList.setSelection(0);
                } else {
                    addressList.setSelection(areaPosition);
                }

                currentTab = 2;

                provinceText.setTextColor(context.getResources().getColor(R.color.text_color));
                cityText.setTextColor(context.getResources().getColor(R.color.text_color));
                areaText.setTextColor(context.getResources().getColor(R.color.deep_red));

                break;
            // Unknown modes only refresh the adapter.
            default:
                adapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * 请求城市
     * 
     * @param parentId
     *            父级id，0表示请求省份列表
     * @param position
     *            当前点击的item索引值
     * @param mode
     *            请求模式,0--默认模式
     */
    private void requestCities(int parentId, final int position, final int mode) {

        // position and mode are captured for the callback. A null success result is dropped, so
        // showItems never receives null from here.
        areaService.loadCityList(parentId, new BaseObserver<List<CityInfo>>(requestManager) {
            @Override
            public void onSuccess(List<CityInfo> o) {
                if (null != o) {
                    showItems(o, position, mode);
                }
            }

            @Override
            public void showError(int code, String message) {
                // Errors pass through BaseObserver's own handling first, then show as a short
                // toast with the message; the list and tabs stay unchanged.
                super.showError(code, message);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Shows the dialog built in the constructor; the province request was already sent there, so
     * the list may be filled before it appears.
     */
    public void showPicker() {
        dialog.show();
    }

}
