/*
 * Lets the user pick several businesses from a paged, searchable list for one user id taken from
 * the intent, then reassign the picked ones or add a new business runner. Picks live in
 * selectedList, which both the main list adapter and the selected-strip adapter share, so every
 * toggle is followed by notifying both adapters and resizing the strip in refreshSelected.
 * onCreate starts an empty-keyword search, and load-more requests advance pageIndex. When a
 * launched screen returns OK, the list reloads, the picks are cleared and modified is set, so that
 * pressing back reports RESULT_OK to the caller.
 */
package com.velroza.yxb.biz.membermanage.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.BusinessResult;
import com.velroza.yxb.biz.membermanage.adapter.BusinessListAdapter;
import com.velroza.yxb.biz.membermanage.adapter.SelectedBusinessAdapter;
import com.velroza.yxb.biz.membermanage.api.MemberService;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.databinding.MemberGridBinding2;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.util.AppUtils;
import com.sollavex.kkmy.util.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessSelectViewModel extends BaseViewModel implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SelectedBusinessAdapter.OnDeleteListener {
    public BusinessListAdapter adapter;
    public SelectedBusinessAdapter selectedAdapter;
    /**
     * Shared by reference with both adapters, so it is changed in place and never replaced.
     */
    private List<EnterpriseLikePo> selectedList = new ArrayList<>();
    private String keyword;
    private int pageIndex = 1;
    private int userId;
    private MemberGridBinding2 binding;
    /**
     * Both launched screens use this one code, so onActivityResult treats their results alike.
     */
    private final int selectRequestCode = 1;
    /**
     * Set once any launched screen returns OK; onKeyDown reads it to decide whether the caller
     * gets RESULT_OK.
     */
    public boolean modified;

    public ObservableField<String> selectedCountText = new ObservableField<>();
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public final ObservableInt listVisibility = new ObservableInt(View.VISIBLE);

    public BusinessSelectViewModel(Context context, MemberGridBinding2 binding) {
        super(context);
        this.binding = binding;

        initView();
    }

    private void initView(){
        Intent intent = getIntent();
        if(intent != null){
            // Becomes -1 when the extra is missing; the value is still sent in the list request
            // and passed on to the launched screens.
            userId = intent.getIntExtra("userId", -1);
        }

        selectedCountText.set(context.getResources().getString(R.string.string_is_selected) + "0" + context.getResources().getString(R.string.string_run_business));
        adapter = new BusinessListAdapter(false, selectedList);
        adapter.setOnItemClickListener(this);
        selectedAdapter = new SelectedBusinessAdapter(selectedList, context);
        selectedAdapter.setOnDeleteListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        search("");
    }

    /**
     * Every search restarts at page 1, whose results replace the adapter data instead of being
     * appended.
     */
    public void search(String keyword){
        this.keyword = keyword;
        pageIndex = 1;
        loadBusiness(true);
    }

    private void loadBusiness(final boolean needLoading){
        MemberService service = new MemberService();
        // The page size is 20. Load-more stays enabled while the adapter holds fewer items than
        // totalCount; for example, with totalCount 45, pages of 20, 20 and 5 leave 20 and 40 items
        // (complete) and then 45 (end).
        service.getBusinessList(userId, keyword, pageIndex, 20, new BaseObserver<BusinessResult>(this, needLoading) {
            @Override
            public void onSuccess(BusinessResult businessResult) {
                if(businessResult != null){
                    int totalCount = businessResult.getTotalCount();
                    List<EnterpriseLikePo> list = businessResult.getBizEnterpriseList();
                    if(list != null && list.size() > 0){
                        listVisibility.set(View.VISIBLE);
                        emptyVisibility.set(View.GONE);
                        if(pageIndex == 1){
                            adapter.replaceData(list);
                        }else{
                            adapter.addData(list);
                        }
                    }else if(pageIndex == 1){
                        listVisibility.set(View.GONE);
                        emptyVisibility.set(View.VISIBLE);
                    }
                    List<EnterpriseLikePo> listbind = adapter.getData();
                    if(null!=listbind && listbind.size() < totalCount){
                        adapter.loadMoreComplete();
                    }else{
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void showError(int errCode, String errorMsg) {
                super.showError(errCode, errorMsg);
                // onLoadMoreRequested has already advanced pageIndex, so a failed later page steps
                // it back and the retry asks for the same page. A failed first page keeps the rows
                // already shown.
                if(pageIndex > 1){
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    public void onClick(View view){
        // Quick repeat taps are dropped so a target screen is not opened twice.
        if(AppUtils.isFastClick()){
            return;
        }

        int id = view.getId();
        if(id == R.id.tv_add_run_people){
            // 新增跑业务人
            ARouter.getInstance().build("/membermanage/AddPelindoActivity").withInt("userId", userId).navigation(getActivity(), selectRequestCode);
        }else if(id == R.id.tv_modify_run_people){
            if(selectedList.size() == 0){
                Toast.makeText(context, context.getResources().getString(R.string.string_select_modify_business), Toast.LENGTH_SHORT).show();
            }else{
                ARouter.getInstance().build("/membermanage/ModifyRunPeopleActivity").withInt("userId", userId).withSerializable("infos", (Serializable) selectedList).navigation(getActivity(), selectRequestCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == this.selectRequestCode && resultCode == Activity.RESULT_OK){
            // 修改过之后刷新数据
            modified = true;
            pageIndex = 1;
            loadBusiness(true);
            // The picks are cleared and the strip redrawn so the count reads 0 and no earlier
            // selection remains.
            selectedList.clear();
            selectedAdapter.notifyDataSetChanged();
            refreshSelected();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EnterpriseLikePo po = (EnterpriseLikePo)this.adapter.getItem(position);
        if(po == null){
            return;
        }

        // The row's select flag decides whether this tap adds or removes. Removal matches by eid,
        // and the loop breaks right after removing so iteration does not continue over the changed
        // list.
        if(po.getSelect()){
            for(EnterpriseLikePo item : selectedList){
                if(item.getEid() == po.getEid()){
                    selectedList.remove(item);
                    break;
                }
            }
            po.setSelect(false);
        }else{
            po.setSelect(true);
            selectedList.add(po);
        }

        refreshSelected();
        this.adapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(EnterpriseLikePo enterpriseLikePo) {
        List<EnterpriseLikePo> list = adapter.getData();
        if (null != list && list.size() > 0) {
            for (EnterpriseLikePo item : list) {
                if (item.getEid() == enterpriseLikePo.getEid()) {
                    item.setSelect(false);
                }
            }
            refreshSelected();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request; showError steps it back on failure.
        pageIndex++;
        loadBusiness(false);
    }

    private void refreshSelected(){
        int width = ScreenUtils.dip2px(context, 100.0f);
        int spaceing = ScreenUtils.dip2px(context, 6.0f);
        // The width is n columns plus n-1 gaps. At density 2, the 100dp column becomes 200px and
        // the 6dp gap 12px, so 3 picks need 3×200+2×12 = 624px. With no picks the formula gives
        // -12, which max clamps to 0.
        int w = Math.max(0, width * selectedList.size() + spaceing * (selectedList.size() - 1));
        binding.gridView.getLayoutParams().width = w;
        binding.gridView.setColumnWidth(width);
        binding.gridView.setStretchMode(GridView.NO_STRETCH);
        binding.gridView.setNumColumns(selectedList.size());

        selectedCountText.set(context.getResources().getString(R.string.string_is_selected) + selectedList.size() + context.getResources().getString(R.string.string_run_business));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set here, and the key is still passed on to the base handling; no result
        // is set unless a launched screen returned OK.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            if(modified){
                close();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void close(){
        setResultCode(Activity.RESULT_OK);
    }
}
