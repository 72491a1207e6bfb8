/*
 * Pages through a product list for either one user or one province, with a two-option sale-type
 * filter. Every request goes through loadPage, which bumps requestGeneration; each
 * ProductPageCallback keeps the generation and page that were current when it was created, and
 * ignores a success that a newer request has overtaken. Page 1 replaces the adapter's data and
 * later pages append to it, while a failed later page rolls pageIndex back so that the same page
 * is asked for again.
 */
package com.velroza.yxb.biz.performancequery.area;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.AchieveGoodInfo;
import com.velroza.yxb.bean.http.Pagination;
import com.velroza.yxb.biz.performancequery.adapter.SpecialProductAdapter;
import com.velroza.yxb.biz.performancequery.model.PerformanceQueryApi;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;

import java.util.List;

public class ProductListPresenter extends BaseViewModel {

    private int userId;
    private int provinceId;
    // 页码从1开始
    private int pageIndex = 1;
    private int totalPages;
    private int saleType;
    /**
     * Incremented once per request; a callback compares it with its own copy to tell whether it is
     * still the newest request.
     */
    private int requestGeneration;

    public final ObservableBoolean selfOperatedSelected = new ObservableBoolean(true);
    public final ObservableBoolean downlineSelected = new ObservableBoolean();
    public final ObservableBoolean emptyState = new ObservableBoolean(false);

    public final SpecialProductAdapter productAdapter;
    private PerformanceQueryApi performanceService;

    public ProductListPresenter(Fragment fragment) {
        super(fragment);
        productAdapter = new SpecialProductAdapter(context);
        performanceService = new PerformanceQueryApi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // A missing "userId" key gives -1, which makes loadPage ask for the province's goods
            // instead of the user's.
            userId = arguments.getInt("userId", -1);
            provinceId = arguments.getInt("provinceId", -1);
        }
        saleType = 0;
        loadPage(true);
    }

    private void loadPage(boolean isFirstLoad) {
        requestGeneration++;
        if (userId != -1) {
            performanceService.loadUserGoods(userId, saleType, pageIndex, 10,
                    new ProductPageCallback(this, isFirstLoad));
        } else {
            performanceService.loadProvinceGoods(provinceId, saleType, pageIndex, 10,
                    new ProductPageCallback(this, isFirstLoad));
        }
    }

    private void replaceProducts(List<AchieveGoodInfo> products) {
        productAdapter.replaceData(products);
    }

    private void appendProducts(List<AchieveGoodInfo> products) {
        if (products != null && !products.isEmpty()) {
            productAdapter.addData(products);
        }
        productAdapter.loadMoreComplete();
    }

    public void onFilterChecked(View view) {
        switch (view.getId()) {
            case R.id.rb_zizhu:
                if (!selfOperatedSelected.get()) {
                    selfOperatedSelected.set(true);
                    downlineSelected.set(false);
                    saleType = 0;
                }
                break;
            case R.id.rb_xiaxian:
                if (!downlineSelected.get()) {
                    downlineSelected.set(true);
                    selfOperatedSelected.set(false);
                    saleType = 1;
                }
                break;
        }
        // The list restarts at page 1 even when the tapped option was already selected.
        pageIndex = 1;
        loadPage(true);
    }

    public void reload() {
        pageIndex = 1;
        loadPage(false);
    }

    public void loadNextPage() {
        // totalPages is 0 until the first success, so an early call ends paging at once; with 3
        // pages and pageIndex 3, loadMoreEnd is called and no request is made.
        if (pageIndex >= totalPages) {
            // 不会再发起加载更多
            productAdapter.loadMoreEnd();
            return;
        }
        pageIndex = pageIndex + 1;
        loadPage(false);
    }

    private void finishLoading() {
        emptyState.set(false);
        emptyState.notifyChange();
        productAdapter.notifyLoadMoreToLoading();
    }

    private final class ProductPageCallback extends BaseObserver<Pagination<AchieveGoodInfo>> {

        /**
         * These initializers run when loadPage builds the callback, after the increment and the
         * page change, so they capture that request's values.
         */
        private final int generation = requestGeneration;
        private final int page = pageIndex;

        ProductPageCallback(BaseViewModel context, boolean isFirstPage) {
            super(context, isFirstPage);
        }

        @Override
        public void onSuccess(Pagination<AchieveGoodInfo> datas) {
            if (generation != requestGeneration) {
                return;
            }
            totalPages = datas.getTotalPage();
            if (pageIndex == 1) {
                replaceProducts(datas.getList());
                finishLoading();
            } else {
                appendProducts(datas.getList());
            }
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            // Only the newest request for a page after the first rolls back; a failure on page 3
            // sets pageIndex to 2, so the next loadNextPage asks for page 3 again.
            if (generation == requestGeneration && page > 1) {
                pageIndex = page - 1;
            }
            finishLoading();
            productAdapter.loadMoreFail();
        }
    }
}
