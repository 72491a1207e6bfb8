/*
 * Shows an order note passed in the launching activity's intent under "oNote"; the constructor
 * sets the title and readNote decides whether the note is visible.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.databinding.ObservableField;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class OrderMarkViewModel extends BaseViewModel {
	
	/**
	 * Left unset when the activity has no intent; otherwise readNote sets it to GONE or VISIBLE.
	 */
	public ObservableField<Integer> noteVisibility = new ObservableField<Integer>();
	public ObservableField<String> noteText = new ObservableField<String>();

	public TitleBarViewModel toolbar;

    public OrderMarkViewModel(Context context) {
    	super(context);
    	toolbar = new TitleBarViewModel(context);
		toolbar.title.set(this.context.getResources().getString(R.string.order_mark));
		readNote();
    }
    
    private void readNote(){
    	Intent intent = getActivity().getIntent();
		if(intent != null){
			String note = intent.getStringExtra("oNote");
			// Null and empty notes both hide the note; noteText is only set when the note is
			// shown.
			if(TextUtils.isEmpty(note)){
				noteVisibility.set(View.GONE);
			}else{
				noteVisibility.set(View.VISIBLE);
				noteText.set(note);
			}
		}
    }

}
