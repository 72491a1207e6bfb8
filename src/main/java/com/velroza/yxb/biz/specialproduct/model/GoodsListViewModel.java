/*
 * Backs a paged goods list: it owns the request parameters, calls GoodsRepository.searchGoods
 * through loadGoods, and copies each response into goodsList, which is the same list object
 * DrugAdapter renders. Sorting, filtering, removing a filter chip and pull-to-refresh all reset
 * pageNo to 1, so the next response replaces the list. onLoad raises pageNo, and that response is
 * appended instead. totalCount from the latest response, compared with goodsList.size(), decides
 * in finishLoading whether load-more stays enabled. The constructor prepares the parameters and
 * the adapter, and bind must run before any load, because every response path ends in
 * finishLoading, which uses refreshLayout.
 */
package com.velroza.yxb.biz.specialproduct.model;

import android.databinding.ObservableInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.DistrictGoodsVO;
import com.velroza.yxb.bean.http.GoodsCateVO;
import com.velroza.yxb.bean.http.GoodsListRequestParams;
import com.velroza.yxb.bean.http.GoodsSearchResultVO;
import com.velroza.yxb.biz.specialproduct.adapter.DrugAdapter;
import com.velroza.yxb.biz.specialproduct.repository.GoodsRepository;
import com.velroza.yxb.databinding.DrugListBaseBinding;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.widget.AdjustLayout;
import com.velroza.yxb.widget.BaseMvvmFragment;
import com.velroza.yxb.widget.ScrollHelper;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 专供商品的基本列表，主界面
 */
public class GoodsListViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        RefreshLayout.OnLoadListener {
    // 商品列表
    private List<DistrictGoodsVO> goodsList = new ArrayList<>();
    /**
     * Built in initData over goodsList itself, so the list is changed in place and then
     * notifyDataSetChanged is called; assigning a new list to the field would detach it from the
     * adapter.
     */
    private DrugAdapter goodsAdapter;
    private List<GoodsCateVO> categoryList = new ArrayList<>();
    private BaseMvvmFragment host;
    private GoodsListRequestParams requestParams;
    private GoodsRepository goodsRepository;
    /**
     * Total reported by the last successful response, kept even when that page came back empty;
     * onLoad and finishLoading compare it with goodsList.size().
     */
    private int totalCount;

    // 当前筛选条件
    private AdjustLayout filterTags;

    // ui显示属性
    public final ObservableInt emptyVisible = new ObservableInt(View.GONE);
    /**
     * GONE while no filter chips are shown; showFilterTags and each chip's delete handler switch
     * it.
     */
    public final ObservableInt filterBarVisible = new ObservableInt(View.GONE);

    public ListView listView;
    private RefreshLayout refreshLayout;

    /**
     * initData runs here, so requestParams and goodsAdapter exist before bind sets the adapter and
     * starts the first load.
     */
    public GoodsListViewModel(BaseMvvmFragment host) {
        super(host);

        this.host = host;

        initData();
    }

    public void bind(DrugListBaseBinding binding) {
        filterTags = binding.adjustLayout;
        listView = binding.drugList;
        refreshLayout = binding.layoutRefresh;

        listView.setAdapter(goodsAdapter);

        // 绑定点击事件
        listView.setOnItemClickListener(this);

        // 下拉刷新
        refreshLayout.setScrollChild(listView, true);
        // The refresh layout starts disabled, with load-more off and no spinner; finishLoading
        // turns load-more on once a response reports more goods than are loaded.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setCanLoadMore(false);
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);

