/*
 * Loads paged enterprise search results for the query passed in the "mInfo" intent extra and shows
 * them in a list that asks for more pages as the user scrolls. The constructor wires the title,
 * adapter and click handlers, then fetches page 1, and each further page comes from
 * onLoadMoreRequested calling the same loader. pageIndex, items and totalCount are shared between
 * these loads, and the adapter renders the same items list, so rows appear by appending to it and
 * notifying the adapter. Tapping an item's apply button validates that enterprise on the server
 * before the apply screen opens.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.EnterpriseBean;
import com.velroza.yxb.bean.http.EnterpriseInfoBean;
import com.velroza.yxb.biz.tibao.activity.SearchEnterpriseResultActivity;
import com.velroza.yxb.biz.tibao.adapter.SearchEnterpriseAdapter;
import com.velroza.yxb.biz.tibao.data.EnterpriseApi;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikeInfo;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.databinding.SearchResultBinding;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索医院结果viewModel
 */
public class SearchResultViewModel extends BaseViewModel implements BaseQuickAdapter.RequestLoadMoreListener{
    public TitleBarViewModel titleBar;
    public SearchEnterpriseAdapter adapter;

    public final LinearLayoutManager layoutManager;

    private EnterpriseLikeInfo     searchInfo;
    private ArrayList<EnterpriseLikePo>      items;
    private EnterpriseApi                    enterpriseService;

    /**
     * pageIndex is the next page to request, starting at 1. totalCount is the overall match count
     * from the latest response.
     */
    private int                              pageIndex = 1, totalCount = 0;
    private TextView                         countView;
    SearchResultBinding binding;

    /**
     * Empty-state visibility, hidden until page 1 comes back empty.
     */
    public ObservableField<Integer>     emptyVisible = new ObservableField<Integer>(View.GONE);
    public ObservableField<String>      hintText     = new ObservableField<String>();


    public SearchResultViewModel(Context context, SearchResultBinding binding) {
        super(context);
        // The binding is stored before initViews runs because initViews uses binding.resultList
        // for the load-more listener.
        this.binding = binding;
        this.countView = binding.totalCountText;
        layoutManager = new LinearLayoutManager(context);
        initViews();
        bindData(binding);
        initState();

        // First fetch, made with pageIndex at 1.
        loadEnterprises();
    }

    public void bindData(SearchResultBinding binding) {

    }

    public void initState() {

    }

    public void initViews() {
        titleBar      = new TitleBarViewModel(context);
        titleBar.title.set("查询结果");
        enterpriseService = new EnterpriseApi();
        // The context must be a SearchEnterpriseResultActivity. The query object is the one
        // SearchConditionViewModel attached on confirm.
        searchInfo = (EnterpriseLikeInfo) ((SearchEnterpriseResultActivity)context).getIntent().getSerializableExtra("mInfo");
        items = new ArrayList<>();
        // The adapter gets the same list instance that loadEnterprises fills, so that list is only
        // cleared and appended, never reassigned.
        adapter = new SearchEnterpriseAdapter(context, items);
        adapter.setOnLoadMoreListener(this, binding.resultList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.apply_tv) {
                    // Returns early if a click arrives while the list is empty; position indexes
                    // items directly.
                    if (items == null || items.size() == 0) {
                        return;
                    }
                    EnterpriseBean beans = new EnterpriseBean();
                    // The eid goes into the bean as a string and is also passed on as an int for
                    // the apply screen.
                    beans.seteId(""+items.get(position).getEid());
                    applyForEnterprise(beans, items.get(position).getEid());
                }
            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        // Opens the apply screen with no enterprise extras.
        if (id == R.id.tv_tibao) {
            ARouter.getInstance().build("/tibao/ApplyActivity").navigation();
        }
    }

    /**
     * 搜索企业或医院
     */
    private void loadEnterprises() {
        enterpriseService.searchEnterprises(searchInfo, pageIndex, new BaseObserver<EnterpriseInfoBean>(this) {
            @Override
            public void onSuccess(EnterpriseInfoBean response) {
                List<EnterpriseLikePo> enterpriseInfo = response.getList();
                totalCount = response.getTotal();
                // A null or empty list on page 1 shows the empty view, while on a later page it
                // only turns load-more off. In both cases pageIndex stays where it was.
                if (enterpriseInfo == null || enterpriseInfo.size() == 0) {
                    if (pageIndex == 1) {
                        emptyVisible.set(View.VISIBLE);
                    } else{
                        adapter.setEnableLoadMore(false);
                    }
                }
                if (enterpriseInfo != null && enterpriseInfo.size() != 0) {
                    if (pageIndex == 1) {
                        items.clear();
                        items.addAll(enterpriseInfo);
                        adapter.notifyDataSetChanged();
                        // A first page of fewer than 20 rows turns load-more off; 20 or more keeps
                        // it on.
                        if (enterpriseInfo.size() < 20) {
                            adapter.setEnableLoadMore(false);
                            adapter.closeLoadAnimation();
                        }else{
                            adapter.setEnableLoadMore(true);
                        }

                    } else {
                        items.addAll(enterpriseInfo);
                        adapter.notifyDataSetChanged();
                        // Later pages turn load-more off once the collected rows reach totalCount.
                        // For example, with a total of 45 and pages of 20, 20 and 5, items reaches
                        // 45 after the third page.
                        if (items.size() >= totalCount) {
                            adapter.setEnableLoadMore(false);
                            adapter.closeLoadAnimation();
                        }else{
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreComplete();
                        }
                    }
                    // pageIndex advances only after rows arrive, so the next request after an
                    // empty or failed response asks for the same page.
                    pageIndex ++;
                }
                // The shown count is the number of loaded rows, not totalCount, inserted into an
                // HTML-formatted string resource.
                countView.setText(Html.fromHtml(String.format(context.getString(R.string.string_tibao_search_count),""+items.size())));
            }

            @Override
            public void showError(int errCode, String errMsg) {
                super.showError(errCode, errMsg);
            }
        });
    }

    /**
     * 提交企业，成功后跳转到提报页面
     */
    private void applyForEnterprise(EnterpriseBean beans, final int eid) {
        // On success the apply screen opens with this eid, comeFrom 0 and flag "upload". On error
        // the base handling runs first and then the server message is toasted.
        enterpriseService.validateEnterprise(beans, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object response) {
                ARouter.getInstance().build("/tibao/ApplyActivity").withInt("eid", eid).withInt("comeFrom", 0).withString("flag", "upload").navigation();
            }

            @Override
            public void showError(int errCode, String errMsg) {
                super.showError(errCode, errMsg);
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The adapter calls this as the list nears its end. It uses the shared pageIndex, so it
     * fetches whatever page the last successful load left next.
     */
    @Override
    public void onLoadMoreRequested() {
        loadEnterprises();
    }

}
