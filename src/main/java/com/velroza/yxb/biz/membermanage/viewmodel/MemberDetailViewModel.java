/*
 * Backs a member detail screen. loadUserInfo fetches the member through LoginRepository, fills the
 * profile fields and sets the toggle button text from the member's status. Clicks do nothing until
 * that load has stored userInfo; after that they open the enterprise or province screens or show a
 * confirm dialog for reset, enable or disable. A status of 1 makes the button offer disable. A
 * successful enable or disable updates the cached status and the button text locally, and an error
 * with code 1 reloads the member.
 */
package com.velroza.yxb.biz.membermanage.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.login.repository.LoginRepository;
import com.velroza.yxb.biz.membermanage.api.MemberService;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.widget.CustomAlertDialog;

/**
 * 会员详情
 */

public class MemberDetailViewModel extends BaseViewModel {

    /**
     * Shows the enable label until loadUserInfo sets it from the member's status.
     */
    public final ObservableField<String> statusText = new ObservableField<>();
    /**
     * Reuses the message header model for the member's profile, with its unread badge hidden.
     */
    public final MessageViewModel profile ;

    private MemberService memberService;
    private LoginRepository accountService;
    private String dialogTitle;
    private String enableText;
    private String disableText;
    /**
     * Null until loadUserInfo succeeds; onClick returns early while it is null, so the dialogs and
     * navigation always have a user id.
     */
    private UserInfo userInfo;

    public MemberDetailViewModel(Context context) {
        super(context);
        profile = new MessageViewModel(context);
        profile.unreadVisibility.set(View.GONE);
        dialogTitle = context.getString(R.string.member_manage_dlg_title);
        enableText = context.getString(R.string.member_manage_btn_account_enable);
        disableText = context.getString(R.string.member_manage_btn_account_disable);
        statusText.set(enableText);
        memberService = new MemberService();
        accountService = new LoginRepository();
    }

    public void loadUserInfo(int userId) {
        accountService.getUserByUid(userId, new BaseObserver<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo result) {
                userInfo = result;
                profile.loginUrl.set(result.getBiLoginUrl());
                profile.provinceName.set(result.getProvinceName());
                profile.userName.set(result.getUserFullName());
                profile.userJob.set(result.getUserJob());
                // Status 1 shows the disable label, and any other value shows the enable label.
                String text = result.getUserStatus() == 1 ? disableText : enableText;
                statusText.set(text);
            }
        });
    }

    public void onClick(View view) {
        if (userInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_modify_enterprise:
                ARouter.getInstance()
                        .build("/membermanage/ModifyPelindoActivity")
                        .withInt("userId", userInfo.getUserId())
                        .navigation(getActivity(), 1);
                break;
            case R.id.btn_province_select:
                ARouter.getInstance()
                        .build("/provinceselect/ProvinceSelectActivity")
                        .withInt("userId", userInfo.getUserId())
                        .navigation();
                break;
            case R.id.btn_reset_password:
                showResetConfirm();
                break;
            case R.id.btn_account_disable:
                // The cached status, not the button text, decides which dialog opens; both are
                // updated together after a successful change.
                if (userInfo.getUserStatus() == 1) {
                    showDisableConfirm();
                } else {
                    showEnableConfirm();
                }
                break;
        }

    }

    private void showEnableConfirm() {
        CustomAlertDialog dialog = new CustomAlertDialog(context, true);
        dialog.setContent(dialogTitle, context.getString(R.string.member_manage_dlg_message_account_enable));
        dialog.setOkButton(context.getString(R.string.dlg_btn_confirm), (di, which) ->  enableAccount(di, which));
        dialog.setCancelButton(context.getString(R.string.dlg_btn_cancel), (di, which) -> dismissEnableDialog(di, which));
        dialog.show();
    }

    private void enableAccount(DialogInterface di, int which) {
        // The dialog is closed before the request goes out.
        di.dismiss();
        memberService.enableAccount(userInfo.getUserId(), new BaseObserver<HttpResult>(MemberDetailViewModel.this) {
            @Override
            public void onSuccess(HttpResult result) {
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                // Text and cached status change together, so the next tap on the toggle opens the
                // disable dialog without a reload.
                statusText.set(disableText);
                userInfo.setUserStatus(1);
            }

            @Override
            public void showError(int errorNo, String strMsg) {
                super.showError(errorNo, strMsg);
                // Error code 1 calls loadUserInfo again, which resets the status text and the
                // cached status from the server.
                if (errorNo == 1) {
                    loadUserInfo(userInfo.getUserId());
                }
            }
        });
    }

    /**
     * Only closes the dialog; nothing is sent.
     */
    private static void dismissEnableDialog(DialogInterface di, int which) {
        di.dismiss();
    }

    private void showDisableConfirm() {
        CustomAlertDialog dialog = new CustomAlertDialog(context, true);
        dialog.setContent(dialogTitle, context.getString(R.string.member_manage_dlg_message_account_disable));
        dialog.setOkButton(context.getString(R.string.dlg_btn_confirm), (di, which) ->  disableAccount(di, which));
        dialog.setCancelButton(context.getString(R.string.dlg_btn_cancel), (di, which) -> dismissDisableDialog(di, which));
        dialog.show();
    }

    private void disableAccount(DialogInterface di, int which) {
        di.dismiss();
        memberService.disableAccount(userInfo.getUserId(), new BaseObserver<HttpResult>(MemberDetailViewModel.this) {
            @Override
            public void onSuccess(HttpResult result) {
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                // Sets status 0, so the toggle offers enable on the next tap.
                statusText.set(enableText);
                userInfo.setUserStatus(0);
            }

            @Override
            public void showError(int errorNo, String strMsg) {
                super.showError(errorNo, strMsg);
                if (errorNo == 1) {
                    loadUserInfo(userInfo.getUserId());
                }
            }
        });
    }

    private static void dismissDisableDialog(DialogInterface di, int which) {
        di.dismiss();
    }

    private void showResetConfirm() {
        CustomAlertDialog dialog = new CustomAlertDialog(context, true);
        dialog.setContent(dialogTitle, context.getString(R.string.member_manage_dlg_message_reset_password));
        dialog.setOkButton(context.getString(R.string.dlg_btn_confirm), (di, which) ->  resetPassword(di, which));
        dialog.setCancelButton(context.getString(R.string.dlg_btn_cancel), (di, which) -> dismissResetDialog(di, which));
        dialog.show();
    }

    private void resetPassword(DialogInterface di, int which) {
        di.dismiss();
        memberService.resetPassword(userInfo.getUserId(), new BaseObserver<HttpResult>(MemberDetailViewModel.this) {
            @Override
            public void onSuccess(HttpResult result) {
                // A reset changes no local state; only the server's message is shown.
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void dismissResetDialog(DialogInterface di, int which) {
        di.dismiss();
    }
}
