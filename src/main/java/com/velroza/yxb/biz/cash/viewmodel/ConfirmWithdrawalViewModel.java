/*
 * Backs the withdrawal confirmation screen. On start it loads the current user's PayRecord from
 * CashService and formats its amounts, bank name and card tail into observable strings for the
 * layout. The confirm button sends that record's hash code and id list back to the server. On
 * success it broadcasts a local refresh, brings MainActivity forward on tab 0, and finishes this
 * screen.
 */
package com.velroza.yxb.biz.cash.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.ConfirmPayParamBean;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.PayRecord;
import com.velroza.yxb.biz.cash.service.CashService;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.databinding.PriceDetailBindingBase;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.sollavex.kkmy.util.MoneyFormatter;

/**
 * 确认提现ViewModel
 */

public class ConfirmWithdrawalViewModel extends BaseViewModel {

    public TitleBarViewModel titleBar;

    //应提金额
    public ObservableField<String> finalAmountText = new ObservableField<>();
    //银行名称
    public ObservableField<String> bankNameText = new ObservableField<>();
    //卡号后4位
    public ObservableField<String> cardLast4Text = new ObservableField<>();
    //税费
    public ObservableField<String> taxText = new ObservableField<>();
    //提现金额
    public ObservableField<String> amountText = new ObservableField<>();

    private PayRecord payRecord;

    private UserInfoPreference userInfoManager;
    private CashService cashService;

    private MoneyFormatter amountFormatter;

    public ConfirmWithdrawalViewModel(Context context, PriceDetailBindingBase binding) {
        super(context);

        initialize();
    }

    public void initialize() {
        userInfoManager = new UserInfoPreference(context);
        cashService = new CashService();

        amountFormatter = MoneyFormatter.create(1);
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_cash_confirm_withdrawal));

        // This placeholder shows until the record arrives, and stays if the load fails or returns
        // null.
        finalAmountText.set("0.00");

        loadPayRecord();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Nothing is sent until a record has loaded, because the request is built entirely
                // from payRecord.
                if (payRecord != null)
                    confirmWithdrawal();
                break;
        }
    }

    /**
     * 获取提现信息
     */
    private void loadPayRecord() {
        cashService.getPayRecord(userInfoManager.getUserInfo().getUserId(), new BaseObserver<PayRecord>(this) {
            @Override
            public void onSuccess(PayRecord data) {
                if (data != null) {
                    payRecord = data;
                    bindPayRecord(payRecord);
                }
            }
        });
    }

    /**
     * 提交提现确认
     */
    private void confirmWithdrawal() {
        ConfirmPayParamBean param = new ConfirmPayParamBean();
        param.setUserId(userInfoManager.getUserInfo().getUserId());
        // Only the hash code and id list of the loaded record go back, together with the stored
        // user id.
        param.setHashCode(payRecord.getHashCode());
        param.setIdList(payRecord.getIdList());

        cashService.confirmPay(param, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                sendRefreshBroadcast(getActivity());

                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("tabIndex", 0);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the
                // activities above it cleared and receives this intent, instead of a second copy
                // being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                finishActivity();
            }

            @Override
            public void showError(int errorCode, String msg) {
                super.showError(errorCode, msg);
            }
        });
    }

    private void bindPayRecord(PayRecord data) {
        finalAmountText.set(amountFormatter.formatPlain(data.getFinalAmount()));
        bankNameText.set(data.getBankName());
        amountText.set(String.format("%s", amountFormatter.format(data.getTotalAmount())));
        // Tax gets a leading minus only when it is positive; zero or less is shown as a formatted
        // 0.0 with no sign.
        if (data.getTaxAmount() > 0) {
            taxText.set(String.format("-%s", amountFormatter.format(data.getTaxAmount())));
        } else {
            taxText.set(String.format("%s", amountFormatter.format(0.0)));
        }
        // The string resource is used as a format pattern, and the card's last four digits are
        // filled into it.
        cardLast4Text.set(String.format(context.getString(R.string.string_cash_bank_code_four)
                , data.getCardLast4No()));
    }

    /**
     * Sends the same local ACTION_ANT_REFRESH broadcast as the bind-bank screen.
     */
    public static void sendRefreshBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("ACTION_ANT_REFRESH");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
