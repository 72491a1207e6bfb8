/*
 * Drives a screen that pages through enterprises a member can still be bound to and lets the user
 * pick several of them before binding them in one call. search resets to page one and load-more
 * increments pageNo. loadData fetches 20 rows per page, replaces or appends the adapter data
 * depending on pageNo, and rolls pageNo back when a later page fails. Item clicks toggle a row's
 * select flag and add the row to or remove it from selectedList, a list shared with both adapters;
 * refreshSelection then resizes the one-row grid of picked items and updates the count text. The
 * add button asks for confirmation, joins the picked eids with commas, binds them to the member id
 * from the launching intent and finishes with RESULT_OK.
 */
package com.velroza.yxb.biz.membermanage.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.UnBusinessResult;
import com.velroza.yxb.biz.membermanage.adapter.BusinessListAdapter;
import com.velroza.yxb.biz.membermanage.adapter.SelectedBusinessAdapter;
import com.velroza.yxb.biz.membermanage.api.MemberService;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.databinding.MemberGridBinding;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.widget.CustomAlertDialog;
import com.sollavex.kkmy.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择企业
 */

public class BusinessListViewModel extends BaseViewModel implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SelectedBusinessAdapter.OnDeleteListener {

    /**
     * Both adapters hold this same list, so changes made here show in either one once it is
     * notified; each entry is also flagged selected in the main list.
     */
    private List<EnterpriseLikePo> selectedList = new ArrayList<>();
    private String keyword;
    /**
     * loadData's callbacks read this field when the response arrives, not when the request is
     * sent.
     */
    private int pageNo = 1;
    /**
     * Stays 0 when there is no intent and becomes -1 when the intent lacks the extra; either value
     * is sent to the server as is.
     */
    private int userId;
    public SelectedBusinessAdapter selectedAdapter;
    public BusinessListAdapter adapter;
    private MemberService memberService;
    public ObservableField<String> selectedCountText = new ObservableField<>();
    /**
     * Gives access to the RecyclerView that drives load-more and to the grid that shows the picked
     * items.
     */
    private MemberGridBinding callback;
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public final ObservableInt listVisibility = new ObservableInt(View.VISIBLE);

    public BusinessListViewModel(Context context, MemberGridBinding binding) {
        super(context);
        this.callback = binding;
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getIntExtra("userId", -1);
        }

        memberService = new MemberService();
        // The count text starts at zero to match the empty selectedList.
        selectedCountText.set(context.getResources().getString(R.string.string_is_selected) + "0"
                + context.getResources().getString(R.string.string_run_business));
        adapter = new BusinessListAdapter(true, selectedList);
        adapter.setOnItemClickListener(this);
        selectedAdapter = new SelectedBusinessAdapter(selectedList, context);
        selectedAdapter.setOnDeleteListener(this);
        // Load-more is attached to the binding's recyclerView, so the binding must already be
        // inflated when this view model is built.
        adapter.setOnLoadMoreListener(this, callback.recyclerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page loads with an empty keyword as soon as the screen is created.
        search("");
    }

    /**
     * 搜索条件
     * @param keyword
     */
    public void search(String keyword) {
        this.keyword = keyword;
        // A new search goes back to page one so its result replaces the list instead of being
        // appended.
        this.pageNo = 1;
        loadData(true);
    }