        // First request uses the defaults from initData: page 1, page size 10, sort 1.
        loadGoods();
    }

    public GoodsListRequestParams getRequestParams() {
        return this.requestParams;
    }

    public void sortGoods(int sort) {
        requestParams.setSort(sort);
        // Back to page 1 so the re-sorted result replaces the list instead of being appended to
        // the old order.
        requestParams.setPageNo(1);

        loadGoods();
    }

    /**
     * name, categoryName and produceUnit also become chip labels; categoryName is used only as a
     * label here and is not written to requestParams.
     */
    public void applyFilter(int categoryId1, int categoryId2, String produceUnit, String name, String categoryName) {
        requestParams.setGcId1(categoryId1);
        requestParams.setGcId2(categoryId2);
        requestParams.setNrProduceUnit(produceUnit);
        requestParams.setNrName(name);

        requestParams.setPageNo(1);

        showFilterTags(name, categoryName, produceUnit);

        loadGoods();
    }

    /**
     * tag1 is the name, tag2 the category name and tag3 the producer; chips are added in the order
     * category, name, producer. Each chip's delete icon clears only its own request fields, resets
     * to page 1, reloads, and hides the bar once the last chip is gone. When all three are empty
     * only the bar is hidden.
     */
    private void showFilterTags(String tag1, String tag2, String tag3) {
        if (TextUtils.isEmpty(tag1) && TextUtils.isEmpty(tag2) && TextUtils.isEmpty(tag3)) {
            filterBarVisible.set(View.GONE);
        }
        else {
            filterBarVisible.set(View.VISIBLE);
            // set() alone notifies only when the value changes; notifyChange makes bound views
            // refresh even if the bar was already VISIBLE.
            filterBarVisible.notifyChange();
            // Clears the chips of the previous filter so that applying a filter again does not
            // duplicate them.
            filterTags.removeAllViews();

            // 分类
            if (!TextUtils.isEmpty(tag2)) {
                final View itemView = LayoutInflater.from(context).inflate(R.layout.view_filter_layout, null);
                TextView label = (TextView) itemView.findViewById(R.id.filter_label);
                ImageView deleteIcon = (ImageView) itemView.findViewById(R.id.delete_iv);

                label.setText(tag2);
                filterTags.addView(itemView);

                deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterTags.removeView(itemView);
                        if (filterTags.getChildCount() == 0) {
                            filterBarVisible.set(View.GONE);
                        }

                        // The category chip clears both category ids and the stored category name
                        // together, since they describe one selection.
                        requestParams.setGcId1(0);
                        requestParams.setGcId2(0);
                        requestParams.setGcName("");
                        requestParams.setPageNo(1);

                        loadGoods();
                    }
                });
            }

            if (!TextUtils.isEmpty(tag1)) {
                final View itemView = LayoutInflater.from(context).inflate(R.layout.view_filter_layout, null);
                TextView label = (TextView) itemView.findViewById(R.id.filter_label);
                ImageView deleteIcon = (ImageView) itemView.findViewById(R.id.delete_iv);

                label.setText(tag1);
                filterTags.addView(itemView);

                deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterTags.removeView(itemView);
                        if (filterTags.getChildCount() == 0) {
                            filterBarVisible.set(View.GONE);
                        }

                        requestParams.setNrName("");
                        requestParams.setPageNo(1);

                        loadGoods();
                    }
                });
            }

            if (!TextUtils.isEmpty(tag3)) {
                final View itemView = LayoutInflater.from(context).inflate(R.layout.view_filter_layout, null);
                TextView label = (TextView) itemView.findViewById(R.id.filter_label);
                ImageView deleteIcon = (ImageView) itemView.findViewById(R.id.delete_iv);

                label.setText(tag3);
                filterTags.addView(itemView);

                deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterTags.removeView(itemView);
                        if (filterTags.getChildCount() == 0) {
                            filterBarVisible.set(View.GONE);
                        }

                        requestParams.setNrProduceUnit("");
                        requestParams.setPageNo(1);

                        loadGoods();
                    }
                });
            }
        }
    }

    private void initData() {
        goodsRepository = new GoodsRepository();

        goodsAdapter = new DrugAdapter(goodsList, host);

        requestParams = new GoodsListRequestParams();
        // Initial paging: page 1 with 10 items per page and sort 1; sortGoods and applyFilter
        // later change these fields on the same object.
        requestParams.setPageNo(1);
        requestParams.setPageSize(10);
        requestParams.setSort(1);
    }

    /**
     * pageNo decides how the result is used: on page 1 it replaces the list, and a null or empty
     * page 1 shows the empty view, while a later page is appended and an empty later page leaves
     * the list unchanged. Both success and error end in finishLoading so the spinners stop.
     */
    private void loadGoods() {
        goodsRepository.searchGoods(requestParams, new BaseObserver<GoodsSearchResultVO>(this) {
            @Override
            public void onSuccess(GoodsSearchResultVO data) {
                if (data != null) {
                    totalCount = data.getTotalCount();
                    updateCategories(data.getGoodsCate1());

                    if (totalCount > 0 && data.getGoodsList() != null) {
                        List<DistrictGoodsVO> goodsList = data.getGoodsList();

                        if (requestParams.getPageNo() == 1) {
                            showGoods(goodsList);
                        }
                        else {
                            appendGoods(goodsList);
                        }
                    }
                    else {
                        if (requestParams.getPageNo() == 1) {
                            showGoods((List<DistrictGoodsVO>) null);
                        }
                    }
                } else {
                    if (requestParams.getPageNo() == 1) {
                        showGoods((List<DistrictGoodsVO>) null);
                    }
                }

                finishLoading();
            }

            @Override
            public void showError(int code, String message) {
                super.showError(code, message);
                // 请求出错，不更新页码
                if (requestParams.getPageNo() != 1) {
                    requestParams.setPageNo(requestParams.getPageNo() - 1);
                }

                finishLoading();
            }
        });
    }

    /**
     * A null or empty response keeps the categories from the previous response rather than
     * clearing them.
     */
    private void updateCategories(List<GoodsCateVO> categories) {
        if (categories == null || categories.isEmpty()) {
            return;
        }

        categoryList.clear();
        categoryList.addAll(categories);
    }

    /**
     * Replaces the contents of the adapter's list; a null or empty argument clears it and shows
     * the empty view.
     */
    private void showGoods(List<DistrictGoodsVO> goodsList) {
        if (goodsList != null && !goodsList.isEmpty()) {
            emptyVisible.set(View.GONE);

            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            goodsAdapter.notifyDataSetChanged();
        }
        else {
            emptyVisible.set(View.VISIBLE);

            this.goodsList.clear();
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a later page after the loaded items; an empty page changes nothing.
     */
    private void appendGoods(List<DistrictGoodsVO> goodsList) {
        if (goodsList == null || goodsList.isEmpty()) {
            return;
        }

        this.goodsList.addAll(goodsList);
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true exactly when ScrollHelper reports the list at its top, and false otherwise.
     */
    public boolean canScrollUp() {
        if (ScrollHelper.isListAtTop(listView)) {
            return true;
        }

        return false;
    }

    public void finishLoading() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);

        // Load-more stays on while items remain: with totalCount 25, after two pages of 10 (20
        // loaded) it is enabled, and after the third page (25 loaded) it is disabled.
        if (totalCount > goodsList.size()) {
            refreshLayout.setCanLoadMore(true);
        }
        else {
            refreshLayout.setCanLoadMore(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check ignores clicks at positions that the current list does not hold; the
        // product's sgId is passed to the detail route.
        if (!goodsList.isEmpty() && goodsList.size() > position) {
            ARouter.getInstance().build("/specialProduct/ProcureDetailActivity")
                    .withInt("sgId", goodsList.get(position).getSgId()).navigation();


        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always reloads from page 1, which replaces the list.
        requestParams.setPageNo(1);
        loadGoods();
    }

    @Override
    public void onLoad() {
        // Requests the next page only while fewer items are loaded than totalCount; for example,
        // with pageNo 2 and 20 of 25 loaded it asks for page 3. Otherwise it just stops the
        // loading indicator.
        if (totalCount > goodsList.size()) {
            requestParams.setPageNo(requestParams.getPageNo() + 1);
            loadGoods();
        }
        else {
            finishLoading();
        }
    }
}
