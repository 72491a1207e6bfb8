/*
 * Lists members so the user can pick one. Keyword search, pull-to-refresh and load-more all go
 * through loadMembers, where loadType 1 replaces the list and 2 appends to it. pageNo is set
 * before each request and rolled back when a later page fails, and the totalCount from each
 * response decides whether more pages exist. updateViews stops both spinners and sets hasMore and
 * the empty view from memberList and totalCount. Tapping a row returns its user id as a string
 * under upId and its full name under name with RESULT_OK, then closes the screen.
 */
package com.velroza.yxb.biz.membermanage.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.MemberInfoBean;
import com.velroza.yxb.bean.http.MemberInfoResult;
import com.velroza.yxb.biz.membermanage.adapter.LeaderListAdapter;
import com.velroza.yxb.biz.membermanage.api.MemberService;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员列表
 */

public class MemberListViewModel extends BaseViewModel {

    /**
     * LeaderListAdapter holds this same list, so it is only changed in place with clear and
     * addAll, never replaced.
     */
    private List<MemberInfoBean> memberList = new ArrayList<>();
    /**
     * Null until the first search, so the constructor's first load sends a null searchKey.
     */
    private String keyword;
    private int totalCount;
    public ObservableField<Integer> emptyVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Boolean> hasMore = new ObservableField<>(false);
    public ObservableField<Boolean> refreshing = new ObservableField<>(false);
    public ObservableField<Boolean> loading = new ObservableField<>(false);
    private boolean isBusy = false;
    private int pageNo = 1;
    /**
     * Ten members per page.
     */
    private int pageSize = 10;

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshing.set(true);
            // A refresh goes back to page one and uses the last searched keyword.
            pageNo = 1;
            loadMembers(1, keyword);
        }
    };

    public RefreshLayout.OnLoadListener loadMoreListener = new RefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // With 10 held of 25, page 2 is requested; with 25 of 25, no request is made and
            // updateViews only stops the loading spinner.
            if (memberList.size() < totalCount) {
                pageNo++;
                loadMembers(2, keyword);
            } else {
                updateViews();
            }
        }
    };

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The check skips positions past the end of the list.
            if (memberList != null && memberList.size() > position) {
                Intent intent = new Intent();
                // The id is converted to a string, which matches the String upId that createMember
                // sends.
                intent.putExtra("upId", memberList.get(position).getUserId()+"");
                intent.putExtra("name", memberList.get(position).getUserFullName());
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }
        }
    };

    public SearchViewModel toolbar;
    public LeaderListAdapter adapter;
    private MemberService memberService;

    public MemberListViewModel(Context context) {
        super(context);
        toolbar = new SearchViewModel(context);
        toolbar.setRightVisibility(View.VISIBLE);
        toolbar.setClearVisibility(true);
        toolbar.setLoading(true);
        toolbar.setIcon(this.context.getResources().getDrawable(R.drawable.myclient_bg_btn_search));
        toolbar.setTitle("搜索");
        toolbar.setRightListener(new SearchViewModel.SearchRightListener() {
            @Override
            public void onRightClicked(View onClick) {
                // The keyword is stored so that later refresh and load-more calls keep using the
                // same search.
                keyword = (String) toolbar.getKeyword().get();
                pageNo = 1;
                loadMembers(1, keyword);
            }
        });
        adapter = new LeaderListAdapter(context, memberList);
        memberService = new MemberService();
        loadMembers(1, keyword);
    }

    /**
     * 分页加载会员列表
     *
     * @param loadType 1 刷新，2 加载更多
     */
    private void loadMembers(final int loadType, String searchKey) {
        memberService.searchMembers(searchKey, pageNo, pageSize, new BaseObserver<MemberInfoResult>(MemberListViewModel.this) {
            @Override
            public void onSuccess(MemberInfoResult netMsg) {
                // totalCount is updated even when the response has no user list, so updateViews
                // still works from the latest total.
                MemberListViewModel.this.totalCount = netMsg.getTotalCount();
                if (netMsg.getUserList() != null) {
                    List<MemberInfoBean> list = netMsg.getUserList();
                    if (loadType == 1) {
                        memberList.clear();
                        memberList.addAll(list);
                    } else if (loadType == 2) {
                        memberList.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                }
                updateViews();
            }

            @Override
            public void showError(int errorNo, String strMsg) {
                super.showError(errorNo, strMsg);
                // A failed later page undoes the increment from the load-more listener; page one
                // stays at 1.
                if (pageNo != 1) {
                    pageNo--;
                }
                updateViews();
            }
        });
    }
    /**
     * 更新界面
     */
    private void updateViews() {
        MemberListViewModel.this.refreshing.set(false);
        MemberListViewModel.this.loading.set(false);
        // set(false) does not notify when the value is already false, so notifyChange forces the
        // bound view to stop its spinner anyway.
        MemberListViewModel.this.loading.notifyChange();
        // With 20 held of 25 total, hasMore becomes true; once the counts are equal it becomes
        // false.
        if (totalCount > memberList.size()) {
            hasMore.set(true);
        } else {
            hasMore.set(false);
        }

        if (memberList.size() > 0) {
            emptyVisibility.set(View.GONE);
        } else {
            emptyVisibility.set(View.VISIBLE);
        }
    }
}
