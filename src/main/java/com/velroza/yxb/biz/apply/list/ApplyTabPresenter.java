package com.velroza.yxb.biz.apply.list;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.velroza.yxb.biz.myclient.adapter.FragmentListPagerAdapter;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核列表页: the title bar and the two pages, 待审核 first and 已驳回 second.
 */
public class ApplyTabPresenter extends BaseViewModel {

    public TitleBarViewModel toolbar;
    public FragmentListPagerAdapter adapter;

    public ApplyTabPresenter(Context context) {
        super(context);
        toolbar = new TitleBarViewModel(context);
        toolbar.title.set("审核列表");

        // List order fixes the pager positions, which follow the tab titles of ApplyListViewModel.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ApplyListFragment.newInstance(ApplyListFragment.TYPE_TO_AUDIT));
        fragments.add(ApplyListFragment.newInstance(ApplyListFragment.TYPE_REJECTED));
        // The host must be a FragmentActivity for its fragment manager.
        adapter = new FragmentListPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), fragments);
    }
}
