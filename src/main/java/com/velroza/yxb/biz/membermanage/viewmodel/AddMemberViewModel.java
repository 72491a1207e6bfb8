/*
 * Collects the job type, role and superior for a new member whose name, mobile and region arrive
 * as intent extras, then sends all of them to the member service. The constructor reads the extras
 * and starts fetching roles into roleList, which the role picker dialog later shows. Clicks on the
 * layout go through onClick, which switches between the two job-type panels, opens the superior
 * chooser screens, or validates and submits. Chosen superiors come back through onActivityResult
 * into upperId. A successful create opens the member list with clear-top and finishes this screen.
 */
package com.velroza.yxb.biz.membermanage.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.ChoiceItem;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.RoleInfoBean;
import com.velroza.yxb.bean.http.UserRoleReuslt;
import com.velroza.yxb.biz.membermanage.api.MemberService;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.widget.MemberSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class AddMemberViewModel extends BaseViewModel {

    /**
     * Filled only from the launching intent in initArgs and passed unchanged to createMember; it
     * stays null when the intent or that extra is missing.
     */
    private String fullName;
    private String mobile;
    private String province;
    private String city;
    private String region;

    /**
     * These fields drive the job-type checkmarks and which superior row is shown: job type 1 shows
     * the recommender row and job type 2 the leader row. Both rows stay hidden until a type is
     * picked.
     */
    public ObservableField<Integer> employeeVisibility = new ObservableField<>(View.INVISIBLE);
    public ObservableField<Integer> partTimeVisibility = new ObservableField<>(View.INVISIBLE);
    public ObservableField<String> roleText = new ObservableField<>(context.getString(R.string.string_choose_role));
    public ObservableField<String> leaderText = new ObservableField<>(context.getString(R.string.string_leader));
    public ObservableField<String> recommenderText = new ObservableField<>(context.getString(R.string.string_recommender));
    public ObservableField<Integer> leaderVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> recommendVisibility = new ObservableField<>(View.GONE);
    /**
     * Filled asynchronously by loadRoles, so a picker opened before the response arrives shows
     * only what has been added so far, possibly nothing.
     */
    private List<ChoiceItem> roleList = new ArrayList<>();
    private MemberSelectDialog roleDialog;
    /**
     * Index of the last pick in roleList, handed back to the dialog so it opens with that entry
     * marked; -1 means nothing has been picked yet.
     */
    private int selectedRoleIndex = -1;

    /**
     * Stays -1 until a job type is tapped, then becomes 1 or 2. roleId likewise stays -1 until a
     * role is picked, and validateInput rejects either -1.
     */
    private int jobType = -1;
    private int roleId = -1;
    private String upperId;
    private MemberService repository;
    public TitleBarViewModel titleBar;

    public AddMemberViewModel(Context context) {
        super(context);
        repository = new MemberService();
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_new_member));
        titleBar.setBackListener(new TitleBarViewModel. TitleBarBackListener(){
            @Override
            public void onBackClicked(View view) {

            }
        });
        initArgs();
        // Roles are requested at once so the list is usually ready when the picker opens; a null
        // role list in the response leaves roleList empty.
        loadRoles();
    }

    private void initArgs(){
        if(getIntent() != null){
            fullName = getIntent().getStringExtra("userFullName");
            mobile = getIntent().getStringExtra("mobile");
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            region = getIntent().getStringExtra("region");
        }
    }

    private void loadRoles(){
        repository.getUserRole(new BaseObserver<UserRoleReuslt>(this) {
            @Override
            public void onSuccess(UserRoleReuslt userRoleReuslt) {
                if(userRoleReuslt.getRoleList() != null){
                    for(RoleInfoBean bean : userRoleReuslt.getRoleList()){
                        // Each role becomes a ChoiceItem of name and id, so a pick in the dialog
                        // reports back the role id that is later submitted.
                        ChoiceItem item = new ChoiceItem(bean.getRoleName(), bean.getRoleId());
                        roleList.add(item);
                    }
                }
            }
        });
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.role_linear:
                showRolePicker();
                break;
            case R.id.employee_relative:
                // 正职
                if(jobType != 1){
                    upperId = null;
                    leaderText.set(context.getString(R.string.string_leader));
                    recommenderText.set(context.getString(R.string.string_recommender));
                }
                jobType = 1;
                employeeVisibility.set(View.VISIBLE);
                partTimeVisibility.set(View.INVISIBLE);
                recommendVisibility.set(View.VISIBLE);
                leaderVisibility.set(View.GONE);
                break;
            case R.id.jianzhi_relative:
                // 兼职
                if(jobType != 2){
                    upperId = null;
                    leaderText.set(context.getString(R.string.string_leader));
                    recommenderText.set(context.getString(R.string.string_recommender));
                }
                jobType = 2;
                employeeVisibility.set(View.INVISIBLE);
                partTimeVisibility.set(View.VISIBLE);
                recommendVisibility.set(View.GONE);
                leaderVisibility.set(View.VISIBLE);
                break;
            case R.id.leader_linear:
                // Request code 10 (leader) and 20 (recommender) are matched in onActivityResult.
                ARouter.getInstance().build("/membermanage/ChooseLeaderShipActivity").withInt("role", 1).navigation((Activity) context, 10);
                break;
            case R.id.recommend_linear:
                ARouter.getInstance().build("/membermanage/ChooseLeaderShipActivity").withInt("role", 2).navigation((Activity) context, 20);
                break;
            case R.id.btn_create:
                if(validateInput()){
                    submit();
                }
                break;
            default:
                break;
        }
    }

    private void showRolePicker(){
        // A new dialog is built on every open so it shows the current roleList and the last
        // selected index.
        roleDialog = new MemberSelectDialog(context, "请选择角色", roleList, selectedRoleIndex);
        roleDialog.setOnSelectListener(new MemberSelectDialog.OnMemberSelectListener() {
            @Override
            public void onCancel() {
                roleDialog.dismiss();
            }

            @Override
            public void onMemberSelected(int index, String type, int id) {
                roleText.set(type);
                roleId = id;
                selectedRoleIndex = index;
                roleDialog.dismiss();
            }
        });
        roleDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both results write the same upperId, so the latest pick wins. Switching job type
        // clears it.
        if(resultCode == Activity.RESULT_OK){
            // Results with other request codes, non-OK results and results without data leave
            // upperId and both labels unchanged.
            switch(requestCode){
                case 10:
                    if(data != null){
                        upperId = data.getStringExtra("upId");
                        String name = data.getStringExtra("name");
                        leaderText.set(name);
                    }
                    break;
                case 20:
                    if(data != null){
                        upperId = data.getStringExtra("upId");
                        String name = data.getStringExtra("name");
                        recommenderText.set(name);
                    }
                    break;
            }
        }
    }

    private boolean validateInput(){
        // Checks run in order and stop at the first failure, so with no job type chosen the user
        // only hears about that.
        if(jobType == -1){
            Toast.makeText(context, context.getString(R.string.string_choose_jobtype), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(roleId == -1){
            Toast.makeText(context, context.getString(R.string.string_choose_role), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(upperId)){
            // The message follows the superior row the current job type shows: type 1 asks for a
            // recommender, type 2 for a leader.
            if(jobType == 1){
                Toast.makeText(context, "请选择推荐人", Toast.LENGTH_SHORT).show();
            }else if(jobType == 2){
                Toast.makeText(context, "请选择领导", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    private void submit(){
        // jobType and roleId are sent as strings; for example job type 2 and role 7 become "2" and
        // "7".
        repository.createMember(fullName, mobile, province, city, region, "" + jobType, "" + roleId, upperId, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                Toast.makeText(context, httpResult.getMessage(), Toast.LENGTH_SHORT).show();
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing member list back to the top instead
                // of stacking a new one on this screen.
                ARouter.getInstance().build("/membermanage/MemberListActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(context);
                finishActivity();
            }

            @Override
            public void showError(int errCode, String errorMsg) {
                super.showError(errCode, errorMsg);
            }
        });
    }
}
