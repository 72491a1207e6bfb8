/*
 * Loads one order's details by id and projects them onto data-bound fields, four list adapters and
 * a row of generated buttons. The constructor takes the list views and button container from the
 * binding. init and initView then read the order id from the launching intent, attach adapters to
 * the backing lists and start the request. On success bindData fills the fields and refreshes each
 * list; on failure the error callback updates the shared state flags. onClick handles back
 * navigation and routes to the message and follow-up screens using the stored result.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.databinding.ObservableField;
import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.bean.http.NewOrderDetailsResult;
import com.velroza.yxb.bean.http.StringInfoBean;
import com.velroza.yxb.biz.myclient.activity.OrderDetailActivity;
import com.velroza.yxb.biz.myclient.adapter.KeyValueAdapter;
import com.velroza.yxb.biz.myclient.adapter.PackageListAdapter;
import com.velroza.yxb.biz.myclient.api2.MyClientApi;
import com.velroza.yxb.databinding.BaseMyClientBinding;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.util.AppUtils;
import com.sollavex.kkmy.widget.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailViewModel2 extends BaseViewModel {
	
	public final TitleBarViewModel toolbar;

	/**
	 * Order to fetch: 0 when there is no intent at all, -1 when the intent has no "orderId" extra;
	 * either value is passed to the request unchanged.
	 */
	private int orderId;
	
	/**
	 * Together with addressChanged and orderChanged, read only by finishPage to decide whether the
	 * caller receives RESULT_OK.
	 */
	private boolean modified = false;
	
	public ObservableField<String> statusDesc = new ObservableField<String>();
	public ObservableField<String> describe = new ObservableField<String>();

	/*收货人信息*/	
	public final ObservableField<String> receiverName = new ObservableField<String>();
	public final ObservableField<String> receiverContact = new ObservableField<String>();
	public final ObservableField<String> receiverAddress = new ObservableField<String>();
	/**
	 * Starts hidden; bindData shows it only when the first receiver's full address is not "--".
	 */
	public final ObservableInt addressVisibility = new ObservableInt(View.GONE);
	
	/*供货方信息*/
	public final ObservableField<String> sellerName = new ObservableField<String>();
	
	/*订单日志 */
	public final ObservableField<String> logInfo = new ObservableField<String>();
	public final ObservableField<String> logTime = new ObservableField<String>();
	public final ObservableField<String> orderNo = new ObservableField<String>();
	public final ObservableField<String> addTime = new ObservableField<String>();
	public final ObservableField<String> payMethod = new ObservableField<String>();
	
	public ObservableField<Integer> noteVisibility = new ObservableField<Integer>(View.GONE);
	public ObservableField<String> buttonGroupDesc = new ObservableField<String>();
	public ObservableField<Integer> buttonGroupVisibility = new ObservableField<Integer>(View.GONE);
	public ObservableField<Integer> logVisibility = new ObservableField<Integer>(View.GONE);
	
	private PackageListAdapter packageAdapter;
	/**
	 * Backing list shared with packageAdapter; bindData refills this same instance in place, so
	 * assigning a new list here would detach it from the adapter.
	 */
	private List<NewOrderDetailsResult.PackageInfo> packageList = new ArrayList<NewOrderDetailsResult.PackageInfo>();
	
	private KeyValueAdapter payAdapter;
	/**
	 * Sorted by each entry's index after every refill, see sortPayInfo.
	 */
	private List<StringInfoBean> payInfoList = new ArrayList<StringInfoBean>();
	
	private KeyValueAdapter sendAdapter;
	private List<StringInfoBean> sendInfoList = new ArrayList<StringInfoBean>();
	
	private KeyValueAdapter invoiceAdapter;
	private List<StringInfoBean> invoiceList = new ArrayList<StringInfoBean>();
	
	/**
	 * Load, content and error flags, set by bindData and by the error callback in loadData.
	 */
	public final ButtonStateFlags state = new ButtonStateFlags();
	
	/**
	 * Taken from the binding's layoutSearch view; bindButtons fills it with one Button per action.
	 */
	private LinearLayout buttonContainer;
	
	private MyListView packageListView;
	private MyListView payListView;
	private MyListView sendListView;
	private MyListView invoiceListView;

	public final ObservableField<String> sellerDesc = new ObservableField<String>();
	public final ObservableField<String> noteText = new ObservableField<String>();
	
	/**
	 * Same object as the BaseActivity passed in; finishPage casts it to OrderDetailActivity, so
	 * this view model must be hosted by that activity.
	 */
	private Context context2;
	private boolean addressChanged = false;
	private boolean orderChanged = false;		
	private NewOrderDetailsResult orderResult;
	List<Object>extraItems = new ArrayList<Object>();	
	
	/**
	 * Binding views are captured before init runs, because initView attaches adapters to them and
	 * immediately starts loading.
	 */
	public OrderDetailViewModel2(BaseActivity context, BaseMyClientBinding binding) {
		super(context);
		this.context2 = context;
		toolbar = new TitleBarViewModel(context);
		toolbar.title.set(context2.getResources().getString(R.string.order_detail));
		buttonContainer = binding.layoutSearch;
		packageListView = binding.listFriends;
		payListView = binding.listGroups;
		sendListView = binding.listRecommend;
		invoiceListView = binding.listClients;
		init();
	}
	
	/**
	 * RESULT_OK is set only when at least one change flag is true; otherwise the activity finishes
	 * without setting a result here.
	 */
	private void finishPage(){
		if(addressChanged || orderChanged || modified){
			((OrderDetailActivity)context2).setResult(Activity.RESULT_OK);
		}
		((OrderDetailActivity)context2).finish();
	}
	
	private void init(){
		initView();
	}
	
	private void initView() {
		if(getIntent() != null){
			orderId = getIntent().getIntExtra("orderId", -1);
		}
		
		toolbar.title.set(context2.getResources().getString(R.string.order_detail));
		
		// Each adapter wraps the list field itself, which is why bindData mutates those lists and
		// then calls notifyDataSetChanged instead of swapping in new lists.
		packageAdapter = new PackageListAdapter(context2, packageList);
		payAdapter = new KeyValueAdapter(context2, payInfoList, 1);
		sendAdapter = new KeyValueAdapter(context2, sendInfoList, 0);
		invoiceAdapter = new KeyValueAdapter(context2, invoiceList, 0);
		
		packageListView.setAdapter(packageAdapter);
		payListView.setAdapter(payAdapter);
		sendListView.setAdapter(sendAdapter);
		invoiceListView.setAdapter(invoiceAdapter);
		
		// Loading starts last, after every adapter is attached, so bindData finds all four
		// adapters ready.
		loadData();
	}
	
	/**
	 * Exchange sort by getIndex in ascending order: each position i is compared with every later
	 * position j and the two are swapped when i's index is larger. For indices 3, 1, 2 the pass at
	 * i=0 swaps to 1, 3, 2, and the pass at i=1 swaps to 1, 2, 3. Equal indices are never swapped
	 * with each other directly.
	 */
	private void sortPayInfo(){
		for(int i = 0; i < payInfoList.size() - 1; i++){
			for(int j = i + 1; j < payInfoList.size(); j++){
				if(payInfoList.get(i).getIndex() > payInfoList.get(j).getIndex()){
					StringInfoBean temp = payInfoList.get(i);
					StringInfoBean temp2 = payInfoList.get(j);
					payInfoList.set(i, temp2);
					payInfoList.set(j, temp);
				}
			}
		}
	}
	
	private void loadData(){			
		// The observer is built with this view model; success goes to bindData and errors to the
		// state flags.
		new MyClientApi().getOrderDetail(orderId, new BaseObserver<NewOrderDetailsResult>(this) {
			@Override
			public void onSuccess(NewOrderDetailsResult result) {
				bindData(result);
			}

			@Override
			public void showError(int code, String msg) {
				// Base error handling runs first, then the load, content and error view flags are
				// overwritten.
				super.showError(code, msg);
				state.loadingVisibility.set(1);
				state.contentVisibility.set(0);
				state.errorViewVisibility.set(0);
			}
		});
	}
	
	private void bindData(NewOrderDetailsResult result) {
		// Loading is hidden and content shown before the null check, so a null result still leaves
		// the content area visible with whatever was bound earlier.
		state.loadingVisibility.set(View.GONE);
		state.contentVisibility.set(View.VISIBLE);
		orderResult = result;
		if(orderResult == null){
			return;
		}
		
		statusDesc.set(orderResult.getStatusDesc());
		describe.set(orderResult.getDescribe());
		
		// Only the first receiver entry is read; a full address of "--" hides the address block
		// and leaves the receiver fields untouched.
		if("--".equals(orderResult.getReciveInformation().get(0).getFullAddress())){
			addressVisibility.set(View.GONE);
		}else{
			addressVisibility.set(View.VISIBLE);
			receiverName.set(orderResult.getReciveInformation().get(0).getPeople());
			receiverContact.set(orderResult.getReciveInformation().get(0).getContact());
			receiverAddress.set(orderResult.getReciveInformation().get(0).getFullAddress());
		}
		
		// The seller name also comes only from the first seller entry.
		sellerName.set(orderResult.getSellerInformation().get(0).getName());
		
		// The note is shown with a string-resource prefix prepended; a null or empty note hides
		// the section.
		if(orderResult.getNote() != null && !orderResult.getNote().isEmpty()){
			noteVisibility.set(View.VISIBLE);
			noteText.set(context2.getResources().getString(R.string.order_detail_procure_supplier)+orderResult.getNote());
		}else{
			noteVisibility.set(View.GONE);
		}

		// Only the first log entry is summarised here; the full list is forwarded to the follow-up
		// screen in onClick.
		List<NewOrderDetailsResult.orderLogInfo> logInfos = orderResult.getOrderLogs();
		if(logInfos!= null && !logInfos.isEmpty()){
			logVisibility.set(View.VISIBLE);
			logInfo.set(logInfos.get(0).getInfo());
			long time = logInfos.get(0).getTime();
			// The log time is a long passed to AppUtils.formatDate, the same formatter used for
			// addTime.
			logTime.set(AppUtils.formatDate(time));
		}else{
			logVisibility.set(View.GONE);
		}

		orderNo.set(orderResult.getOsn());
		addTime.set(AppUtils.formatDate(orderResult.getAddTime()));
		payMethod.set(orderResult.getPayMethod());
		
		List<NewOrderDetailsResult.PackageInfo>  pkList = orderResult.getOrderPackages();
		// Each list below is replaced only when the response has a non-empty list; a null or empty
		// list leaves the previous rows in place rather than clearing them.
		if(pkList != null && !pkList.isEmpty()){
			packageList.clear();
			packageList.addAll(pkList);
			// The order type is handed to the adapter before the refresh, so the redrawn rows use
			// it.
			packageAdapter.setPromoType(orderResult.getOrderType());
			packageAdapter.notifyDataSetChanged();
		}
		
		if(orderResult.getPayInfo() != null && !orderResult.getPayInfo().isEmpty()){
			payInfoList.clear();
			payInfoList.addAll(orderResult.getPayInfo());
			// Sorting happens after the copy and before the notify, so the adapter never draws the
			// unsorted order.
			sortPayInfo();
			payAdapter.notifyDataSetChanged();
		}
		
		if(orderResult.getSendInfo() != null && !orderResult.getSendInfo().isEmpty()){
			sendInfoList.clear();
			sendInfoList.addAll(orderResult.getSendInfo());
			sendAdapter.notifyDataSetChanged();
		}
		
		if(orderResult.getInvoices() != null && !orderResult.getInvoices().isEmpty()){
			invoiceList.clear();
			invoiceList.addAll(orderResult.getInvoices());
			invoiceAdapter.notifyDataSetChanged();
		}
		
		bindButtons(orderResult.getButtonArray());
	}
	
	/**
	 * Renders actions as plain Buttons. When the first entry is a group, only that group's
	 * sub-buttons are drawn and its describe text fills buttonGroupDesc; otherwise every top-level
	 * entry becomes a button. For a response of group(A, B) followed by C, only A and B are drawn.
	 */
	private void bindButtons(List<NewOrderDetailsResult.ButtonInfo> buttons){
		// With no buttons the whole container is hidden; its existing children stay in it, only
		// invisible.
		if(buttons == null || buttons.size() ==0){
			buttonContainer.setVisibility(View.GONE);
			return;
		}
		
		buttonContainer.setVisibility(View.VISIBLE);
		// Old buttons are removed first so a second bind does not append duplicates.
		buttonContainer.removeAllViews();
		
		
		if(buttons.get(0).isGroupButton()){	//按钮组
			if(!TextUtils.isEmpty(buttons.get(0).getDescribe())){
				buttonGroupVisibility.set(View.VISIBLE);
				buttonGroupDesc.set(buttons.get(0).getDescribe());
			}else{
				buttonGroupVisibility.set(View.GONE);
			}
			
			List<NewOrderDetailsResult.ButtonInfo> subButtons = buttons.get(0).getSubButtons();
			// Sub-buttons are expected to be non-null whenever the first entry is a group.
			for(int i = 0; i < subButtons.size(); i++){
				Button b = new Button(context2);
				b.setText(subButtons.get(i).getButtonText());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Margins and padding are raw pixel values, not density-scaled; the 10 px left
				// margin spaces each button from the one before it.
				params.setMargins(10, 0, 0, 0);
				b.setLayoutParams(params);
				b.setPadding(20, 10, 20, 10);
				buttonContainer.addView(b);
			}
						
		}else{
			for(int i = 0; i < buttons.size(); i++){
				Button b = new Button(context2);
				b.setText(buttons.get(i).getButtonText());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(10, 0, 0, 0);
				b.setLayoutParams(params);
				b.setPadding(20, 10, 20, 10);
				buttonContainer.addView(b);
			
			}
		}
				
	}
	
	/**
	 * The message and follow actions read orderResult, so they rely on bindData having stored a
	 * result.
	 */
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back_btn:
			finishPage();
			break;
		case R.id.message_relative:
			// deliveryNote is always sent empty; oNote carries the order note.
			com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/myclient/OrderMessageActivity")
							.withString("deliveryNote", "")
							.withString("oNote", orderResult.getNote())
							.navigation();
			break;
		case R.id.fllow_relative:
			com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/myclient/OrderFollowActivity")
							.withString("orderNo", orderResult.getOsn())
							.withSerializable("orderLogInfo", (Serializable)orderResult.getOrderLogs())
							.navigation();
			break;

		}
	}
	
	/**
	 * Observable visibility flags and icons for a bound state layout. Most start as View.VISIBLE;
	 * within this file only loadingVisibility, contentVisibility and errorViewVisibility are ever
	 * written.
	 */
	public static class ButtonStateFlags {

		public final ObservableField<Integer> loadingVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> emptyVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> contentVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> titleVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> subtitleVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> actionVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> hintVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> errorVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> iconVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> imageVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> progressVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> buttonVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Integer> lineVisibility = new ObservableField<Integer>(View.VISIBLE);

		public final ObservableField<Integer> errorViewVisibility = new ObservableField<Integer>(1);
		public final ObservableField<Integer> footerVisibility = new ObservableField<Integer>(1);
		public final ObservableField<Integer> dividerVisibility = new ObservableField<Integer>(View.VISIBLE);

		public final ObservableField<Drawable> leftIcon = new ObservableField<Drawable>();
		public final ObservableField<Integer> leftIconVisibility = new ObservableField<Integer>(View.VISIBLE);
		public final ObservableField<Drawable> rightIcon = new ObservableField<Drawable>();
		public final ObservableField<Integer> rightIconVisibility = new ObservableField<Integer>(View.VISIBLE);
	}
}
