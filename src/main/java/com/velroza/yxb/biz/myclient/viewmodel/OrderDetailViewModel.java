/*
 * Shows the detail of one centralized order. The constructor takes the two list views from the
 * binding, the intent supplies eid and cpoId, and one request through
 * MyClientApi.getJicaiOrderDetail fetches the order. bindOrderDetail then fills the observable
 * fields, converts the order lines into DrugInfo items for the drug list and builds the fee rows.
 * The adapters wrap the drugs and feeItems lists, which are only refilled in place and never
 * replaced. That is why a notifyDataSetChanged call is enough to redraw them.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.bean.http.JicaiOrderDetailInfo;
import com.velroza.yxb.bean.http.NewOrderDetailsResult;
import com.velroza.yxb.bean.http.StringInfoBean;
import com.velroza.yxb.biz.myclient.adapter.DrugListAdapter;
import com.velroza.yxb.biz.myclient.adapter.KeyValueAdapter;
import com.velroza.yxb.biz.myclient.api2.MyClientApi;
import com.velroza.yxb.databinding.ClientInfoBaseBinding;
import com.velroza.yxb.util.AppUtils;
import com.sollavex.kkmy.util.MoneyFormatter;
import com.sollavex.kkmy.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailViewModel extends BaseViewModel {

    /**
     * Taken from the binding in the constructor; initFromIntent sets the adapters on them.
     */
    private MyListView drugList;
    private MyListView feeList;
    private DrugListAdapter drugAdapter;
    private KeyValueAdapter feeAdapter;

    private int eid;
    private int cpoId;

    private MyClientApi api;

    private MoneyFormatter priceFormatter;

    /**
     * Both start unset. A failed request sets loadingVisibility VISIBLE and contentVisibility
     * GONE, and a successful bind does the reverse.
     */
    public ObservableField<Integer> loadingVisibility;
    public ObservableField<Integer> contentVisibility;
    public ObservableField<String> orderStatus;
    public ObservableField<String> payStatus;
    public ObservableField<Integer> contactVisibility;
    public ObservableField<String> contactPeople;
    public ObservableField<String> contactTel;
    public ObservableField<String> contactAddress;
    public ObservableField<String> sellerName;
    public ObservableField<String> orderSn;
    public ObservableField<String> orderTime;
    public ObservableField<String> payMethod;

    /**
     * Kept from the last successful load so that bindFees can read the total price.
     */
    private JicaiOrderDetailInfo orderDetail;

    /**
     * These are the same list instances the adapters were given. Refill them rather than replacing
     * them, or the adapters keep showing the old lists.
     */
    private List<NewOrderDetailsResult.DrugInfo> drugs;
    private List<StringInfoBean> feeItems;


    public TitleBarViewModel titleBar;

    /**
     * The list views must be read from the binding before initFromIntent, which sets adapters on
     * them and starts the request.
     */
    public OrderDetailViewModel(BaseActivity activity, ClientInfoBaseBinding binding) {
        super(activity);
        loadingVisibility = new ObservableField<>();
        contentVisibility = new ObservableField<>();
        orderStatus = new ObservableField<>();
        payStatus = new ObservableField<>();
        contactVisibility = new ObservableField<>();
        contactPeople = new ObservableField<>();
        contactTel = new ObservableField<>();
        contactAddress = new ObservableField<>();
        sellerName = new ObservableField<>();
        orderSn = new ObservableField<>();
        orderTime = new ObservableField<>();
        payMethod = new ObservableField<>();

        drugs = new ArrayList<>();
        feeItems = new ArrayList<>();
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getResources().getString(R.string.order_detail));
        drugList = binding.listViewFirst;
        feeList = binding.listViewSecond;
        initFromIntent();
    }

    private void initFromIntent() {
        api = new MyClientApi();
        priceFormatter = MoneyFormatter.getInstance(1);
        Intent intent = getIntent();
        if (intent != null) {
            // Both ids default to 0 when the extras are missing, and the request still goes out
            // with those values.
            eid = intent.getIntExtra("eid", 0);
            cpoId = intent.getIntExtra("cpoId", 0);
        }
        drugAdapter = new DrugListAdapter(context, drugs, 13, 1);
        feeAdapter = new KeyValueAdapter(context, feeItems, 1);
        drugList.setAdapter(drugAdapter);
        feeList.setAdapter(feeAdapter);

        loadOrderDetail();
    }

    private void loadOrderDetail() {
        api.getJicaiOrderDetail(eid, cpoId, new BaseObserver<JicaiOrderDetailInfo>(this) {
            @Override
            public void onSuccess(JicaiOrderDetailInfo result) {
                // A null result is skipped, leaving the screen in its initial state.
                if (result != null) {
                    bindOrderDetail(result);
                }
            }

            @Override
            public void showError(int code, String message) {
                // The base error handling runs first; then the content is hidden and the loading
                // view stays visible.
                super.showError(code, message);
                loadingVisibility.set(View.VISIBLE);
                contentVisibility.set(View.GONE);
            }
        });
    }

    private void bindOrderDetail(JicaiOrderDetailInfo result) {
        // The content is shown before the null check below.
        loadingVisibility.set(View.GONE);
        contentVisibility.set(View.VISIBLE);
        orderDetail = result;
        if (orderDetail == null) {
            return;
        }

        orderStatus.set(orderDetail.getOrderStatusDesc());
        payStatus.set(orderDetail.getPayStatus());

        // The contact block is hidden only when people, tel and address are all empty. For
        // example, an empty name with a tel present still shows the block, with contactPeople set
        // to the empty name.
        if (TextUtils.isEmpty(orderDetail.getPeople()) &&
                TextUtils.isEmpty(orderDetail.getTel()) &&
                TextUtils.isEmpty(orderDetail.getAddress())) {
            contactVisibility.set(View.GONE);
        } else {
            contactVisibility.set(View.VISIBLE);
            contactPeople.set(orderDetail.getPeople());
            contactTel.set(orderDetail.getTel());
            contactAddress.set(orderDetail.getAddress());
        }

        sellerName.set(orderDetail.getSellerName());
        orderSn.set(orderDetail.getCpoSn());
        orderTime.set(AppUtils.formatDate(orderDetail.getAddTime()));
        payMethod.set(orderDetail.getPayMethodDesc());

        // Reads the lines from result, the same object as orderDetail; the drug adapter is
        // notified once fillDrugs has refilled drugs.
        fillDrugs(result.getOrderDetailVOList());
        drugAdapter.notifyDataSetChanged();
        bindFees();
    }

    private void fillDrugs(List<JicaiOrderDetailInfo.Info> infos) {
        // A null or empty line list returns before clearing, so drugs keeps the lines of any
        // earlier result.
        if (infos == null || infos.isEmpty()) {
            return;
        }
        drugs.clear();
        for (int i = 0; i < infos.size(); i++) {
            // Each order line is copied field by field into a DrugInfo, the item type
            // DrugListAdapter was built with.
            NewOrderDetailsResult.DrugInfo info = new NewOrderDetailsResult.DrugInfo();
            info.setOdGId(infos.get(i).getGid());
            info.setOdName(infos.get(i).getGname());
            info.setOdManufacture(infos.get(i).getManufacture());
            info.setGoodsDefaultPic(infos.get(i).getGoodsDefaultPic());
            info.setOdSpecifications(infos.get(i).getGspecifications());
            info.setOdPrice(infos.get(i).getGprice());
            info.setOdNumber(infos.get(i).getGnum());
            drugs.add(info);
        }
    }

    /**
     * Needs orderDetail to be set, so it runs only at the end of bindOrderDetail. It builds five
     * rows in a fixed order: goods sum, saving, pay subtract, freight and payables. The three
     * middle rows always format 0.0. Goods sum and payables both format getTotalPrice as a double,
     * so a total of 120 gives the same formatted 120 in the first and last rows.
     */
    private void bindFees() {
        // Cleared first so that repeated loads do not stack fee rows.
        feeItems.clear();
        StringInfoBean bean0 = new StringInfoBean();
        bean0.setKey(context.getResources().getString(R.string.goods_sum));
        bean0.setValue(priceFormatter.format((double) orderDetail.getTotalPrice()));
        feeItems.add(bean0);

        StringInfoBean bean1 = new StringInfoBean();
        bean1.setKey(context.getResources().getString(R.string.already_saving));
        bean1.setValue(priceFormatter.format(0.0));
        feeItems.add(bean1);

        StringInfoBean bean2 = new StringInfoBean();
        bean2.setKey(context.getResources().getString(R.string.pay_subtract));
        bean2.setValue(priceFormatter.format(0.0));
        feeItems.add(bean2);

        StringInfoBean bean3 = new StringInfoBean();
        bean3.setKey(context.getResources().getString(R.string.freight));
        bean3.setValue(priceFormatter.format(0.0));
        feeItems.add(bean3);

        StringInfoBean bean4 = new StringInfoBean();
        bean4.setKey(context.getResources().getString(R.string.payables));
        bean4.setValue(priceFormatter.format((double) orderDetail.getTotalPrice()));
        feeItems.add(bean4);

        feeAdapter.notifyDataSetChanged();
    }
}
