/*
 * Requests the current user each time the workbench is shown and passes the visible top-level
 * permissions to WorkbenchFragment. The fragment given to the constructor has to be a
 * WorkbenchFragment, since onSuccess casts it.
 */
package com.velroza.yxb.biz.workbench.presenter;

import android.support.v4.app.Fragment;

import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.workbench.fragment.WorkbenchFragment;
import com.velroza.yxb.biz.login.repository.LoginRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台Presenter
 */
public class WorkbenchPresenter extends BaseViewModel {

    private LoginRepository userService;

    public WorkbenchPresenter(Fragment fragment) {
        super(fragment);
        userService = new LoginRepository();
    }

    /**
     * User info and permissions are re-requested every time this page is shown.
     */
    @Override
    public void onShown() {
        super.onShown();
        loadUserInfo();
    }

    private void loadUserInfo() {
        userService.getUser(new BaseObserver<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A missing or empty permission list returns early, leaving the pages from the
                // previous load on screen.
                if (userInfo.getPerms() == null || userInfo.getPerms().isEmpty()) {
                    return;
                }

                List<UserInfo.PermissionInfo> permissions = userInfo.getPerms();
                WorkbenchFragment fragment = (WorkbenchFragment) WorkbenchPresenter.this.fragment;
                // The response can arrive after the fragment has been detached, so the fragment is
                // updated only while it is still added.
                if (fragment != null && fragment.isAdded()) {
                    fragment.showWorkbenchPermissions(filterVisiblePerms(permissions));  // 过滤并显示可见的权限
                }
            }
        });
    }

    private List<UserInfo.PermissionInfo> filterVisiblePerms(List<UserInfo.PermissionInfo> permissions) {
        List<UserInfo.PermissionInfo> data = new ArrayList<>();
        for (UserInfo.PermissionInfo permission : permissions) {
            if (permission == null) {
                continue;
            }

            // Keeps only items whose type is 1 and whose parent is the string "0". Null entries
            // are skipped, and the input order is kept.
            if (permission.getPermType() == 1 && "0".equals(permission.getPermParent())) {
                data.add(permission);
            }
        }

        return data;
    }
}
