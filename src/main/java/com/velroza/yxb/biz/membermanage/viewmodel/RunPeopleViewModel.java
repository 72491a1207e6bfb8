/*
 * Lists business runners page by page for a search keyword, lets the user choose one, and then
 * binds the businesses handed over by the previous screen to that runner. Each request sends the
 * user ids stored in preferences and the userId extra from the intent; without an intent nothing
 * is loaded. Row taps keep at most one row marked. The modify button asks for confirmation, joins
 * the handed-over business eids into a comma list and calls bindBusiness. On success the screen
 * returns RESULT_OK to its caller and finishes.
 */
package com.velroza.yxb.biz.membermanage.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.RunPeopleResult;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.membermanage.adapter.RunPeopleListAdapter;
import com.velroza.yxb.biz.membermanage.api.MemberService;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.databinding.ListBaseBinding2;
import com.velroza.yxb.prefs.UserIdsPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.widget.CustomAlertDialog;

import java.util.List;

public class RunPeopleViewModel extends BaseViewModel implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    public RunPeopleListAdapter adapter;
    /**
     * The last tapped row, which may have been unmarked by a second tap, so the modify button also
     * checks its select flag.
     */
    private UserInfo selectedUser;
    private MemberService repository;
    private String keyword;
    /**
     * Page to request next: search resets it to 1 and load-more advances it before the call.
     */
    private int pageIndex = 1;

    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public final ObservableInt listVisibility = new ObservableInt(View.VISIBLE);

    public RunPeopleViewModel(Context context, ListBaseBinding2 binding) {
        super(context);

        initAdapter(binding);
    }

    private void initAdapter(ListBaseBinding2 binding){
        repository = new MemberService();
        adapter = new RunPeopleListAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first load uses an empty keyword.
        search("");
    }

    public void search(String keyword){
        this.keyword = keyword;
        pageIndex = 1;
        loadRunPeople(true);
    }

    private void loadRunPeople(final boolean needLoading){
        // The ids are read again from preferences on every page request.
        String userIds = new UserIdsPreference(context).getUserIds();
        final Intent intent = getIntent();
        if(intent != null){
            // The userId extra is sent as the eid argument and is -1 when absent.
            int eid = intent.getIntExtra("userId", -1);
            repository.getRunPeopleList(keyword, userIds, eid, pageIndex, 20, new BaseObserver<RunPeopleResult>(this, needLoading) {
                @Override
                public void onSuccess(RunPeopleResult runPeopleResult) {
                    if(runPeopleResult != null){
                        int count = runPeopleResult.getUserCount();
                        List<UserInfo> list = runPeopleResult.getUserList();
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
                        List<UserInfo> listItem = adapter.getData();
                        // Load-more stays enabled while fewer rows are shown than getUserCount
                        // reports; for example, a count of 25 gives complete after 20 rows and end
                        // after 25.
                        if(null!=listItem && listItem.size() < count){
                            adapter.loadMoreComplete();
                        }else{
                            adapter.loadMoreEnd();
                        }
                    }
                }

                @Override
                public void showError(int errCode, String errorMsg) {
                    super.showError(errCode, errorMsg);
                    // The failed page number is stepped back so the next load-more retries it; a
                    // failed first search keeps the old rows.
                    if(pageIndex > 1){
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                }
            });
        }
    }

    public void onClick(View view){
        if(AppUtils.isFastClick()){
            return;
        }

        int id = view.getId();
        if(id == R.id.btn_modify_run_people){
            // Confirmation appears only when a runner is remembered and still marked; otherwise a
            // toast asks the user to pick one.
            if(selectedUser != null && selectedUser.getSelect()){
                final CustomAlertDialog dialog = new CustomAlertDialog(context, true);
                dialog.setContent(context.getResources().getString(R.string.please_confirm_info),context.getResources().getString(R.string.modify_run_people_remind));
                dialog.setOkButton(context.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent = getIntent();
                        if(intent != null){
                            // The businesses come from the "infos" extra, which the business
                            // selection screen fills with its picks.
                            List<EnterpriseLikePo> list = (List<EnterpriseLikePo>) intent.getSerializableExtra("infos");
                            if(list != null && list.size() > 0){
                                String eids = "";
                                for(EnterpriseLikePo po : list){
                                    eids += po.getEid() + ",";
                                }
                                // The trailing comma is cut; for example, eids 12 and 34 build
                                // "12,34," and send "12,34". The size check above guarantees there
                                // is a comma to cut.
                                eids = eids.substring(0, eids.length() - 1);
                                modifyRunPeople(eids, selectedUser.getUserId());
                            }
                        }
                    }
                });
                dialog.setCancelButton(context.getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.show();
            }else{
                Toast.makeText(context, context.getResources().getString(R.string.string_select_run_people), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void modifyRunPeople(String eids, int userId){
        repository.bindBusiness(eids, userId, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                Toast.makeText(context, httpResult.getMessage(), Toast.LENGTH_SHORT).show();
                // RESULT_OK lets the calling selection screen reload and clear its picks.
                setResultCode(Activity.RESULT_OK);
                finishActivity();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadRunPeople(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserInfo userInfo = (UserInfo)this.adapter.getItem(position);
        if(userInfo == null){
            return;
        }
        selectedUser = userInfo;
        // The tapped row is toggled and every other row is unmarked, so at most one row is marked;
        // tapping a marked row leaves none marked.
        selectedUser.setSelect(!selectedUser.getSelect());
        List<UserInfo> list = this.adapter.getData();
        if(list != null && list.size() > 0){
            for(UserInfo item : list){
                if(item.getUserId() != selectedUser.getUserId()){
                    item.setSelect(false);
                }
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
