/*
 * Shows the result screen for one withdrawal record, read from the hosting activity's intent extra
 * "payRecord". Status 1 shows the success text, success icon, and bank and card rows. Status 2
 * shows the pending section. Any other status keeps the initial pending text and icon with both
 * sections hidden. The amounts are formatted once, in the constructor.
 */
package com.velroza.yxb.biz.cash.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.PayRecord;
import com.velroza.yxb.biz.cash.activity.CashwithDrawalActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.sollavex.kkmy.util.MoneyFormatter;

/**
 * 提现结果ViewModel
 */

public class WithdrawalResultViewModel extends BaseViewModel {


    public ObservableField<String> statusText = new ObservableField<>("提现中");
    public ObservableField<Integer> statusIcon = new ObservableField<>(R.drawable.cash_ic_withdrawal);
    public ObservableField<Integer> pendingVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> successVisibility = new ObservableField<>(View.GONE);
    public final ObservableField<String> amountText = new ObservableField<>();
    public final ObservableField<String> taxText = new ObservableField<>();
    public final ObservableField<String> finalAmountText = new ObservableField<>();
    public final ObservableField<String> bankNameText = new ObservableField<>();
    public final ObservableField<String> cardLast4Text = new ObservableField<>();
    public ObservableField<String> noticeText = new ObservableField<>();

    private PayRecord payRecord;

    private MoneyFormatter amountFormatter;

    public TitleBarViewModel titleBar;

    public WithdrawalResultViewModel(Context context) {
        super(context);

        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_cash_with_drawal_confirm));

        amountFormatter = MoneyFormatter.create(1);

        // The cast means the context must be a CashwithDrawalActivity, or a ClassCastException is
        // thrown; a missing extra leaves payRecord null.
        payRecord = (PayRecord) ((CashwithDrawalActivity)context).getIntent().getSerializableExtra("payRecord");
        refreshStatus();
    }

    private void refreshStatus() {
        if (payRecord != null) {
            if (payRecord.getStatus() == 1) {
                statusText.set("提现成功");
                statusIcon.set(R.drawable.cash_ic_withdrawal_succeed);
                pendingVisibility.set(View.GONE);
                successVisibility.set(View.VISIBLE);
                // The bank name and card tail are filled only for status 1, the only case where
                // the success section is visible.
                bankNameText.set(payRecord.getBankName());
                cardLast4Text.set(String.format(context.getString(R.string.string_cash_bank_code_four)
                        , payRecord.getCardLast4No()));
            } else if (payRecord.getStatus() == 2) {
                statusIcon.set(R.drawable.cash_ic_withdrawal);
                statusText.set("提现中");
                pendingVisibility.set(View.VISIBLE);
                successVisibility.set(View.GONE);
            }
        }
        // Without a record, all amount fields stay empty.
        if (payRecord == null) {
            return;
        }
        // The total is always shown with a leading minus on this screen.
        amountText.set(String.format("-%s", amountFormatter.format(payRecord.getTotalAmount())));

        // Any non-zero tax gets a leading minus; zero is shown as a formatted 0.0 with no sign.
        if (payRecord.getTaxAmount() != 0) {
            taxText.set(String.format("-%s", amountFormatter.format(payRecord.getTaxAmount())));
        } else {
            taxText.set(String.format("%s", amountFormatter.format(0.0)));
        }

        finalAmountText.set(amountFormatter.formatPlain(payRecord.getFinalAmount()));
    }
}
