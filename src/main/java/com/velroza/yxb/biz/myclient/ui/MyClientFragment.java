/*
 * Shows a client list screen. The layout's RecyclerView gets a vertical LinearLayoutManager, and
 * the screen state lives in a MyClientViewModel bound under BR.viewModel. Pull-to-refresh is
 * switched on and off by the app bar's collapse offset.
 */
package com.velroza.yxb.biz.myclient.ui;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.MyClientViewModel;
import com.velroza.yxb.databinding.AbstractMyClientBinding;

public class MyClientFragment extends BaseFragment  implements
        AppBarLayout.OnOffsetChangedListener {

    @Override
    public int getLayoutId() {
        return R.layout.myclient_fragment_my_client;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return createViewModel();
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    /**
     * Stores userId in the arguments under the key "userId", so code that reads it back must use
     * the same key. Fragment arguments survive re-creation of the fragment, where a plain field
     * would not.
     */
    public static MyClientFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt("userId",userId);
        MyClientFragment fragment = new MyClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The binding is cast to AbstractMyClientBinding, so the layout from getLayoutId must produce
     * that type. The listener registered here is what calls onOffsetChanged below.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AbstractMyClientBinding)getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((AbstractMyClientBinding)getBinding()).appBarLayout.addOnOffsetChangedListener(this);
    }

    public MyClientViewModel createViewModel() {
        return new MyClientViewModel(this);
    }

    // Pull-to-refresh only while the app bar is fully expanded
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ((AbstractMyClientBinding)getBinding()).refreshLayout.setEnabled(verticalOffset >= 0);
    }

}
