/*
 * Shows search results as a list. The base activity gets the layout, the BR.viewModel variable and
 * a MyClientListViewModel, and onCreate gives the binding's RecyclerView a vertical
 * LinearLayoutManager so that rows can be laid out.
 */
package com.velroza.yxb.biz.myclient.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.MyClientListViewModel;
import com.velroza.yxb.databinding.BaseClientListBinding;

@Route(path = "/myclient/MyClientSearchResultActivity")
public class MyClientSearchResultActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_myclient_search_result;
    }
    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseClientListBinding)getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Receives only this activity. Unlike the order detail screens, it is not passed the binding.
     */
    public MyClientListViewModel initViewModel(){
        return new MyClientListViewModel(this);

    }
}
