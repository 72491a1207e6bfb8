/*
 * Loads a paged member list into a TuiGuangAdapter, driven by two tabs, refresh and load-more.
 * onCreate reads userId and provinceId from the fragment arguments and requests page 1. The other
 * entry points change queryType or pageNum and then call loadData. Each request gets a
 * MemberListCallback that snapshots both values, so responses for an older tab or page are
 * dropped.
 */
package com.velroza.yxb.biz.performancequery.area;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.AchiveMemberInfo;
import com.velroza.yxb.bean.http.Pagination;
import com.velroza.yxb.biz.performancequery.adapter.TuiGuangAdapter;
import com.velroza.yxb.biz.performancequery.model.PerformanceQueryApi;

import java.util.List;

public class MemberPerformancePresenter extends BaseViewModel {

    public final ObservableBoolean zizhuChecked = new ObservableBoolean(true);
    public final ObservableBoolean xiaxianChecked = new ObservableBoolean();
    public final ObservableBoolean loadingState = new ObservableBoolean(false);

    // 0: zizhu tab, 1: xiaxian tab
    private int queryType;

    /**
     * Numbering starts at 1. A response is applied only while this field still holds the page it
     * was requested for.
     */
    private int pageNum = 1;
    /**
     * 0 until the first accepted response, so loadMore called before then ends loading at once.
     */
    private int totalPages;
    private int userId;
    private int provinceId;

    private PerformanceQueryApi repository;

    public final TuiGuangAdapter memberAdapter = new TuiGuangAdapter(context, true);

    public MemberPerformancePresenter(Fragment fragment) {
        super(fragment);
        repository = new PerformanceQueryApi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            // A userId of -1 makes loadData query by province instead of by user.
            userId = bundle.getInt("userId", -1);
            provinceId = bundle.getInt("provinceId", -1);
        }
        queryType = 0;
        loadData(true);
    }

    private void loadData(boolean showLoading) {
        // Page size is 10. Example: userId -1 with provinceId 7 requests page pageNum of province
        // 7 for the current queryType.
        if (userId != -1) {
            repository.loadUserMembers(userId, queryType, pageNum, 10, new MemberListCallback(this, showLoading));
        } else {
            repository.loadProvinceMembers(provinceId, queryType, pageNum, 10, new MemberListCallback(this, showLoading));
        }
    }

    private void replaceMembers(List<AchiveMemberInfo> members) {
        memberAdapter.replaceData(members);
    }

    private void appendMembers(List<AchiveMemberInfo> members) {
        // loadMoreComplete runs even for an empty or null page, so the footer leaves its loading
        // state.
        if (members != null && !members.isEmpty()) {
            memberAdapter.addData(members);
        }
        memberAdapter.loadMoreComplete();
    }

    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.rb_xiaxian:
                if (!xiaxianChecked.get()) {
                    xiaxianChecked.set(true);
                    zizhuChecked.set(false);
                    queryType = 1;
                    // Going back to page 1 makes the response replace the other tab's rows instead
                    // of being appended to them.
                    pageNum = 1;
                    loadData(true);
                }
                break;
            case R.id.rb_zizhu:
                if (!zizhuChecked.get()) {
                    zizhuChecked.set(true);
                    xiaxianChecked.set(false);
                    queryType = 0;
                    pageNum = 1;
                    loadData(true);
                }
                break;
            default:
                break;
        }
    }

    public void refresh() {
        pageNum = 1;
        loadData(false);
    }

    public void loadMore() {
        // Example: totalPages 5 with pageNum 5 ends load-more. pageNum 4 becomes 5 before loadData
        // runs, so the callback captures page 5.
        if (pageNum >= totalPages) {
            memberAdapter.loadMoreEnd();
        } else {
            ++pageNum;
            loadData(false);
        }
    }

    private void resetLoadingState() {
        loadingState.set(false);
        // Notify even when the value did not change so bound views refresh
        loadingState.notifyChange();
        memberAdapter.notifyLoadMoreToLoading();
    }

    /**
     * Inner class that records the pageNum and queryType the request was sent with.
     */
    private final class MemberListCallback extends BaseObserver<Pagination<AchiveMemberInfo>> {

        private final int requestPage;
        private final int requestType;

        MemberListCallback(BaseViewModel presenter, boolean showLoading) {
            super(presenter, showLoading);
            // Taken inside loadData, after callers have updated pageNum and queryType, so these
            // two values identify this request.
            requestPage = pageNum;
            requestType = queryType;
        }

        @Override
        public void onSuccess(Pagination<AchiveMemberInfo> data) {
            // Example: page 2 of tab 0 is in flight when the user switches tabs. When it arrives,
            // requestType 0 differs from queryType 1, so it is ignored and totalPages is left
            // untouched.
            if (requestPage != pageNum || requestType != queryType) {
                return;
            }
            totalPages = data.getTotalPage();
            if (pageNum == 1) {
                replaceMembers(data.getList());
                resetLoadingState();
            } else {
                appendMembers(data.getList());
            }
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            // Rolling back lets the next loadMore retry the same page. Example: page 3 fails,
            // pageNum becomes 2, and loadMore raises it to 3 again.
            if (requestPage > 1 && requestPage == pageNum && requestType == queryType) {
                pageNum = requestPage - 1;
            }
            resetLoadingState();
            memberAdapter.loadMoreFail();
        }
    }

}
