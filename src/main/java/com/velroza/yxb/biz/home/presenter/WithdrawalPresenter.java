/*
 * Shows the user's withdrawal status. The constructor fetches it from CashService at once, and
 * loadInfo can fetch it again later; updateInfo maps each response into observable fields for the
 * amount, bank card button text, tip, withdraw enabled state and button background. onClick sends
 * header taps to the ARouter routes for records, bank card binding, authentication or the
 * condition page, and ignores all taps until the first response has arrived.
 */
package com.velroza.yxb.biz.home.presenter;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.AntWithDrawalInfo;
import com.velroza.yxb.biz.cash.service.CashService;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.sollavex.kkmy.util.MoneyFormatter;

/**
 * 提现
 */
public class WithdrawalPresenter extends BaseViewModel {
    private CashService cashService;
    private UserInfoPreference userManager;
    public final ObservableInt bankCardVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt noBankCardVisibility = new ObservableInt(View.GONE);
    public final ObservableInt withdrawVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Shows "0.00" until the first response arrives.
     */
    public ObservableField<String> availableAmount = new ObservableField<String>("0.00");
    public ObservableField<String> bankCardButtonText = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>();
    public ObservableField<Boolean> withdrawEnabled = new ObservableField<>(true);
    /**
     * Starts as the red, enabled style; updateInfo switches it to grey whenever withdrawing is
     * disabled.
     */
    public ObservableField<Drawable> buttonBackground = new ObservableField<>(context.getResources().getDrawable(R.drawable.home_shape_red_round));
    /**
     * The last response; onClick reads its bindCard flag and condition URL.
     */
    private AntWithDrawalInfo withdrawalInfo;
    private MoneyFormatter configProvider;

    public WithdrawalPresenter(Fragment fragment) {
        super(fragment);
        cashService = new CashService();
        userManager = new UserInfoPreference(context);
        configProvider = MoneyFormatter.create(1);
        // Fetching starts as soon as the presenter is created; callers can refresh it later
        // through loadInfo.
        loadInfo();
    }

    public void onClick(View v) {
        // Taps are ignored until withdrawalInfo has been loaded.
        if (withdrawalInfo == null) return;
        switch (v.getId()) {
            case R.id.tv_record:
                ARouter.getInstance().build("/cash/CashwithDrawalDetailActivity").navigation();
                break;
            case R.id.tv_bind_bank:
                // With a card bound (bindCard 1), the bind page is opened with the user id;
                // otherwise it is opened without extras.
                if (withdrawalInfo.getBindCard() == 1) {
                    ARouter.getInstance().build("/cash/BindBankActivity")
                        .withInt("userid", userManager.getUserInfo().getUserId()).navigation();
                } else {
                    ARouter.getInstance().build("/cash/BindBankActivity").navigation();
                }
                break;
            case R.id.tv_withdrawal://提现
                // Navigation to authentication only happens when a card is bound; otherwise the
                // tap does nothing.
                if (withdrawalInfo.getBindCard() == 1) {
                    ARouter.getInstance().build("/cash/AuthenticationActivity").navigation();
                }
                break;
            case R.id.tv_withDrawConditionDesc://提现说明
                // Opens the condition description URL in the web view with a fixed title, and only
                // when that URL is non-empty.
                if (withdrawalInfo != null && !TextUtils.isEmpty(withdrawalInfo.getWithDrawConditionDesc()))
                    ARouter.getInstance().build("/web/WebViewActivity")
                        .withString("url", withdrawalInfo.getWithDrawConditionDesc())
                        .withString("titleStr", "提现说明").withInt("urlType", 0).withBoolean("hideNav", false).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Withdrawing is enabled only when canWithDraw is non-zero and bindCard is 1. With a bound
     * card the tip shows the amount being received; without one it asks the user to bind a card. A
     * null response leaves every field as it was.
     */
    public void updateInfo(AntWithDrawalInfo withdrawalInfo) {
        if (withdrawalInfo == null) return;
        this.withdrawalInfo = withdrawalInfo;
        availableAmount.set(configProvider.formatAmount(withdrawalInfo.getAvailableAmount()));
        if (withdrawalInfo.getCanWithDraw() == 0) {
            withdrawEnabled.set(Boolean.valueOf(false));
            buttonBackground.set(context.getResources().getDrawable(R.drawable.home_shape_grey_round));
            if (withdrawalInfo.getBindCard() == 1) {
                bankCardButtonText.set("更改银行卡");
                tipText.set("提现中" + configProvider.format(withdrawalInfo.getReceivingAmount()));
            } else {
                bankCardButtonText.set("绑定银行卡");
                tipText.set("您尚未绑定银行卡，绑定后才可提现");
            }
        } else if (withdrawalInfo.getBindCard() == 1) {
            withdrawEnabled.set(Boolean.valueOf(true));
            buttonBackground.set(context.getResources().getDrawable(R.drawable.home_shape_red_round));
            bankCardButtonText.set("更改银行卡");
            tipText.set("提现中" + configProvider.format(withdrawalInfo.getReceivingAmount()));
        } else {
            bankCardButtonText.set("绑定银行卡");
            withdrawEnabled.set(Boolean.valueOf(false));
            tipText.set("您尚未绑定银行卡，绑定后才可提现");
            buttonBackground.set(context.getResources().getDrawable(R.drawable.home_shape_grey_round));
        }
    }

    /**
     * Each successful response goes through updateInfo; errors only get the base observer's
     * handling.
     */
    public void loadInfo() {
        cashService.getWithdrawalInfo(userManager.getUserInfo().getUserId(), new BaseObserver<AntWithDrawalInfo>(WithdrawalPresenter.this) {
            @Override
            public void onSuccess(AntWithDrawalInfo withdrawalInfo) {
                updateInfo(withdrawalInfo);
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                super.showError(errorCode, errorMsg);
            }
        });
    }
}
