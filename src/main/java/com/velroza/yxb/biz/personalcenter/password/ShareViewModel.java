/*
 * Backs the personal center fragment. At construction it reads the stored UserInfo and hides the
 * share entry when the job type is 1. Each onShown fetches the balance, formats it, and then
 * reloads the toolbar's unread count. The formatted balance text is sent with the share-config
 * request, and a non-empty config list opens the share dialog. onActivityResult forwards every
 * result to UMShareAPI and, on RESULT_OK, rereads the stored full name into the toolbar.
 */
package com.velroza.yxb.biz.personalcenter.password;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.bean.http.AppShareConfig;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.personalcenter.repository.PersonalCenterApi;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.widget.ShareDialog;
import com.sollavex.kkmy.util.MoneyFormatter;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class ShareViewModel extends BaseViewModel {

    private UserInfoPreference userManager;
    private UserInfo userInfo;

    public ObservableField<String> balance = new ObservableField<>();
    private PersonalCenterApi api;
    /**
     * Null until the first balance request succeeds. loadShareConfig sends whatever this holds,
     * null included.
     */
    private String balanceText;

    private List<AppShareConfig> shareConfigs = new ArrayList<>();

    public ObservableField<Integer> shareVisibility = new ObservableField<>(View.GONE);

    private MoneyFormatter moneyFormatter;
    public MessageViewModel toolbar;

    private ShareDialog shareDialog;
    /**
     * Keeps the fragment passed to the constructor.
     */
    private Fragment fragment2;

    public ShareViewModel(Fragment fragment) {
        super(fragment);
        fragment2 = fragment;
        toolbar = new MessageViewModel(fragment);
        userManager = new UserInfoPreference(context);
        userInfo = userManager.getUserInfo();
        moneyFormatter = MoneyFormatter.getInstance(1);
        if (userInfo.getUserJobType() == 1) {
            shareVisibility.set(View.GONE);
        } else {
            shareVisibility.set(View.VISIBLE);
        }
        api = new PersonalCenterApi();
    }

    private void loadBalance() {
        // The user id is reread from preferences on every call instead of taken from the cached
        // userInfo.
        api.getBalance(userManager.getUserInfo().getUserId(), new BaseObserver<Double>(this) {
            @Override
            public void onSuccess(Double aDouble) {
                // A null balance is shown as 0.
                double value = aDouble == null ? 0 : aDouble;
                MoneyFormatter formatter = MoneyFormatter.getInstance(0);
                balanceText = formatter.format(value);
                balance.set(balanceText);
                // The unread count reloads only after a successful balance response, so a failed
                // balance request skips it.
                toolbar.loadUnreadCount();
            }
        });
    }

    public void loadShareConfig() {
        api.getShareConfig(balanceText, new BaseObserver<List<AppShareConfig>>(this) {
            @Override
            public void onSuccess(List<AppShareConfig> list) {
                // A null or empty list keeps the previous configs and shows no dialog.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The list is cleared and refilled in place, so the field always refers to the
                // same list object.
                shareConfigs.clear();
                shareConfigs.addAll(list);
                showShareDialog(shareConfigs);
            }
        });
    }

    @Override
    public void onShown() {
        super.onShown();
        loadBalance();
    }

    private void showShareDialog(List<AppShareConfig> shareConfigs) {
        // The dialog is built on first use and reused afterwards. The cast requires the view
        // model's context to be a FragmentActivity.
        if (shareDialog == null) {
            shareDialog = new ShareDialog((FragmentActivity) context, 2, shareConfigs);
        }
        shareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded here, before the RESULT_OK check and whether or not the
        // result came from the share SDK.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A new preference reader picks up the name that PersonalInfoViewModel saved before
            // finishing with RESULT_OK.
            userManager = new UserInfoPreference(context);
            toolbar.userName.set(userManager.getUserInfo().getUserFullName());
        }
    }
}