    /**
     * 分页获取可选企业列表
     */
    private void loadData(boolean showLoading) {
        // Page size is fixed at 20; showLoading is true for searches and false for load-more.
        memberService.getUnboundBusinessList(userId, keyword, pageNo, 20, new BaseObserver<UnBusinessResult>(this, showLoading) {
            @Override
            public void onSuccess(UnBusinessResult result) {
                if (result != null) {
                    int total = result.getTotal();
                    List<EnterpriseLikePo> businessList = result.getList();
                    if (businessList != null && businessList.size() > 0) {
                        listVisibility.set(View.VISIBLE);
                        emptyVisibility.set(View.GONE);
                        // Page one replaces the adapter data and later pages append to it.
                        if (pageNo == 1) {
                            adapter.replaceData(businessList);
                        } else {
                            adapter.addData(businessList);
                        }
                    } else if (pageNo == 1) {
                        listVisibility.set(View.GONE);
                        emptyVisibility.set(View.VISIBLE);
                    }

                    List<EnterpriseLikePo> list = adapter.getData();
                    // Compares the rows held with the server total: 20 held of 45 calls
                    // loadMoreComplete so another page can be requested, while 45 of 45 calls
                    // loadMoreEnd and paging stops.
                    if (list != null && list.size() < total) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                // A failed later page undoes the increment from onLoadMoreRequested, so the retry
                // asks for the same page; a failed first page leaves pageNo at 1.
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 绑定企业到会员
     * @param eIds
     * @param uId
     */
    private void bindBusiness(String eIds, int uId) {
        memberService.bindBusiness(eIds, uId, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                // The result code is set before finishActivity so that the launching screen
                // receives RESULT_OK.
                setResultCode(Activity.RESULT_OK);
                finishActivity();
            }
        });
    }

    /**
     * 添加所选企业点击事件
     * @param view
     */
    public void onAddClick(View view) {
        // Clicks that come too quickly after the previous one are ignored, which keeps a double
        // tap from opening two dialogs.
        if (!AppUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.btn_add:
                    if (selectedList.size() == 0) {
                        Toast.makeText(context, context.getResources().getString(R.string.string_select_add_business), Toast.LENGTH_SHORT).show();
                    } else {
                        CustomAlertDialog dialog = new CustomAlertDialog(context, true);
                        dialog.setContent(context.getResources().getString(R.string.please_confirm_info), context.getResources().getString(R.string.add_pelindo_remind));
                        dialog.setOkButton(context.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                String eIds = "";
                                for (EnterpriseLikePo model : selectedList) {
                                    // Each eid is followed by a comma, so eids 3 and 7 give
                                    // "3,7,".
                                    eIds = eIds + model.getEid() + ",";
                                }
                                // The trailing comma is dropped, turning "3,7," into "3,7".
                                eIds = eIds.substring(0, eIds.length() - 1);
                                bindBusiness(eIds, userId);
                            }
                        });
                        dialog.setCancelButton(context.getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.show();
                    }
                    break;
            }
        }
    }

    /**
     * 已选择的列表删除点击事件
     * @param enterprise
     */
    @Override
    public void onDelete(EnterpriseLikePo enterprise) {
        // Only the select flag of the main-list rows with a matching eid is cleared here;
        // refreshSelection then sizes the grid from selectedList as it stands.
        List<EnterpriseLikePo> datas = adapter.getData();
        if (datas != null && datas.size() > 0) {
            for (EnterpriseLikePo model: datas) {
                if (model.getEid() == enterprise.getEid()) {
                    model.setSelect(false);
                }
            }
            refreshSelection();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择企业Item点击
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from this view model's own list adapter, not from the adapter passed in.
        EnterpriseLikePo model = (EnterpriseLikePo) this.adapter.getItem(position);
        if (model != null) {
            if (model.getSelect()) {
                // The entry is matched by eid rather than by reference, and the loop breaks right
                // after remove so the for-each never steps over the list it just changed.
                for (EnterpriseLikePo businessPo: selectedList) {
                    if (businessPo.getEid() == model.getEid()) {
                        selectedList.remove(businessPo);
                        break;
                    }
                }
                model.setSelect(false);
            } else {
                model.setSelect(true);
                selectedList.add(model);
            }
            refreshSelection();
            this.adapter.notifyDataSetChanged();
            // Both adapters are notified because both draw from selectedList.
            selectedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request; showError in loadData undoes this if the
        // page fails.
        pageNo++;
        loadData(false);
    }

    private void refreshSelection() {
        int rowWidth = ScreenUtils.dp2px(context, 100.0F);
        int horizontalSpacing = ScreenUtils.dp2px(context, 6.0F);
        // Width is n columns of 100dp plus n-1 gaps of 6dp, converted to pixels; three picks give
        // 3*100 + 2*6 = 312dp.
        callback.memberGrid.getLayoutParams().width = selectedList.size()
                * rowWidth + (horizontalSpacing * (selectedList.size() - 1));
        callback.memberGrid.setColumnWidth(rowWidth);
        callback.memberGrid.setStretchMode(GridView.NO_STRETCH);
        // One column per picked item keeps them all in a single row.
        callback.memberGrid.setNumColumns(selectedList.size());
        selectedCountText.set(context.getResources().getString(R.string.string_is_selected) + selectedList.size() + context.getResources().getString(R.string.string_run_business));
    }
}
