/*
 * Shows staff count summaries and a paged, searchable member list for the signed-in user. Loading
 * starts with the summary: its response updates the three count texts and stores the returned user
 * ids, and only then requests the member list, which sends those stored ids. page holds the next
 * page to request and advances only after a successful load with data. The loading flag is cleared
 * when a request fails or the first page arrives. An OK result from the detail screen restarts the
 * whole chain at page 1.
 */
package com.velroza.yxb.biz.membermanage.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.MemberListInfo;
import com.velroza.yxb.bean.http.MemberSummaryInfo;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.membermanage.adapter.MemberListAdapter;
import com.velroza.yxb.biz.membermanage.api.MemberService;
import com.velroza.yxb.prefs.UserIdsPreference;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.widget.EmptyDataLayout;

import java.util.Collections;
import java.util.List;

public class MemberListViewModel2 extends BaseViewModel implements BaseQuickAdapter.OnItemClickListener {
    private static final int ACTIVITY_REQUEST_CODE_ADD_MEMBER_LIST_2 = 0x01;
    /**
     * accountManager supplies the current user id for the summary; tokenStore keeps the user ids
     * from the last summary and feeds them to every list request.
     */
    private UserInfoPreference accountManager;
    private UserIdsPreference tokenStore;
    private MemberService memberRepository;
    /**
     * Next page to fetch. Because it advances only after a successful load, loadMore simply
     * requests it.
     */
    private int page = 1;
    private String keyword = "";

    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<Spanned> staffCountText;
    public final ObservableField<String> fullTimeText;
    public final ObservableField<String> partTimeText;
    public final MemberListAdapter adapter;

    public MemberListViewModel2(Context context) {
        super(context);

        staffCountText = new ObservableField<>();
        fullTimeText = new ObservableField<>();
        partTimeText = new ObservableField<>();

        adapter = new MemberListAdapter(context);
        adapter.setOnItemClickListener(this);

        EmptyDataLayout emptyLayout = new EmptyDataLayout(context);
        emptyLayout.setImageResource(R.drawable.myclient_ic_search_no_data);
        emptyLayout.setText1Text(R.string.empty_data_run_people);
        adapter.setEmptyView(emptyLayout);

        accountManager = new UserInfoPreference(context);
        tokenStore = new UserIdsPreference(context);

        memberRepository = new MemberService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Zeros are shown first so the labels have text before the summary response arrives.
        showSummary(0, 0, 0);
        loadSummary(true);
    }

    /**
     * A search skips the summary and reuses the ids stored by the last summary load.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        loadMembers(keyword, true);
    }

    /**
     * A refresh reloads the summary without the blocking loading indicator, and then the list
     * through the summary chain.
     */
    public void refresh() {
        page = 1;
        loadSummary(false);
    }

    public void loadMore() {
        loadMembers(keyword, false);
    }

    public void onAddMemberClick(View view) {
        ARouter.getInstance().build("/membermanage/NewMembersActivity").navigation();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserInfo userInfo = (UserInfo) adapter.getItem(position);
        if (userInfo == null) {
            return;
        }

        ARouter.getInstance().build("/membermanage/MemberDetailsActivity")
                .withInt("userId", userInfo.getUserId())
                .navigation(getActivity(), ACTIVITY_REQUEST_CODE_ADD_MEMBER_LIST_2);
    }

    private void finishLoading() {
        loading.set(false);
        // Notify even when the value was already false so the refresh indicator stops
        loading.notifyChange();
    }

    private void loadSummary(final boolean showLoading) {
        final int userId = accountManager.getUserInfo().getUserId();
        memberRepository.getMemberSummary(userId, new BaseObserver<MemberSummaryInfo>(this, showLoading) {
            @Override
            public void onSuccess(MemberSummaryInfo memberSummaryInfo) {
                showSummary(memberSummaryInfo.count, memberSummaryInfo.fullTimeCount, memberSummaryInfo.partTimeCount);
                tokenStore.setUserIds(memberSummaryInfo.userIds);
                // The list request waits for the summary so that it sends the freshly stored ids.
                loadMembers(keyword, showLoading);
            }

            @Override
            public void showError(int errCode, String errMsg) {
                super.showError(errCode, errMsg);
                finishLoading();
            }
        });
    }

    private void showSummary(int count, int fullTimeCount, int partTimeCount) {
        // The count is formatted into a string resource and parsed as HTML, so markup in that
        // resource is shown as styled text.
        staffCountText.set(Html.fromHtml(context.getString(R.string.member_manage_lb_staff_count, count)));
        fullTimeText.set(String.valueOf(fullTimeCount));
        partTimeText.set(String.valueOf(partTimeCount));
    }

    private void loadMembers(String keyword, final boolean showLoading) {
        String token = tokenStore.getUserIds();
        memberRepository.getMemberList(token, keyword, page, 20, new BaseObserver<MemberListInfo>(this, showLoading) {
            @Override
            public void onSuccess(MemberListInfo memberListInfo) {
                List<UserInfo> list = memberListInfo.userList;
                // page still equals the requested page number here because it advances only after
                // success.
                if (page == 1) {
                    showFirstPage(list);
                    finishLoading();
                } else {
                    appendPage(list);
                }
            }

            @Override
            public void showError(int errCode, String errMsg) {
                super.showError(errCode, errMsg);
                finishLoading();
                if (page > 1) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void showFirstPage(List<UserInfo> list) {
        // An empty first page clears the list so the adapter's empty view shows, and page stays at
        // 1.
        if (list == null || list.isEmpty()) {
            adapter.replaceData(Collections.<UserInfo>emptyList());
            return;
        }

        adapter.replaceData(list);
        // Load-more is turned off when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        page++;
    }

    private void appendPage(List<UserInfo> list) {
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
            return;
        }

        // A page shorter than 20 is treated as the last one. For example, 20 items and then 7: the
        // 7 are added, load-more ends, and page stays at 2.
        if (list.size() < 20) {
            adapter.addData(list);
            adapter.loadMoreEnd();
            return;
        }

        adapter.addData(list);
        adapter.loadMoreComplete();
        // Only a full page of 20 advances page, so a failed or short page is never skipped.
        page++;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_REQUEST_CODE_ADD_MEMBER_LIST_2 && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadSummary(true);
        }
    }
}
