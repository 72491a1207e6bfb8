/*
 * Shows an order's follow-up log: the constructor sets the title and takes the list view from the
 * binding, then initData copies the "orderLogInfo" list and "orderNo" string from the launching
 * intent into an adapter-backed list and an observable field.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.databinding.ObservableField;
import android.content.Context;
import android.content.Intent;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.NewOrderDetailsResult;
import com.velroza.yxb.biz.myclient.adapter.OrderFollowAdapter;
import com.velroza.yxb.databinding.OrderFollowBinding;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.sollavex.kkmy.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class OrderFollowViewModel extends BaseViewModel {
	public ObservableField<String> orderNoText = new ObservableField<String>();
	public ObservableField<String> followText = new ObservableField<String>();
	public ObservableField<String> timeText = new ObservableField<String>();


	public TitleBarViewModel toolbar;

	private OrderFollowAdapter followAdapter;
	private MyListView logListView;

	private List<NewOrderDetailsResult.orderLogInfo> logList = new ArrayList<NewOrderDetailsResult.orderLogInfo>();

	private String orderNo;

    public OrderFollowViewModel(Context context, final OrderFollowBinding binding) {
		super(context);
		toolbar = new TitleBarViewModel(context);
		toolbar.title.set(this.context.getResources().getString(R.string.order_follow));
		logListView = binding.logListView;
		initData();
    }
    
    private void initData(){
    	Intent intent = getIntent();
		if(intent != null){
			// The extra is cast unchecked to a list of log entries; a missing extra leaves the
			// list empty instead of failing.
			List<NewOrderDetailsResult.orderLogInfo> orderLogInfos = (List<NewOrderDetailsResult.orderLogInfo>) intent.getSerializableExtra("orderLogInfo");
			if(orderLogInfos != null){
				logList.addAll(orderLogInfos);
			}
			orderNo = intent.getStringExtra("orderNo");
		}
		// The adapter is created after the copy, so it starts with the full log; orderNo stays
		// null when there is no intent or no extra.
		followAdapter = new OrderFollowAdapter(context,logList);
		logListView.setAdapter(followAdapter);
		orderNoText.set(orderNo);
    }

}
