/*
 * Shows the bank list from CashService in a vertical list and returns the tapped bank to the
 * calling screen. init wires the adapter to bankList, the same list instance that loadBanks later
 * fills, so adding to it and notifying the adapter is enough to show the data. A tap puts the
 * bank's code under "bankid" and its name under "bank" in the result intent. It then sets
 * RESULT_OK and finishes the hosting activity.
 */
package com.velroza.yxb.biz.cash.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.bean.http.BankInfoBean;
import com.velroza.yxb.biz.cash.adapter.BankListAdapter;
import com.velroza.yxb.biz.cash.service.CashService;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

import java.util.ArrayList;
import java.util.List;

public class BankSelectViewModel extends BaseViewModel {

    public LinearLayoutManager layoutManager;

    public TitleBarViewModel titleBar;

    public BankListAdapter bankAdapter;

    /**
     * Created here and shared with bankAdapter; it must stay the same instance for
     * notifyDataSetChanged to show additions.
     */
    private ArrayList<BankInfoBean> bankList;

    private CashService cashService;

    public BankSelectViewModel(Context context) {
        super(context);
        layoutManager = new LinearLayoutManager(context);
        init();
    }

    public void init() {
        cashService = new CashService();
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_cash_bind_card));

        bankList = new ArrayList<>();
        bankAdapter = new BankListAdapter(context, bankList);
        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(bankList!=null){
                    Intent intent = new Intent();
                    intent.putExtra("bankid",bankList.get(position).getBankCode());
                    intent.putExtra("bank",bankList.get(position).getBankName());
                    ((BaseActivity)context).setResult(Activity.RESULT_OK,intent);
                    ((BaseActivity)context).finish();
                }
            }
        });

        // Called only after the adapter is set up, since onSuccess writes into bankList and
        // notifies bankAdapter.
        loadBanks();
    }

    private void loadBanks() {
        cashService.getBankList(new BaseObserver<List<BankInfoBean>>(this) {
            @Override
            public void onSuccess(List<BankInfoBean> bankInfos) {
                // A null or empty response leaves the list empty and does not notify the adapter.
                if(bankInfos!=null && bankInfos.size()!=0){
                    bankList.addAll(bankInfos);
                    bankAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
